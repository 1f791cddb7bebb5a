// Stand-in for the licence manager: no licence can be had here, so it always refuses.
package com.renritor.ee.runtime.lm;

import org.jkiss.dbeaver.Log;

public class DBeaverEnterpriseLM {
    private static final Log log = Log.getLog(DBeaverEnterpriseLM.class);

    public static boolean checkLicensePresence() {
        log.error("No license found");
        return false;
    }
}

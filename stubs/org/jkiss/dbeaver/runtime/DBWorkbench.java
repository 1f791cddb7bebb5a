// Stand-in for DBeaver's workbench: the one platform.
package org.jkiss.dbeaver.runtime;

import com.renritor.ee.application.DBeaverEnterpriseApplication;
import org.jkiss.dbeaver.model.app.DBPWorkspace;

public class DBWorkbench {
    private static final DBWorkbench platform = new DBWorkbench();
    private final DBPWorkspace workspace = new DBPWorkspace();
    /**
     * Fixed to this class in the stub, whereas DBeaver returns whichever application is running.
     */
    private final Object application = new DBeaverEnterpriseApplication();

    public static DBWorkbench getPlatform() {
        return platform;
    }

    public DBPWorkspace getWorkspace() {
        return workspace;
    }

    public Object getApplication() {
        return application;
    }
}

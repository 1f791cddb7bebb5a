/*
 * Command-line handler that runs the task named by the parameter value through the shared headless
 * executor, but only after the license presence check passes. If the check fails it returns
 * silently; task lookup and execution errors are logged rather than propagated.
 */
package com.renritor.ee.application.task;

import com.renritor.ee.runtime.lm.DBeaverEnterpriseLM;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.Log;
import org.jkiss.dbeaver.core.application.CommandLineParameterHandler;

/**
 * Runs task via application parameter
 */
public class TaskParameterHandler implements CommandLineParameterHandler {

    private static final Log log = Log.getLog(TaskParameterHandler.class);

    @Override
    public void handleParameter(String name, String value) {
        if (!DBeaverEnterpriseLM.checkLicensePresence()) {
            return;
        }

        try {
            HeadlessTaskExecutor.getInstance().runTask(value);
        } catch (DBException e) {
            log.error("Error executing task", e);
        }
    }

}

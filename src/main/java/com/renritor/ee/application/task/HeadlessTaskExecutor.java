/*
 * Resolves a task reference to a project task, runs it through that project's task manager and
 * blocks until the job completes. The reference is a plain id or name, or "@project:task" to pick
 * the project explicitly; otherwise the active project is used, falling back to the first project
 * in the workspace. When the task finishes, a listener sends a "taskExecuted" global event
 * carrying the project name and task id through an instance client, if one is returned. One shared
 * executor is created lazily by a synchronized getter.
 */
package com.renritor.ee.application.task;

import com.renritor.ee.application.DBeaverEnterpriseApplication;

import java.rmi.RemoteException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.jobs.Job;
import org.jkiss.code.NotNull;
import org.jkiss.code.Nullable;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.Log;
import org.jkiss.dbeaver.core.application.rpc.IInstanceController;
import org.jkiss.dbeaver.model.app.DBPProject;
import org.jkiss.dbeaver.model.app.DBPWorkspace;
import org.jkiss.dbeaver.model.task.DBTTask;
import org.jkiss.dbeaver.model.task.DBTTaskExecutionListener;
import org.jkiss.dbeaver.runtime.DBWorkbench;

/**
 * Headless task executor.
 * Accepts a task id or name, optionally prefixed with "@project:".
 */
public class HeadlessTaskExecutor {
    private static final Log log = Log.getLog(HeadlessTaskExecutor.class);

    private static final String TASK_LOG_PREFIX = ">>>>>>>>> ";
    private static HeadlessTaskExecutor instance;

    public static synchronized HeadlessTaskExecutor getInstance() {
        if (instance == null) {
            instance = new HeadlessTaskExecutor();
        }
        return instance;
    }

    public void runTask(String taskNameStr) throws DBException {
        String projectName = null;
        String taskName = taskNameStr;
        if (taskNameStr.startsWith("@")) {
            int divPos = taskNameStr.indexOf(':');
            // Without a colon the whole string, including the leading @, remains the task name;
            // "@Main:backup" yields project "Main" and task "backup", while "@:x" yields an empty
            // project name.
            if (divPos != -1) {
                projectName = taskNameStr.substring(1, divPos);
                taskName = taskNameStr.substring(divPos + 1);
            }
        }
        DBPWorkspace workspace = DBWorkbench.getPlatform().getWorkspace();
        DBPProject project;
        if (projectName == null) {
            project = workspace.getActiveProject();
            if (project == null) {
                List<DBPProject> allProjects = workspace.getProjects();
                // An empty workspace and a missing active project together end in the exception
                // below rather than a null project.
                project = allProjects.isEmpty() ? null : allProjects.get(0);
                if (project == null) {
                    throw new DBException("No projects found in workspace " + workspace.getAbsolutePath());
                }
            }
        } else {
            project = workspace.getProject(projectName);
            if (project == null) {
                throw new DBException("Project '" + projectName + "' not found in workspace " + workspace.getAbsolutePath());
            }
        }
        // Id lookup comes first, so a task whose id matches wins over a different task whose name
        // equals the same string.
        DBTTask task = project.getTaskManager().getTaskById(taskName);
        if (task == null) {
            task = project.getTaskManager().getTaskByName(taskName);
        }
        if (task == null) {
            throw new DBException("Task '" + taskName + "' not found in project '" + project.getName() + "'");
        }

        log.debug(TASK_LOG_PREFIX + "Execute task " + task.getName());

        Map<String, Object> options = new LinkedHashMap<>();

        // Effectively final copy so the anonymous listener can capture the resolved task.
        DBTTask finalTask = task;
        DBTTaskExecutionListener listener = new DBTTaskExecutionListener() {
            @Override
            public void taskStarted(@NotNull Object task) {

            }

            @Override
            public void taskFinished(@NotNull Object task, @Nullable Throwable error) {
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("project", finalTask.getProject().getName());
                params.put("taskId", finalTask.getId());

                // The cast requires the platform's application to be the enterprise application;
                // any other type throws ClassCastException inside the listener callback.
                DBeaverEnterpriseApplication app = (DBeaverEnterpriseApplication) DBWorkbench.getPlatform().getApplication();
                try {
                    IInstanceController instanceClient = app.createInstanceClient();
                    if (instanceClient != null) {
                        instanceClient.fireGlobalEvent("taskExecuted", params);
                    }
                } catch (RemoteException e) {
                    log.error("Error notifying remote instance");
                }
            }

            @Override
            public void subTaskFinished(@Nullable Throwable error) {

            }
        };

        Job job = task.getProject().getTaskManager().runTask(task, listener, options);
        // A null job leaves nothing to wait for; otherwise join blocks the caller until the task's
        // job ends, and an interrupt is only logged before the finish message is written.
        if (job != null) {
            try {
                job.join();
            } catch (InterruptedException e) {
                log.error(e);
            }
        }

        log.debug(TASK_LOG_PREFIX + "Task finished " + task.getName());
    }

}

// Stand-in for DBeaver's project.
package org.jkiss.dbeaver.model.app;

import org.jkiss.dbeaver.model.task.DBTTaskManager;

public class DBPProject {
    private final String name;
    private final DBTTaskManager taskManager = new DBTTaskManager();

    public DBPProject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public DBTTaskManager getTaskManager() {
        return taskManager;
    }
}

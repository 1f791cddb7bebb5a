// Stand-in for DBeaver's task.
package org.jkiss.dbeaver.model.task;

import org.jkiss.dbeaver.model.app.DBPProject;

public class DBTTask {
    private final DBPProject project;
    private final String id;
    private final String name;

    public DBTTask(DBPProject project, String id, String name) {
        this.project = project;
        this.id = id;
        this.name = name;
    }

    public DBPProject getProject() {
        return project;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

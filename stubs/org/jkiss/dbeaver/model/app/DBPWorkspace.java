// Stand-in for DBeaver's workspace, held in memory.
package org.jkiss.dbeaver.model.app;

import java.util.ArrayList;
import java.util.List;

public class DBPWorkspace {
    private final List<DBPProject> projects = new ArrayList<>();
    private DBPProject activeProject;

    public List<DBPProject> getProjects() {
        return projects;
    }

    public DBPProject getProject(String name) {
        return projects.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    public DBPProject getActiveProject() {
        return activeProject;
    }

    public void setActiveProject(DBPProject project) {
        activeProject = project;
    }

    public String getAbsolutePath() {
        // Here this is the current working directory, unlike DBeaver, which gives the workspace
        // folder.
        return System.getProperty("user.dir");
    }
}

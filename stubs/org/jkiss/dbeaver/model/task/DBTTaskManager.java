// Stand-in for DBeaver's task manager.
package org.jkiss.dbeaver.model.task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.jobs.Job;

public class DBTTaskManager {
    private final List<DBTTask> tasks = new ArrayList<>();

    public List<DBTTask> getTasks() {
        return tasks;
    }

    public DBTTask getTaskById(String id) {
        return tasks.stream().filter(t -> t.getId().equals(id)).findFirst().orElse(null);
    }

    public DBTTask getTaskByName(String name) {
        return tasks.stream().filter(t -> t.getName().equals(name)).findFirst().orElse(null);
    }

    public Job runTask(DBTTask task, DBTTaskExecutionListener listener, Map<String, Object> options) {
        // This stub runs nothing, unlike DBeaver: it only reports a start and an error-free
        // finish.
        Job job = Job.create(task.getName(), monitor -> {
            listener.taskStarted(task);
            listener.taskFinished(task, null);
        });
        job.schedule();
        return job;
    }
}

// Stand-in for DBeaver's task execution listener.
package org.jkiss.dbeaver.model.task;

public interface DBTTaskExecutionListener {
    void taskStarted(Object task);

    void taskFinished(Object task, Throwable error);

    void subTaskFinished(Throwable error);
}

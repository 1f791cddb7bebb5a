import com.renritor.ee.application.task.TaskParameterHandler;

/**
 * Does DBeaver's part for "dbeaver -runTask value".
 */
public class RunTask {
    public static void main(String[] args) {
        // With no argument, args[0] throws before any handler runs.
        new TaskParameterHandler().handleParameter("runTask", args[0]);
    }
}

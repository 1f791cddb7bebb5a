// Stand-in for DBeaver's log: prints to standard error.
package org.jkiss.dbeaver;

public class Log {
    public static Log getLog(Class<?> type) {
        return new Log();
    }

    public void debug(Object message) {
        System.err.println(message);
    }

    public void error(Object message) {
        debug(message);
    }

    public void error(Object message, Throwable error) {
        debug(message + ": " + error);
    }
}

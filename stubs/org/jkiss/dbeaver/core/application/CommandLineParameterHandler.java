// Stand-in for DBeaver's command line parameter handler.
package org.jkiss.dbeaver.core.application;

public interface CommandLineParameterHandler {
    void handleParameter(String name, String value);
}

/*
 * Drives HeadlessTaskExecutor against the in-memory platform, where setUp rebuilds projects A and
 * B, each with one task named export (idA or idB). The platform is a process-wide singleton, so
 * each test relies on setUp clearing it first.
 */
package com.renritor.ee.application.task;

import static org.junit.Assert.*;

import com.renritor.ee.application.DBeaverEnterpriseApplication;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.*;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.core.application.rpc.IInstanceController;
import org.jkiss.dbeaver.model.app.*;
import org.jkiss.dbeaver.model.task.DBTTask;
import org.jkiss.dbeaver.runtime.DBWorkbench;
import org.junit.*;

public class HeadlessTaskExecutorTest {
    /**
     * A Vector, so adds made on RMI dispatch threads are synchronized.
     */
    static List<Object> heard = new Vector<>();
    /**
     * Records each event as its id followed by the property values, for example taskExecuted[B,
     * idB].
     */
    static IInstanceController running = (eventId, properties) -> heard.add(eventId + properties.values());
    DBPWorkspace workspace = DBWorkbench.getPlatform().getWorkspace();
    HeadlessTaskExecutor executor = HeadlessTaskExecutor.getInstance();

    @Before
    public void setUp() {
        workspace.getProjects().clear();
        workspace.setActiveProject(null);
        for (String name : List.of("A", "B")) {
            DBPProject project = new DBPProject(name);
            project.getTaskManager().getTasks().add(new DBTTask(project, "id" + name, "export"));
            workspace.getProjects().add(project);
        }
    }

    @Test
    public void runsTaskAndTellsRunningInstance() throws Exception {
        assertNull(new DBeaverEnterpriseApplication().createInstanceClient()); // no instance runs yet
        // Runs before any controller is bound, so it must add nothing to heard.
        executor.runTask("idA");
        // 1099 is the default port that createInstanceClient's getRegistry uses. Exporting on port
        // 0 lets RMI choose any free port for the controller.
        LocateRegistry.createRegistry(1099).bind(IInstanceController.class.getName(), UnicastRemoteObject.exportObject(running, 0));
        new TaskParameterHandler().handleParameter("runTask", "idA"); // no licence: runs nothing
        // Expected to reach idB, chosen by project B and task name export.
        executor.runTask("@B:export");
        executor.runTask("idA");
        assertEquals(List.of("taskExecuted[B, idB]", "taskExecuted[A, idA]"), heard);
    }

    @Test
    public void rulesAndErrors() {
        workspace.setActiveProject(workspace.getProject("B"));
        // With B active, id idA must not be found, and the message must name project B.
        assertTrue(assertThrows(DBException.class, () -> executor.runTask("idA")).getMessage().contains("'B'"));
        assertThrows(DBException.class, () -> executor.runTask("@C:export"));
        workspace.getProjects().clear();
        workspace.setActiveProject(null);
        // An empty workspace with no active project must fail too.
        assertThrows(DBException.class, () -> executor.runTask("idA"));
    }
}

// Stand-in for DBeaver's controller of a running instance.
package org.jkiss.dbeaver.core.application.rpc;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface IInstanceController extends Remote {
    void fireGlobalEvent(String eventId, Map<String, Object> properties) throws RemoteException;
}

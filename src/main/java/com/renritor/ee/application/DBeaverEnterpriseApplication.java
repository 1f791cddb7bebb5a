/*
 * Finds the controller of a DBeaver instance that is already running, by looking it up in the RMI
 * registry on the local host's default port.
 */
package com.renritor.ee.application;

import java.rmi.ConnectException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;

import org.jkiss.code.Nullable;
import org.jkiss.dbeaver.core.application.rpc.IInstanceController;

/**
 * DBeaver Enterprise application.
 */
public class DBeaverEnterpriseApplication {

    @Nullable
    public IInstanceController createInstanceClient() throws RemoteException {
        try {
            return (IInstanceController) LocateRegistry.getRegistry().lookup(IInstanceController.class.getName());
        } catch (ConnectException | NotBoundException e) {
            // Both no listening registry and an unbound name mean no instance runs. Other remote
            // failures still propagate.
            return null;
        }
    }

}

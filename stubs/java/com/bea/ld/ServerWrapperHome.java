// Stand-in for the data-services server's remote home of its request executor.
package com.bea.ld;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface ServerWrapperHome extends Remote {
    ServerWrapper create() throws CreateException, RemoteException;
}

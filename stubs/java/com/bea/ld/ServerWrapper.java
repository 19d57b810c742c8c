// Stand-in for the data-services server's remote request executor.
package com.bea.ld;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface ServerWrapper extends Remote {
    String executeRequest(String request) throws QueryException, RemoteException;

    String executeRequest(Map<String, ?> properties, String request) throws QueryException, RemoteException;
}

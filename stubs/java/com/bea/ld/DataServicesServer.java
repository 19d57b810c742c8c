// Stand-in for the data-services server: an RMI registry on a loopback port where the application's
// request executor is bound as com.bea.ld.apps.<App>.serverwrapper. It answers "version" with the
// version it plays (a 2.5 server has no such request and fails it), and any other request with its
// root element echoed back, so what the transport sent can be read from what comes back.
package com.bea.ld;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

public class DataServicesServer implements ServerWrapperHome, ServerWrapper {
    private static final RMIServerSocketFactory LOOPBACK = new RMIServerSocketFactory() {
        public ServerSocket createServerSocket(int port) throws IOException {
            return new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        }
    };

    /** Held while running: the RMI runtime keeps an exported object only weakly. */
    private static final Set<DataServicesServer> RUNNING = ConcurrentHashMap.newKeySet();

    private final String version;
    private Registry registry;
    private ServerWrapper stub;

    private DataServicesServer(String version) {
        this.version = version;
    }

    public static DataServicesServer start(int port, String application, String version) throws RemoteException {
        System.setProperty("java.rmi.server.hostname", InetAddress.getLoopbackAddress().getHostAddress());
        DataServicesServer server = new DataServicesServer(version);
        server.registry = LocateRegistry.createRegistry(port, null, LOOPBACK);
        server.stub = (ServerWrapper) UnicastRemoteObject.exportObject(server, 0, null, LOOPBACK);
        server.registry.rebind("com.bea.ld.apps." + application + ".serverwrapper", server.stub);
        RUNNING.add(server);
        return server;
    }

    public void stop() throws RemoteException {
        UnicastRemoteObject.unexportObject(this, true);
        UnicastRemoteObject.unexportObject(registry, true);
        RUNNING.remove(this);
    }

    public ServerWrapper create() {
        return stub;
    }

    public String executeRequest(String request) throws QueryException {
        if ("version".equals(request)) {
            if (version.startsWith("2.5")) {
                throw new QueryException("Unknown request: version");
            }
            return version;
        }
        try {
            XmlCursor cursor = XmlObject.Factory.parse(request).newCursor();
            cursor.toFirstChild();
            return cursor.xmlText(new XmlOptions().setSaveOuter());
        } catch (XmlException e) {
            throw new QueryException("Invalid request: " + e.getMessage());
        }
    }

    public String executeRequest(Map<String, ?> properties, String request) throws QueryException {
        return executeRequest(request);
    }
}

// Stand-in for the service bus's helper: the transport manager, the stand-in server's work managers
// (shown as MBeans on this JVM's platform MBean server), and the services the bus's part registered.
package com.bea.wli.sb.transports;

import com.bea.wli.config.Ref;
import com.bea.wli.sb.services.ServiceInfo;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

public class TransportManagerHelper {
    private static final String WORK_MANAGERS = "weblogic:Type=WorkManager,*";
    private static final TransportManager manager = new TransportManager();
    private static final Map<String, ExecutorService> pools = new ConcurrentHashMap<String, ExecutorService>();
    private static final Map<Ref, ServiceInfo> services = new ConcurrentHashMap<Ref, ServiceInfo>();

    public interface WorkManagerMBean {
        String getName();
    }

    public static class WorkManager implements WorkManagerMBean {
        private final String name;

        WorkManager(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    static {
        // Work managers exist here only as MBeans made from the comma-separated
        // weblogic.workManagers system property (default "default"), unlike a real server, whose
        // work managers come from its own configuration.
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        for (String name : System.getProperty("weblogic.workManagers", "default").split(",")) {
            try {
                ObjectName objectName = new ObjectName("weblogic:Type=WorkManager,Name=" + name.trim());
                if (!server.isRegistered(objectName)) {
                    server.registerMBean(new WorkManager(name.trim()), objectName);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static TransportManager getTransportManager() {
        return manager;
    }

    /**
     * Work runs on a daemon thread of an unbounded cached pool named by the dispatch policy (null
     * gives "default"), where the real helper hands it to the WebLogic work manager of that
     * policy.
     */
    public static void schedule(Runnable work, String dispatchPolicy) throws TransportException {
        String name = dispatchPolicy == null ? "default" : dispatchPolicy;
        pools.computeIfAbsent(name, n -> Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "WorkManager " + n);
            thread.setDaemon(true);
            return thread;
        })).execute(work);
    }

    public static Set<String> getDispatchPolicies() throws TransportException {
        return getDispatchPolicies(ManagementFactory.getPlatformMBeanServer());
    }

    public static Set<String> getDispatchPolicies(JMXConnector connector) throws TransportException {
        try {
            return getDispatchPolicies(connector.getMBeanServerConnection());
        } catch (java.io.IOException e) {
            throw new TransportException(e);
        }
    }

    private static Set<String> getDispatchPolicies(MBeanServerConnection connection) throws TransportException {
        try {
            Set<String> names = new TreeSet<String>();
            for (ObjectName name : connection.queryNames(new ObjectName(WORK_MANAGERS), null)) {
                names.add(name.getKeyProperty("Name"));
            }
            return names;
        } catch (Exception e) {
            throw new TransportException(e);
        }
    }

    public static void registerService(ServiceInfo serviceInfo) {
        services.put(serviceInfo.getRef(), serviceInfo);
    }

    public static List<Ref> searchInstanceIds(String typeId, String key, String value) throws TransportException {
        List<Ref> refs = new ArrayList<Ref>();
        for (ServiceInfo info : services.values()) {
            EndPointConfiguration config = info.getEndPointConfiguration();
            if (info.getRef().getTypeId().equals(typeId) && "proxyuri".equals(key)
                    && value.equals(config.getURIArray(0).getValue())) {
                refs.add(info.getRef());
            }
        }
        return refs;
    }

    public static ServiceInfo getServiceInfo(Ref ref) throws TransportException {
        ServiceInfo info = services.get(ref);
        if (info == null) {
            throw new TransportException("No service " + ref);
        }
        return info;
    }
}

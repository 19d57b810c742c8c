// Stand-in for the application server's JMX connector of the co-located server (protocol dspx):
// it connects to this JVM's platform MBean server.
package weblogic.management.remote.dspx;

import java.lang.management.ManagementFactory;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;
import javax.security.auth.Subject;

/**
 * Gives a connector to this JVM's platform MBean server whatever the URL or subject; connect,
 * close and listener calls do nothing, and unlike a standard JMX connector it works before
 * connect.
 */
public class ClientProvider implements JMXConnectorProvider {
    public JMXConnector newJMXConnector(JMXServiceURL serviceURL, Map<String, ?> environment) {
        return new JMXConnector() {
            public void connect() {
            }

            public void connect(Map<String, ?> env) {
            }

            public MBeanServerConnection getMBeanServerConnection() {
                return ManagementFactory.getPlatformMBeanServer();
            }

            public MBeanServerConnection getMBeanServerConnection(Subject delegationSubject) {
                return ManagementFactory.getPlatformMBeanServer();
            }

            public void close() {
            }

            public void addConnectionNotificationListener(NotificationListener l, NotificationFilter f, Object handback) {
            }

            public void removeConnectionNotificationListener(NotificationListener l) {
            }

            public void removeConnectionNotificationListener(NotificationListener l, NotificationFilter f, Object handback) {
            }

            public String getConnectionId() {
                return "dspx:" + serviceURL.getURLPath();
            }
        };
    }
}

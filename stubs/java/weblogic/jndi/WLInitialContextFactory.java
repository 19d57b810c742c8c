// Stand-in for the application server's JNDI context factory: a t3, t3s, http or https provider URL
// is mapped to the RMI registry at the same host and port, where the stand-in data-services server
// binds its objects.
package weblogic.jndi;

import java.net.URI;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class WLInitialContextFactory implements InitialContextFactory {
    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        URI uri = URI.create((String) environment.get(Context.PROVIDER_URL));
        Hashtable<String, Object> registryEnv = new Hashtable<String, Object>();
        registryEnv.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.rmi.registry.RegistryContextFactory");
        registryEnv.put(Context.PROVIDER_URL, "rmi://" + uri.getHost() + ":" + uri.getPort());
        return new InitialContext(registryEnv);
    }
}

// Stand-in for the service bus console's context of a page: proxy or business service, the locale,
// and named values such as the JMX connector of an offline console ("JMXCONNECTOR").
package com.bea.wli.sb.transports.ui;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TransportUIContext {
    private final boolean proxy;
    private final Locale locale;
    private final Map<String, Object> values = new HashMap<String, Object>();

    public TransportUIContext(boolean proxy, Locale locale) {
        this.proxy = proxy;
        this.locale = locale;
    }

    public boolean isProxy() {
        return proxy;
    }

    public Locale getLocale() {
        return locale;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public void put(String name, Object value) {
        values.put(name, value);
    }
}

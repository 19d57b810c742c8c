// Stand-in for what the service bus's request and response headers share: headers by name, read
// from their XML form (user headers by name and value, other elements by local name and typed value).
package com.bea.wli.sb.transports;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;

public abstract class Headers {
    private final Map<String, Object> headers = new LinkedHashMap<String, Object>();

    protected Headers() {
    }

    protected Headers(XmlObject xml) {
        if (xml == null) {
            return;
        }
        XmlCursor cursor = xml.newCursor();
        for (boolean more = cursor.toFirstChild(); more; more = cursor.toNextSibling()) {
            XmlObject child = cursor.getObject();
            if ("user-header".equals(cursor.getName().getLocalPart())) {
                setHeader(cursor.getAttributeText(new QName("name")), cursor.getAttributeText(new QName("value")));
            } else if (child instanceof XmlLong) {
                setHeader(cursor.getName().getLocalPart(), ((XmlLong) child).getLongValue());
            } else {
                setHeader(cursor.getName().getLocalPart(), cursor.getTextValue());
            }
        }
        cursor.dispose();
    }

    public Object getHeader(String name) {
        return headers.get(name);
    }

    public void setHeader(String name, Object value) {
        headers.put(name, value);
    }

    public Iterator<String> getHeaderNames() {
        return headers.keySet().iterator();
    }
}

// Stand-in for the service bus console's edit field: a name, a label, a description and a control.
package com.bea.wli.sb.transports.ui;

import java.util.HashMap;
import java.util.Map;

public class TransportEditField {
    private final String name;
    private final String label;
    private final String description;
    private final TransportUIFactory.TransportUIObject object;

    public TransportEditField(String name, String label, String description, TransportUIFactory.TransportUIObject object) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.object = object;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public TransportUIFactory.TransportUIObject getObject() {
        return object;
    }

    public static Map<String, TransportUIFactory.TransportUIObject> getObjectMap(TransportEditField[] fields) {
        Map<String, TransportUIFactory.TransportUIObject> map = new HashMap<String, TransportUIFactory.TransportUIObject>();
        for (TransportEditField field : fields) {
            map.put(field.getName(), field.getObject());
        }
        return map;
    }
}

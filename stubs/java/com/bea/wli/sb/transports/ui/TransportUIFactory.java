// Stand-in for the service bus console's factory of form fields, and the reader of their values.
package com.bea.wli.sb.transports.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransportUIFactory {
    public enum Kind { TEXT_BOX, BROWSER_TEXT_BOX, SELECT }

    /** A form control: its kind, its current text and, for a select, the values offered. */
    public static class TransportUIObject {
        private final Kind kind;
        private final String text;
        private final String[] values;

        TransportUIObject(Kind kind, String text, String[] values) {
            this.kind = kind;
            this.text = text;
            this.values = values;
        }

        public Kind getKind() {
            return kind;
        }

        public String getText() {
            return text;
        }

        public String[] getValues() {
            return values;
        }
    }

    /**
     * The size is dropped here, where the console's factory uses it as the text box's width.
     */
    public static TransportUIObject createTextBox(String text, int size) {
        return createTextBox(text);
    }

    public static TransportUIObject createTextBox(String text) {
        return new TransportUIObject(Kind.TEXT_BOX, text, null);
    }

    public static TransportUIObject createBrowserTextBox(String text, String refType) {
        return new TransportUIObject(Kind.BROWSER_TEXT_BOX, text, null);
    }

    /**
     * Only the values and the selected value are kept; the labels, size and multiple flag are
     * dropped, where the console shows the labels and honours the size and multiple selection.
     */
    public static TransportUIObject createSelectObject(String[] labels, String[] values, String selected, int size, boolean multiple) {
        return new TransportUIObject(Kind.SELECT, selected, values);
    }

    public static TransportEditField createEditField(String name, String label, String description, boolean advanced, TransportUIObject object) {
        return new TransportEditField(name, label, description, object);
    }

    public static TransportEditField createEditField(String name, String label, String description, TransportUIObject object) {
        return new TransportEditField(name, label, description, object);
    }

    public static String getStringValue(Map<String, TransportUIObject> map, String name) {
        TransportUIObject object = map.get(name);
        return object == null ? null : object.getText();
    }

    /** One row a line of the field's text, as the console's URI table gives them. */
    public static List<String[]> getStringValues(Map<String, TransportUIObject> map, String name) {
        List<String[]> rows = new ArrayList<String[]>();
        String text = getStringValue(map, name);
        if (text != null) {
            for (String line : text.split("\n")) {
                rows.add(new String[] { line.trim() });
            }
        }
        return rows;
    }

    public static int getIntValue(Map<String, TransportUIObject> map, String name) {
        String text = getStringValue(map, name);
        return text == null || text.trim().isEmpty() ? 0 : Integer.parseInt(text.trim());
    }
}

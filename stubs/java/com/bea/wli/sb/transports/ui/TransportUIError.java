// Stand-in for the service bus console's form error: the field and the message.
package com.bea.wli.sb.transports.ui;

public class TransportUIError {
    private final String name;
    private final String message;

    public TransportUIError(String name, String message) {
        this.name = name;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}

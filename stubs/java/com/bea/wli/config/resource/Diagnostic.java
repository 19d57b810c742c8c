// Stand-in for the service bus's configuration diagnostic.
package com.bea.wli.config.resource;

public class Diagnostic {
    private final boolean cannotCommit;
    private final String message;

    private Diagnostic(boolean cannotCommit, String message) {
        this.cannotCommit = cannotCommit;
        this.message = message;
    }

    public static Diagnostic mkCannotCommit(int code, Object location, String message, Object detail) {
        return new Diagnostic(true, message);
    }

    public boolean isCannotCommit() {
        return cannotCommit;
    }

    public String getMessage() {
        return message;
    }
}

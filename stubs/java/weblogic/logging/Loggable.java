// Stand-in for the application server's catalog message that has not been logged: its text.
package weblogic.logging;

import java.util.Locale;

public class Loggable {
    private final String text;

    public Loggable(String text) {
        this.text = text;
    }

    public String getMessage() {
        return text;
    }

    public String getMessageText(Locale locale) {
        return text;
    }
}

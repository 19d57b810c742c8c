package com.bea.dsp.transport.sb;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Labels and texts of the console pages, from the TextMessages bundle beside this class.
 */
public class TextMessages {
    private static final String BUNDLE = "com.bea.dsp.transport.sb.TextMessages";

    public static String getMessage(String key, Locale locale) {
        return ResourceBundle.getBundle(BUNDLE, locale == null ? Locale.getDefault() : locale).getString(key);
    }
}

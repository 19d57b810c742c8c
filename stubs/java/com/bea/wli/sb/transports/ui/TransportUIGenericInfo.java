// Stand-in for the service bus console's general information of a transport: URI format and autofill.
package com.bea.wli.sb.transports.ui;

public class TransportUIGenericInfo {
    private String uriFormat;
    private String uriAutofill;

    public String getUriFormat() {
        return uriFormat;
    }

    public void setUriFormat(String uriFormat) {
        this.uriFormat = uriFormat;
    }

    public String getUriAutofill() {
        return uriAutofill;
    }

    public void setUriAutofill(String uriAutofill) {
        this.uriAutofill = uriAutofill;
    }
}

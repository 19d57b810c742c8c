// Stand-in for the service bus console's helpers: the dispatch-policy field, named "Dispatch policy",
// a select of the server's policies online and a text box offline.
package com.bea.wli.sb.transports.util;

import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportManagerHelper;
import com.bea.wli.sb.transports.ui.TransportEditField;
import com.bea.wli.sb.transports.ui.TransportUIContext;
import com.bea.wli.sb.transports.ui.TransportUIFactory;

public class UIBindingUtils {
    public static TransportEditField createDispatchPolicyField(String current, TransportUIContext context, boolean offline)
            throws TransportException {
        TransportUIFactory.TransportUIObject object;
        if (offline) {
            object = TransportUIFactory.createTextBox(current);
        } else {
            String[] policies = TransportManagerHelper.getDispatchPolicies().toArray(new String[0]);
            object = TransportUIFactory.createSelectObject(policies, policies, current, 0, false);
        }
        return TransportUIFactory.createEditField("Dispatch policy", "Dispatch Policy", "The work manager that runs requests", object);
    }
}

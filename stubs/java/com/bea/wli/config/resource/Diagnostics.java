// Stand-in for the service bus's list of configuration diagnostics.
package com.bea.wli.config.resource;

import java.util.ArrayList;
import java.util.List;

public class Diagnostics {
    private final List<Diagnostic> diagnostics = new ArrayList<Diagnostic>();

    public void add(Diagnostic diagnostic) {
        diagnostics.add(diagnostic);
    }

    public List<Diagnostic> getDiagnostics() {
        return diagnostics;
    }
}

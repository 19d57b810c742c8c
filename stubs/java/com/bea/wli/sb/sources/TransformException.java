// Stand-in for the service bus's payload transformation failure.
package com.bea.wli.sb.sources;

public class TransformException extends Exception {
    public TransformException(String message) {
        super(message);
    }
}

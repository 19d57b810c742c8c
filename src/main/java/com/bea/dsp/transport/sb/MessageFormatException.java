package com.bea.dsp.transport.sb;

/**
 * A message that a client sent to a proxy and that does not end with a double CRLF.
 */
public class MessageFormatException extends Exception {
    public MessageFormatException(String message) {
        super(message);
    }
}

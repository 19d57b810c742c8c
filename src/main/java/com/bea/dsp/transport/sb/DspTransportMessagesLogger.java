/*
 * Gathers the transport's message texts in one place. The info, warning and debug helpers write a
 * text through DspTransportUtil.logger and hand the same text back, so a caller can log it and
 * reuse it in one step. The Loggable methods only wrap their text, and the last group neither logs
 * nor wraps.
 */
package com.bea.dsp.transport.sb;

import weblogic.logging.Loggable;

/**
 * Messages of the DSP transport. A method that logs returns the text it logged; a method named
 * ...Loggable returns the message for the caller to log or show.
 */
public class DspTransportMessagesLogger {

    /**
     * Returns its argument unchanged; for example, refCreated("proj/x") logs and returns "The
     * endpoint of proj/x was created."
     */
    private static String info(String text) {
        DspTransportUtil.logger.info(text);
        return text;
    }

    private static String warning(String text) {
        DspTransportUtil.logger.warning(text);
        return text;
    }

    private static String debug(String text) {
        DspTransportUtil.logger.debug(text);
        return text;
    }

    /**
     * ApplicationListenerTest looks for this exact text at INFO level, so a change here has to be
     * made there too.
     */
    public static String registeredSuccessfully() {
        return info("The DSP transport provider was registered.");
    }

    /**
     * ApplicationListenerTest expects this exact text logged at SEVERE when a second registration
     * is refused.
     */
    public static Loggable registrationFailedLoggable() {
        return new Loggable("The DSP transport provider could not be registered.");
    }

    public static Loggable invalidURILoggable() {
        return new Loggable("The URI is invalid: a business service takes t3, t3s, http or https URIs, a proxy takes t3://port or http://port.");
    }

    public static Loggable uriConflictLoggable(String service) {
        return new Loggable("The URI is already used by the proxy " + service + ".");
    }

    public static Loggable activationFailedLoggable(String service) {
        return new Loggable("The endpoint of " + service + " could not be activated.");
    }

    public static Loggable serverDspErrorLoggable() {
        return new Loggable("The DSP transport stopped accepting connections after an error.");
    }

    public static Loggable writeToClientFailedLoggable() {
        return new Loggable("The response could not be written to the client.");
    }

    public static Loggable DspReceiverFailedLoggable() {
        return new Loggable("The DSP transport could not process a request.");
    }

    public static String refCreated(String service) {
        return info("The endpoint of " + service + " was created.");
    }

    public static String refDeleted(String service) {
        return info("The endpoint of " + service + " was deleted.");
    }

    public static String refSuspended(String service) {
        return info("The endpoint of " + service + " was suspended.");
    }

    public static String refResumed(String service) {
        return info("The endpoint of " + service + " was resumed.");
    }

    public static String refActivated(String service) {
        return info("The endpoint of " + service + " was activated.");
    }

    /**
     * The text of this method and the next two reports a missing endpoint for the named service.
     */
    public static String deleteFailed(String service) {
        return warning("There is no endpoint of " + service + " to delete.");
    }

    public static String suspendFailed(String service) {
        return warning("There is no endpoint of " + service + " to suspend.");
    }

    public static String resumeFailed(String service) {
        return warning("There is no endpoint of " + service + " to resume.");
    }

    public static String noResponsePayload() {
        return warning("No response payload was set; only the end of the message is written.");
    }

    public static String serverDspStopped(String socket) {
        return info("The DSP transport stopped accepting connections on " + socket + ".");
    }

    public static String serverDspAccepting(String socket) {
        // This trace and the ones below it, through oneWayEndpoint, log at debug level.
        return debug("Accepting connections on " + socket);
    }

    public static String connectionAccepted(String socket) {
        return debug("Connection accepted: " + socket);
    }

    public static String uri(String uri) {
        return debug("Listening for the URI " + uri);
    }

    /**
     * For example, ipAddress("localhost", 7001) logs and returns "Sending to localhost:7001".
     */
    public static String ipAddress(String host, int port) {
        return debug("Sending to " + host + ":" + port);
    }

    public static String oneWayEndpoint() {
        return debug("One-way endpoint: no response is expected.");
    }

    /**
     * From here on nothing is logged; the texts are only returned, for callers to put into
     * exceptions or pages.
     */
    public static String noEndPoint(String service) {
        return "There is no endpoint of " + service + ".";
    }

    public static String illegalTransportSender() {
        return "The transport sender is neither a service sender nor a no-service sender.";
    }

    public static String invalidMessage() {
        // Matches the case that MessageFormatException describes: a client message without the
        // closing double CRLF.
        return "The message does not end with a double CRLF.";
    }

    public static String invalidResponseMetadataType(String expected) {
        return "The response metadata must be of the type " + expected + ".";
    }

    public static String scheduleFailed() {
        return "The request could not be scheduled.";
    }

    public static String noDispatchPolicies() {
        return "The dispatch policies could not be read.";
    }

    public static String noHelpPageAvailable() {
        return "The help page help/DSPTransport.html was not found.";
    }
}

/*
 * Accepts TCP connections for one inbound dsp endpoint and hands each one to a worker scheduled on
 * the endpoint's dispatch policy. The constructor binds the server socket, run loops on accept
 * until the socket fails or is closed, and stopAcceptor closes it. Each WorkerThread reads
 * characters until the D_CRLF delimiter, then passes the text, the open socket and a generated
 * message id to the transport manager. Any failure closes that connection.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.TransportEndPoint;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportManagerHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.Random;

public class DspTransportReceiver implements Runnable {

    /**
     * Bound in init and closed by stopAcceptor. Closing it is what ends the accept loop.
     */
    private ServerSocket serverSocket;

    private DspTransportEndPoint endPoint;

    private String dispatchPolicy;

    /**
     * Read timeout in milliseconds, passed unchanged to each worker's setSoTimeout. Zero means
     * reads wait indefinitely.
     */
    private int timeout;

    /**
     * Reads the dispatch policy, timeout and first endpoint URI from the endpoint configuration,
     * then binds on all local addresses with the configured backlog. A bind failure closes the
     * socket and throws, so the constructor fails too.
     */
    private void init() throws TransportException {
        DspEndpointConfiguration epc = endPoint.getSocketEndpointConfiguration();
        this.dispatchPolicy = epc.getDispatchPolicy();
        DspInboundPropertiesType inboundProperties = epc.getInboundProperties();
        this.timeout = inboundProperties.getTimeout();
        URI uri = endPoint.getURI()[0];
        DspTransportMessagesLogger.uri(uri.toString());
        String address = uri.toString();
        int port = Integer.parseInt(address.substring(address.lastIndexOf(':') + 3));
        try {
            serverSocket = new ServerSocket();
            serverSocket.bind(new InetSocketAddress(port), epc.getInboundProperties().getBacklog());

        } catch (IOException e) {
            DspTransportUtil.logger.error(e.getLocalizedMessage());
            // This also sets isStopping, which only matters if run is later invoked on this
            // receiver.
            stopAcceptor(); // the socket that could not be bound is released
            throw new TransportException(e);
        }
    }

    public DspTransportReceiver(DspTransportEndPoint endPoint) throws TransportException {
        this.endPoint = endPoint;
        init();
    }

    /**
     * Accept loop
     */
    @Override
    public void run() {
        Socket clientSocket = null;
        // Runs until accept throws. For example, stopAcceptor closing the socket makes accept
        // throw and the loop return.
        while (true) {
            try {
                DspTransportMessagesLogger.serverDspAccepting(serverSocket.toString());
                clientSocket = serverSocket.accept();
            } catch (IOException e) {
                // isStopping separates a deliberate shutdown, logged as stopped, from a real
                // accept error, logged as an error. It is set before close, so the flag is already
                // true when accept fails.
                if (!isStopping) {
                    String msg = DspTransportMessagesLogger.serverDspErrorLoggable().getMessage();
                    DspTransportUtil.logger.error(msg, e);
                } else {
                    DspTransportMessagesLogger.serverDspStopped(serverSocket.toString());
                }
                return;
            }
            DspTransportMessagesLogger.connectionAccepted(clientSocket.toString());
            // false leaves Nagle disabled, because the worker sets TCP_NODELAY to the negation of
            // this flag.
            WorkerThread workerThread = new WorkerThread(clientSocket, endPoint, this.timeout, false);
            try {
                TransportManagerHelper.schedule(workerThread, dispatchPolicy);
            } catch (TransportException e) {
                DspTransportUtil.logger.error(DspTransportMessagesLogger.scheduleFailed(), e);
                // If the worker cannot be scheduled, its connection is closed at once and the loop
                // keeps accepting.
                workerThread.closeClientSocket();
            }
        }
    }

    /**
     * Volatile because stopAcceptor writes it from another thread than the one blocked in accept.
     */
    private volatile boolean isStopping;

    public void stopAcceptor() {
        try {
            this.isStopping = true;
            this.serverSocket.close();
        } catch (IOException e) {
            DspTransportUtil.logger.error(e.getLocalizedMessage());
        }
    }

    static class WorkerThread implements Runnable {

        private Socket clientSocket;
        private DspTransportEndPoint endPoint;
        private int timeout;
        private boolean enableNagleAlgorithm;

        public WorkerThread(Socket clientSocket, DspTransportEndPoint endPoint, int timeout, boolean enableNagleAlgorithm) {
            this.clientSocket = clientSocket;
            this.endPoint = endPoint;
            this.timeout = timeout;
            this.enableNagleAlgorithm = enableNagleAlgorithm;
        }

        @Override
        public void run() {
            try {
                // With a nonzero timeout, a stalled read throws SocketTimeoutException, an
                // IOException, which the catch below turns into a closed connection.
                clientSocket.setSoTimeout(timeout);
                clientSocket.setTcpNoDelay(!enableNagleAlgorithm);
                // Message ID built from a random number and the current time.
                String msgId = new Random().nextInt() + "." + System.nanoTime();

                InputStream inputStream = clientSocket.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, endPoint.getRequestEncoding());
                int i = -1;
                StringBuilder sb = new StringBuilder();
                char[] buff = new char[512];
                // Appends chunks of up to 512 characters and rescans the whole buffer for D_CRLF
                // after each one. i ends as the delimiter index, or as -1 if the stream ended
                // first.
                do {
                    i = inputStreamReader.read(buff);
                    if (i == -1) {
                        break;
                    }
                    sb.append(buff, 0, i);
                } while ((i = sb.indexOf(DspTransportUtil.D_CRLF)) == -1);

                if (i != -1) {
                    // The message excludes the delimiter. Any characters already read past it are
                    // dropped.
                    String msg = sb.substring(0, i);


                    // Close the input stream for one-way messages
                    if (endPoint.getMessagePattern().equals(TransportEndPoint.MessagePatternEnum.ONE_WAY)) {
                        try {
                            clientSocket.getInputStream().close();
                        } catch (IOException e) {
                            DspTransportUtil.logger.error(e.getLocalizedMessage());
                        }
                    }

                    DspInboundMessageContext inboundMessageContext = new DspInboundMessageContext(endPoint, clientSocket, msgId, msg);
                    // On success the socket stays open here and is passed inside the inbound
                    // context.
                    TransportManagerHelper.getTransportManager().receiveMessage(inboundMessageContext, null);
                } else {
                    throw new MessageFormatException(DspTransportMessagesLogger.invalidMessage());
                }
            } catch (TransportException e) {
                DspTransportUtil.logger.error(getErrorMsg(), e);
                closeClientSocket();
            } catch (IOException e) {
                DspTransportUtil.logger.error(getErrorMsg(), e);
                closeClientSocket();
            } catch (MessageFormatException e) {
                DspTransportUtil.logger.error(getErrorMsg(), e);
                closeClientSocket();
            }
        }

        /**
         * A request that fails here gets no answer: its connection is closed.
         */
        private void closeClientSocket() {
            try {
                clientSocket.close();
            } catch (IOException e) {
                DspTransportUtil.logger.error(e.getLocalizedMessage());
            }
        }

        private String getErrorMsg() {
            return DspTransportMessagesLogger.DspReceiverFailedLoggable().getMessage();
        }
    }
}

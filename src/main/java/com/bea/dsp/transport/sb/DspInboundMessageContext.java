/*
 * Carries one request that arrived on a client socket through the service bus and writes the reply
 * back on that same socket. The constructor wraps the received text as the request payload and
 * builds request metadata holding the client's host, port and a running message count. The bus
 * then supplies response metadata and a payload through the setters. close() must come last: for
 * request-response endpoints it writes the payload and a terminator, and in every case it closes
 * the socket.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.sources.Source;
import com.bea.wli.sb.sources.StringSource;
import com.bea.wli.sb.sources.TransformException;
import com.bea.wli.sb.sources.TransformOptions;
import com.bea.wli.sb.transports.InboundTransportMessageContext;
import com.bea.wli.sb.transports.RequestMetaData;
import com.bea.wli.sb.transports.ResponseMetaData;
import com.bea.wli.sb.transports.TransportEndPoint;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportOptions;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;

import org.apache.xmlbeans.XmlObject;

/**
 * Concrete implementation of the InboundTransportMessageContext interface that manages exchanges over the DSP Transport Type.
 * An InboundTransportMessageContext instance contains context of a client-->router request
 */
public class DspInboundMessageContext implements InboundTransportMessageContext
{
    private DspTransportEndPoint endPoint;
    private Socket        clientSocket;
    private String        msgId;
    private String        msg;
    private DspRequestMetaData requestMetadata;
    private DspResponseMetaData responseMetaData;
    private Source        responsePayload;
    /**
     * Shared by every instance and incremented once per constructed context, so the first context
     * gets count 1, the second 2, and so on.
     */
    private static int    count = 0;
    
    public DspInboundMessageContext(DspTransportEndPoint  endPoint,
                                    Socket        clientSocket,  
                                    String        msgId,
                                    String        msg)  
                                    throws TransportException
    {
        this.endPoint   = endPoint;
        this.clientSocket = clientSocket;
        this.msgId = msgId;
        this.msg = msg;
        
        // Create DspRequestMetaData
        DspRequestHeaders requestHeaders = new DspRequestHeaders();
        // The request metadata takes its encoding from the endpoint, not from anything in the
        // message itself.
        requestMetadata = new DspRequestMetaData(requestHeaders, endPoint.getRequestEncoding());
        requestHeaders.setMessageCount(++count);
        requestMetadata.setHeaders(requestHeaders);
        // The socket must be connected: an unconnected socket returns a null address here and
        // construction fails.
        requestMetadata.setClientHost(clientSocket.getInetAddress().getHostAddress());
        requestMetadata.setClientPort(clientSocket.getPort());
    }
    
    public TransportEndPoint getEndPoint() throws TransportException
    {
        return endPoint;
    }
    
    public RequestMetaData getRequestMetaData() throws TransportException
    {
        return requestMetadata;
    }
    
    public Source getRequestPayload() throws TransportException
    {
        // A null message produces no payload at all, not an empty source.
        if (msg == null) {
            return null;
        }
        return new StringSource(msg);
    }
    
    public ResponseMetaData createResponseMetaData() throws TransportException
    {
        // The response metadata uses the endpoint's request encoding, the same choice the
        // co-located context makes.
        return new DspResponseMetaData(new DspResponseHeaders(), endPoint.getRequestEncoding());
    }

    public ResponseMetaData createResponseMetaData(XmlObject rmdXML) throws TransportException
    {
        DspResponseMetaDataXML xmlObject = DspResponseMetaData.getSocketResponseMetaData( rmdXML);
        if (xmlObject != null) {
            return new DspResponseMetaData(xmlObject);
        }
        else {
            return null;
        }
    }
    
    public void setResponseMetaData(ResponseMetaData rmd) throws TransportException
    {
        // Verify that it is a Dsp ResponseMetadata instance
        if (!(rmd instanceof DspResponseMetaData)) {
            // Also reached for null, because instanceof is false for null, so a null argument
            // raises TransportException instead of clearing the field.
            throw new TransportException(DspTransportMessagesLogger.
                                         invalidResponseMetadataType(DspResponseMetaData.class.getName()));
        }
        else {
            this.responseMetaData = (DspResponseMetaData)rmd;
        }
    }
    
    public void setResponsePayload(Source src) throws TransportException
    {
        // Only stored here; nothing is sent until close() writes it.
        responsePayload = src;
    }
    
    public void close(TransportOptions transportOptions)
    {   
        OutputStream outputStream = null;
        try {
            // One-way endpoints send nothing back, but the finally block still closes the socket.
            if (!endPoint.getMessagePattern().equals(TransportEndPoint.MessagePatternEnum.ONE_WAY)) {
                // Get encoding from request configuration
                String reqEnc = endPoint.getSocketEndpointConfiguration().getRequestEncoding();             
                if (reqEnc == null) {
                    // Falls back to utf-8 when the configuration has no request-encoding. That
                    // same charset encodes both the payload and the terminator.
                    reqEnc = "utf-8";
                }
                outputStream = clientSocket.getOutputStream();
                if (responsePayload != null) {
                    TransformOptions options = new TransformOptions();
                    options.setCharacterEncoding(reqEnc);
                    responsePayload.writeTo(outputStream, options);
                }
                else {
                    // Log warning if no payload has been set as response
                    DspTransportMessagesLogger.noResponsePayload();
                }
                // EOS (two consecutive empty lines, i.e. \r\n\r\n)
                outputStream.write(DspTransportUtil.D_CRLF.getBytes(reqEnc));
                // Flushing before the socket closes in finally ensures the buffered response and
                // terminator are actually sent.
                outputStream.flush();
            }
        } catch (IOException ioe) {
            // All three failure kinds log the same message and are not rethrown, so close() always
            // returns normally.
            String msg = DspTransportMessagesLogger.writeToClientFailedLoggable().getMessage();
            DspTransportUtil.logger.error(msg, ioe);
        } catch (TransformException te) {
            String msg = DspTransportMessagesLogger.writeToClientFailedLoggable().getMessage();
            DspTransportUtil.logger.error(msg, te);
         } catch (TransportException te) {
            String msg = DspTransportMessagesLogger.writeToClientFailedLoggable().getMessage();
            DspTransportUtil.logger.error(msg, te);
        } finally {
            // Runs on every path. An error while closing the socket is ignored.
            try { clientSocket.close(); }
            catch (IOException e) {  }
        }
    }
    
    public URI getURI()
    {
        // Uses only the first of the endpoint's URIs.
        return endPoint.getURI()[0];
    }
    
    public String getMessageId()
    {
        return msgId;
    }
}

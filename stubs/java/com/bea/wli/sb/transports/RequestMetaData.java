// Stand-in for the service bus's request metadata, built from its parts or from XML.
package com.bea.wli.sb.transports;

public abstract class RequestMetaData<T extends RequestHeaders> extends MetaData<T> {
    public RequestMetaData() {
    }

    public RequestMetaData(T headers, String characterEncoding) throws TransportException {
        super(headers, characterEncoding);
    }

    public RequestMetaData(RequestMetaDataXML xml) throws TransportException {
        if (xml != null) {
            setCharacterEncoding(xml.getEncoding());
            _headers = createHeaders(null, xml.getHeaders());
        }
    }

    protected abstract T createHeaders(TransportProvider provider, RequestHeadersXML headersXML) throws TransportException;

    public abstract RequestMetaDataXML toXML() throws TransportException;
}

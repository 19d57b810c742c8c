// Stand-in for the service bus's response metadata, built from its parts or from XML.
package com.bea.wli.sb.transports;

public abstract class ResponseMetaData<T extends ResponseHeaders> extends MetaData<T> {
    public ResponseMetaData() {
    }

    public ResponseMetaData(T headers, String characterEncoding) throws TransportException {
        super(headers, characterEncoding);
    }

    public ResponseMetaData(ResponseMetaDataXML xml) throws TransportException {
        if (xml != null) {
            setCharacterEncoding(xml.getEncoding());
            _headers = createHeaders(null, xml.getHeaders());
        }
    }

    protected abstract T createHeaders(TransportProvider provider, ResponseHeadersXML headersXML) throws TransportException;

    public abstract ResponseMetaDataXML toXML() throws TransportException;
}

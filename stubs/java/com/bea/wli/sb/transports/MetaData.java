// Stand-in for what the service bus's request and response metadata share: headers and encoding.
package com.bea.wli.sb.transports;

public abstract class MetaData<T extends Headers> {
    protected T _headers;
    private String characterEncoding;

    protected MetaData() {
    }

    protected MetaData(T headers, String characterEncoding) {
        this._headers = headers;
        this.characterEncoding = characterEncoding;
    }

    public T getHeaders() {
        return _headers;
    }

    public void setHeaders(T headers) {
        this._headers = headers;
    }

    public String getCharacterEncoding() {
        return characterEncoding;
    }

    public void setCharacterEncoding(String characterEncoding) {
        this.characterEncoding = characterEncoding;
    }
}

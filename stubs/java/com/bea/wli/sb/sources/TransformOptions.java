// Stand-in for the service bus's payload options: the character encoding.
package com.bea.wli.sb.sources;

public class TransformOptions {
    private String characterEncoding = "utf-8";

    public String getCharacterEncoding() {
        return characterEncoding;
    }

    public void setCharacterEncoding(String characterEncoding) {
        this.characterEncoding = characterEncoding;
    }
}

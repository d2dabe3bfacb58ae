// Stand-in for the NoHttp library: a file part of a multipart body.
package com.yolanda.nohttp;

public abstract class BasicBinary {
    private final String fileName;
    private final String mimeType;

    protected BasicBinary(String fileName, String mimeType) {
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** The part's content. */
    public abstract byte[] getBytes();
}

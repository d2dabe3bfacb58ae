// Stand-in for the NoHttp library: the response status line.
package com.yolanda.nohttp.rest;

public class Headers {
    private final int responseCode;

    public Headers(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}

// Stand-in for the NoHttp library: a finished request's result.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

public class Response<T> {
    private final Request<T> request;
    private final Headers headers;
    private final byte[] body;
    private final T result;
    private final long networkMillis;

    Response(Request<T> request, int responseCode, byte[] body, T result, long networkMillis) {
        this.request = request;
        this.headers = new Headers(responseCode);
        this.body = body;
        this.result = result;
        this.networkMillis = networkMillis;
    }

    public T get() {
        return result;
    }

    public byte[] getByteArray() {
        return body;
    }

    public Headers getHeaders() {
        return headers;
    }

    public int responseCode() {
        return headers.getResponseCode();
    }

    public RequestMethod getRequestMethod() {
        return request.getRequestMethod();
    }

    public Request<T> request() {
        return request;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }
}

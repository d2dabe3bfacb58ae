// Stand-in for the NoHttp library: a request with form fields and file parts, run over HttpURLConnection.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

public abstract class Request<T> {
    private static final String BOUNDARY = "----NoHttpFormBoundary7MA4YWxkTrZu0gW";
    private final String url;
    private final RequestMethod method;
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();
    private CacheMode cacheMode = CacheMode.DEFAULT;
    private Object tag;
    private volatile boolean canceled;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Turns the response body into the result. */
    public abstract T parse(byte[] body);

    public void add(String key, String value) {
        params.add(new AbstractMap.SimpleEntry<String, Object>(key, value == null ? "" : value));
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, BasicBinary binary) {
        params.add(new AbstractMap.SimpleEntry<String, Object>(key, binary));
    }

    public void add(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            add(e.getKey(), e.getValue());
        }
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    private boolean hasBinary() {
        for (Map.Entry<String, Object> e : params) {
            if (e.getValue() instanceof BasicBinary) return true;
        }
        return false;
    }

    private String encodedForm() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params) {
            if (e.getValue() instanceof BasicBinary) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode((String) e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private byte[] multipart() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> e : params) {
            out.write(("--" + BOUNDARY + "\r\n").getBytes(StandardCharsets.UTF_8));
            if (e.getValue() instanceof BasicBinary) {
                BasicBinary b = (BasicBinary) e.getValue();
                out.write(("Content-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + b.getFileName()
                        + "\"\r\nContent-Type: " + b.getMimeType() + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(b.getBytes());
            } else {
                out.write(("Content-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n" + e.getValue())
                        .getBytes(StandardCharsets.UTF_8));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /** Runs the request on the calling thread; throws on a network error. */
    Response<T> execute() throws IOException {
        long start = System.currentTimeMillis();
        boolean bodyless = method == RequestMethod.GET || method == RequestMethod.HEAD || method == RequestMethod.DELETE;
        String target = url;
        if (bodyless && !params.isEmpty()) {
            target += (url.contains("?") ? "&" : "?") + encodedForm();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(30000);
        c.setRequestMethod(method.name());
        if (!bodyless) {
            byte[] body;
            if (hasBinary()) {
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                body = multipart();
            } else {
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                body = encodedForm().getBytes(StandardCharsets.UTF_8);
            }
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body);
            }
        }
        int code = c.getResponseCode();
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) data.write(buf, 0, n);
            in.close();
        }
        c.disconnect();
        byte[] bytes = data.toByteArray();
        T result = code < 400 && method != RequestMethod.HEAD ? parse(bytes) : null;
        return new Response<>(this, code, bytes, result, System.currentTimeMillis() - start);
    }
}

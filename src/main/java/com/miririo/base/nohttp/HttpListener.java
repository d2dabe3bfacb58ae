package com.miririo.base.nohttp;

import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;

/**
 * CallServer 请求结果回调
 */
public interface HttpListener<T> {
    void onSucceed(int what, Response<T> response) throws JSONException;

    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) throws JSONException;
}

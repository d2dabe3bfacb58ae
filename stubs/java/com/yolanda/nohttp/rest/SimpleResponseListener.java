// Stand-in for the NoHttp library: a listener with empty callbacks to override.
package com.yolanda.nohttp.rest;

public class SimpleResponseListener<T> implements OnResponseListener<T> {
    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
    }

    @Override
    public void onFinish(int what) {
    }
}

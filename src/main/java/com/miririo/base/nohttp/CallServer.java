package com.miririo.base.nohttp;

import android.app.Activity;
import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

/**
 * 请求队列的单例；isLoading 时显示等待框
 */
public class CallServer {
    private static CallServer instance;
    private final RequestQueue queue = NoHttp.newRequestQueue();

    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    public <T> void add(Context context, int what, final Request<T> request, final HttpListener<T> listener,
                        final boolean canCancel, boolean isLoading) {
        final SVProgressHUD hud = isLoading && context instanceof Activity ? new SVProgressHUD(context) : null;
        queue.add(what, request, new OnResponseListener<T>() {
            @Override
            public void onStart(int what) {
                if (hud != null) {
                    hud.showWithStatus("加载中...");
                }
            }

            @Override
            public void onSucceed(int what, Response<T> response) {
                try {
                    listener.onSucceed(what, response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                try {
                    listener.onFailed(what, url, tag, exception, responseCode, networkMillis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(int what) {
                if (hud != null) {
                    hud.dismissImmediately();
                }
            }
        });
    }
}

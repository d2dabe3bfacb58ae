package com.miririo.trafficartisan.http;

import android.content.Context;

import com.miririo.base.utils.DataUtil;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.Map;

/**
 * 网络请求入口：参数请求（加签名）、不加签名的参数请求、文件上传，结果在主线程回调
 */
public class NetWorkStringRequest {
    private static NetWorkStringRequest instance;
    private final RequestQueue queue = NoHttp.newRequestQueue();

    public static synchronized NetWorkStringRequest getRequestInstance() {
        if (instance == null) {
            instance = new NetWorkStringRequest();
        }
        return instance;
    }

    public Request<String> AddNetWorkStringRequest(Context context, int what, String url, Map<String, String> paramMap,
                                                   RequestMethod method, OnNetWorkResponse response) {
        Request<String> request = NoHttp.createStringRequest(url, method);
        DataUtil.requestDateContrl(paramMap, request);
        queue.add(what, request, new Listener(response));
        return request;
    }

    //不加签名，参数原样发出
    public void AddNetWorkStringRequestNos(Context context, int what, String url, Map<String, String> paramMap,
                                           RequestMethod method, OnNetWorkResponse response) {
        Request<String> request = NoHttp.createStringRequest(url, method);
        request.add(paramMap);
        queue.add(what, request, new Listener(response));
    }

    //上传一个文件，表单字段名 file
    public void AddNetWorkFileRequest(Context context, int what, String url, File file,
                                      RequestMethod method, OnNetWorkResponse response) {
        Request<String> request = NoHttp.createStringRequest(url, method);
        request.add("file", new FileBinary(file));
        queue.add(what, request, new Listener(response));
    }

    private static class Listener implements OnResponseListener<String> {
        private final OnNetWorkResponse response;

        Listener(OnNetWorkResponse response) {
            this.response = response;
        }

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> r) {
            if (r.responseCode() == 200) {
                response.onSuccess(what, r);
            } else {
                response.onResponseCodeError(r.responseCode(), what, r);
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            response.onFailed(what, url, tag, exception, responseCode, networkMillis);
        }

        @Override
        public void onFinish(int what) {
        }
    }

    public interface OnNetWorkResponse {
        void onSuccess(int what, Response<String> response);

        void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

        void onResponseCodeError(int responseCode, int what, Response<String> response);
    }
}

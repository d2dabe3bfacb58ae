// Stand-in for the NoHttp library: creates requests and request queues (real HTTP over HttpURLConnection).
package com.yolanda.nohttp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

import java.nio.charset.StandardCharsets;

public final class NoHttp {
    private static Context context;

    private NoHttp() {
    }

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static Request<String> createStringRequest(String url) {
        return createStringRequest(url, RequestMethod.GET);
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method) {
            @Override
            public String parse(byte[] body) {
                return new String(body, StandardCharsets.UTF_8);
            }
        };
    }

    public static Request<Bitmap> createImageRequest(String url) {
        return new Request<Bitmap>(url, RequestMethod.GET) {
            @Override
            public Bitmap parse(byte[] body) {
                return BitmapFactory.decodeByteArray(body, 0, body.length);
            }
        };
    }
}

// Stand-in for the NoHttp library: runs queued requests one at a time on a worker thread and
// delivers their results on the main thread.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) return;
                Response<T> response = null;
                Exception error = null;
                try {
                    response = request.execute();
                } catch (Exception e) {
                    error = e;
                }
                final Response<T> r = response;
                final Exception ex = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (request.isCanceled()) return;
                        if (ex != null) {
                            listener.onFailed(what, request.url(), request.getTag(), ex, -1, 0);
                        } else {
                            listener.onSucceed(what, r);
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    public void stop() {
        worker.shutdown();
    }
}

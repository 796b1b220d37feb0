// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.client;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Base of producer and consumer: one background thread for the asynchronous and one-way calls.
public abstract class DmsClient {
    protected ExecutorService executor;

    public void start() {
        executor = Executors.newSingleThreadExecutor();
    }

    public void stop() {
        executor.shutdown();
    }

    protected <T> void async(Callable<T> work, DmsBlockedCallBack<T> callBack) {
        executor.execute(() -> {
            T result;
            try {
                result = work.call();
            } catch (Throwable e) {
                callBack.fail(e);
                return;
            }
            callBack.success(result);
        });
    }
}

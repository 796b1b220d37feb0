// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.client;

import java.util.concurrent.CompletableFuture;

public class DmsRequestFuture<T> extends CompletableFuture<T> {
    public void success(T data) {
        complete(data);
    }

    public void fail(Throwable e) {
        completeExceptionally(e);
    }
}

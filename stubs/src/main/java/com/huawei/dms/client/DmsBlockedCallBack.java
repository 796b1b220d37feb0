// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.client;

public interface DmsBlockedCallBack<T> {
    void success(T data);

    void fail(Throwable e);
}

// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.client.entity;

public class DmsConsumeResult {
    private final String handler;

    public DmsConsumeResult(String handler) {
        this.handler = handler;
    }

    public String getHandler() {
        return handler;
    }
}

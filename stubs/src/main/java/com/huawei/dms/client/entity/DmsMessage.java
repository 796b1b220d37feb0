// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.client.entity;

public class DmsMessage {
    private byte[] body;

    public void setBody(byte[] body) {
        this.body = body;
    }
}

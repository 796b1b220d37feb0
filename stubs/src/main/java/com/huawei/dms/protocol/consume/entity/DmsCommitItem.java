// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.protocol.consume.entity;

public class DmsCommitItem {
    private String handler;

    private boolean status;

    public DmsCommitItem() {
    }

    public DmsCommitItem(String handler, boolean status) {
        this.handler = handler;
        this.status = status;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}

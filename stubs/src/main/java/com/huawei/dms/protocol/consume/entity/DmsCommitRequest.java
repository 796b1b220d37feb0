// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.protocol.consume.entity;

import java.util.List;

public class DmsCommitRequest {
    private List<DmsCommitItem> message;

    public List<DmsCommitItem> getMessage() {
        return message;
    }

    public void setMessage(List<DmsCommitItem> message) {
        this.message = message;
    }
}

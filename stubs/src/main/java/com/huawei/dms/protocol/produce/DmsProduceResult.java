// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.protocol.produce;

public class DmsProduceResult {
    private final String state;

    public DmsProduceResult(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}

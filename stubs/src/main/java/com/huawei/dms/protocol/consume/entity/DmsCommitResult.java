// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.protocol.consume.entity;

public class DmsCommitResult {
    private final int success;

    private final int fail;

    public DmsCommitResult(int success, int fail) {
        this.success = success;
        this.fail = fail;
    }

    public int getSuccess() {
        return success;
    }

    public int getFail() {
        return fail;
    }
}

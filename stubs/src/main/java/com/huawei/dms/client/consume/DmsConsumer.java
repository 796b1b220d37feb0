// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.client.consume;

import com.huawei.dms.client.DmsBlockedCallBack;
import com.huawei.dms.client.entity.DmsConsumeResult;
import com.huawei.dms.protocol.consume.entity.DmsCommitRequest;
import com.huawei.dms.protocol.consume.entity.DmsCommitResult;

import java.util.List;

public interface DmsConsumer {
    void start();

    void stop();

    List<DmsConsumeResult> consume(String queueId, String groupId);

    void consumeAsyn(String queueId, String groupId, DmsBlockedCallBack<List<DmsConsumeResult>> callBack);

    DmsCommitResult commit(String queueId, String groupId, DmsCommitRequest request);

    void commitAsyn(String queueId, String groupId, DmsCommitRequest request, DmsBlockedCallBack<DmsCommitResult> callBack);
}

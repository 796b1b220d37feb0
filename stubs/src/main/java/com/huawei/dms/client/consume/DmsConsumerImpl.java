// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.client.consume;

import com.huawei.dms.client.DmsBlockedCallBack;
import com.huawei.dms.client.DmsClient;
import com.huawei.dms.client.DmsQueueService;
import com.huawei.dms.client.entity.DmsConsumeResult;
import com.huawei.dms.protocol.consume.entity.DmsCommitRequest;
import com.huawei.dms.protocol.consume.entity.DmsCommitResult;

import java.util.List;

public class DmsConsumerImpl extends DmsClient implements DmsConsumer {
    @Override
    public List<DmsConsumeResult> consume(String queueId, String groupId) {
        return DmsQueueService.consume(queueId, groupId);
    }

    @Override
    public void consumeAsyn(String queueId, String groupId, DmsBlockedCallBack<List<DmsConsumeResult>> callBack) {
        async(() -> consume(queueId, groupId), callBack);
    }

    @Override
    public DmsCommitResult commit(String queueId, String groupId, DmsCommitRequest request) {
        return DmsQueueService.commit(queueId, groupId, request);
    }

    @Override
    public void commitAsyn(String queueId, String groupId, DmsCommitRequest request, DmsBlockedCallBack<DmsCommitResult> callBack) {
        async(() -> commit(queueId, groupId, request), callBack);
    }
}

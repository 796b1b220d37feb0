// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.client.produce;

import com.huawei.dms.client.DmsBlockedCallBack;
import com.huawei.dms.client.DmsClient;
import com.huawei.dms.client.DmsQueueService;
import com.huawei.dms.client.entity.DmsMessage;
import com.huawei.dms.protocol.produce.DmsProduceResult;

import java.util.List;

public class DmsProducerImpl extends DmsClient implements DmsProducer {
    @Override
    public List<DmsProduceResult> produce(String queueId, List<DmsMessage> messages) {
        return DmsQueueService.produce(queueId, messages);
    }

    @Override
    public void produceAsyn(String queueId, List<DmsMessage> messages, DmsBlockedCallBack<List<DmsProduceResult>> callBack) {
        async(() -> produce(queueId, messages), callBack);
    }

    @Override
    public void produceOneWay(String queueId, List<DmsMessage> messages) {
        executor.execute(() -> produce(queueId, messages));
    }
}

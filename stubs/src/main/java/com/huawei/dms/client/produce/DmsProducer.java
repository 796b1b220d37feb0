// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.client.produce;

import com.huawei.dms.client.DmsBlockedCallBack;
import com.huawei.dms.client.entity.DmsMessage;
import com.huawei.dms.protocol.produce.DmsProduceResult;

import java.util.List;

public interface DmsProducer {
    void start();

    void stop();

    List<DmsProduceResult> produce(String queueId, List<DmsMessage> messages);

    void produceAsyn(String queueId, List<DmsMessage> messages, DmsBlockedCallBack<List<DmsProduceResult>> callBack);

    void produceOneWay(String queueId, List<DmsMessage> messages);
}

/*
 * Reads messages from a queue for a consumer group and acknowledges each one by committing its
 * handler with status true, either blocking or through callbacks. Each method builds its own
 * consumer, starts it before any request and stops it at the end. Both methods commit with the
 * same queueId and groupId they used to consume. The asynchronous path chains the commit inside
 * the consume callback and parks the caller on a future that completes only once both steps finish
 * or one fails.
 */
package com.huawei.dms.client.demo.consume;

import com.huawei.dms.client.DmsBlockedCallBack;
import com.huawei.dms.client.DmsRequestFuture;
import com.huawei.dms.client.consume.DmsConsumer;
import com.huawei.dms.client.consume.DmsConsumerImpl;
import com.huawei.dms.client.entity.DmsConsumeResult;
import com.huawei.dms.protocol.consume.entity.DmsCommitItem;
import com.huawei.dms.protocol.consume.entity.DmsCommitRequest;
import com.huawei.dms.protocol.consume.entity.DmsCommitResult;

import java.util.ArrayList;
import java.util.List;

public class DmsConsumerDemo {

    private String queueId;

    private String groupId;

    public DmsConsumerDemo(String queueId, String groupId) {
        this.queueId = queueId;
        this.groupId = groupId;
    }

    public void testConsume() {

        System.out.println("start to consume msg.");

        // 创建consumer
        DmsConsumer consumer = new DmsConsumerImpl();
        consumer.start();

        try {
            // 同步消费消息
            List<DmsConsumeResult> records = consumer.consume(queueId, groupId);

            // A null or empty batch sends no commit; the message only prints, and nothing retries
            // here.
            if (records == null || records.size() == 0) {
                System.out.println("consume no message, try again.");
            } else {
                // 同步提交记录
                DmsCommitRequest commitRequest = new DmsCommitRequest();
                List<DmsCommitItem> messages = new ArrayList<>();
                // Every received handler becomes one commit item marked true, so three records
                // yield a request with three items.
                for (DmsConsumeResult record : records) {
                    System.out.println(record.getHandler());
                    DmsCommitItem commitItem = new DmsCommitItem();
                    commitItem.setHandler(record.getHandler());
                    commitItem.setStatus(true);
                    messages.add(commitItem);
                }
                commitRequest.setMessage(messages);
                DmsCommitResult commitResult = consumer.commit(queueId, groupId, commitRequest);
                System.out.println("succeed:" + commitResult.getSuccess() + " fail:" + commitResult.getFail());
            }
        } finally {
            // Runs even when consume or commit throws, so the consumer is stopped before the
            // exception reaches the caller.
            consumer.stop();
        }
    }

    public void testConsumeAsyn() {
        // 创建consumer
        DmsConsumer consumer = new DmsConsumerImpl();
        consumer.start();

        // Completed by whichever callback finishes the chain; get below blocks until then.
        DmsRequestFuture<String> future = new DmsRequestFuture<>();
        // 异步消费消息
        consumer.consumeAsyn(queueId, groupId, new DmsBlockedCallBack<List<DmsConsumeResult>>() {

            @Override
            public void success(List<DmsConsumeResult> data) {
                // 异步提交记录
                DmsCommitRequest commitRequest = new DmsCommitRequest();
                List<DmsCommitItem> messages = new ArrayList<>();
                // Items are built before the empty check; on an empty list this loop adds nothing.
                for (DmsConsumeResult res : data) {
                    System.out.println(res.getHandler());
                    messages.add(new DmsCommitItem(res.getHandler(), true));
                }

                if (data.isEmpty()) {
                    System.out.println("consume no messages.");
                    // Completes the future directly, because no commit callback will follow.
                    future.success("success");
                    return;
                }

                commitRequest.setMessage(messages);
                consumer.commitAsyn(queueId, groupId, commitRequest, new DmsBlockedCallBack<DmsCommitResult>() {
                    @Override
                    public void success(DmsCommitResult data) {
                        System.out.println("succeed:" + data.getSuccess() + " fail:" + data.getFail());
                        future.success("success");
                    }

                    @Override
                    public void fail(Throwable e) {
                        future.fail(e);
                    }
                });
            }

            @Override
            public void fail(Throwable e) {
                e.printStackTrace();
                future.fail(e);
            }
        });

        try {
            // Failures delivered through future.fail are printed here, and the consumer is stopped
            // afterwards.
            future.get();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        consumer.stop();
    }
}

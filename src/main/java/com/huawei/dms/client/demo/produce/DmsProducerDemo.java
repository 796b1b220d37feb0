/*
 * Sends ten text messages to one queue in three ways: a blocking call that returns per-message
 * results, a callback call whose completion is awaited through a future, and a one-way call that
 * returns nothing. Each method creates, starts and stops its own producer, and builds its batch
 * before sending.
 */
package com.huawei.dms.client.demo.produce;

import com.huawei.dms.client.DmsBlockedCallBack;
import com.huawei.dms.client.DmsRequestFuture;
import com.huawei.dms.client.entity.DmsMessage;
import com.huawei.dms.client.produce.DmsProducer;
import com.huawei.dms.client.produce.DmsProducerImpl;
import com.huawei.dms.protocol.produce.DmsProduceResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DmsProducerDemo {

    private String queueId;

    public DmsProducerDemo(String queueId) {
        this.queueId = queueId;
    }

    public void testProduce() {

        System.out.println("start to produce msg.");

        // 创建producer
        DmsProducer producer = new DmsProducerImpl();
        producer.start();

        List<DmsMessage> messages = new ArrayList<>();
        // Bodies run from "Hello DMS syn produce: 0" to "...: 9" and are encoded with the platform
        // default charset by getBytes().
        int messageNum = 10;
        for (int i = 0; i < messageNum; i++) {
            DmsMessage record = new DmsMessage();
            record.setBody(("Hello DMS syn produce: " + i).getBytes());
            messages.add(record);
        }

        // 同步发送消息
        try {
            // The whole list goes out in one call; one state is printed for each returned result.
            List<DmsProduceResult> result = producer.produce(queueId, messages);
            result.forEach(r -> {
                System.out.println(r.getState());
            });
        } catch (Throwable t) {
            // The failure is only printed, so stop still runs and the caller carries on.
            t.printStackTrace();
        }

        producer.stop();
    }

    public void testProduceAsync() {
        // 创建producer
        DmsProducer producer = new DmsProducerImpl();
        producer.start();

        List<DmsMessage> messages = new ArrayList<>();
        int messageNum = 10;
        for (int i = 0; i < messageNum; i++) {
            DmsMessage record = new DmsMessage();
            record.setBody(("Hello DMS asyn produce: " + i).getBytes());
            messages.add(record);
        }

        // 异步发送消息
        DmsRequestFuture<String> future = new DmsRequestFuture<>();
        producer.produceAsyn(queueId, messages, new DmsBlockedCallBack<List<DmsProduceResult>>() {
            @Override
            public void success(List<DmsProduceResult> data) {
                for (DmsProduceResult res : data) {
                    System.out.println(res.getState());
                }
                // Releases the get below once every result has been printed.
                future.success("success");
            }
            @Override
            public void fail(Throwable e) {
                future.fail(e);
            }
        });

        try {
            // Blocks until a callback completes the future; a failure passed to fail is printed
            // here.
            future.get();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        producer.stop();
    }

    public void testOnewayProduce() {
        // 创建producer
        DmsProducer producer = new DmsProducerImpl();
        producer.start();

        List<DmsMessage> messages = new ArrayList<>();
        int messageNum = 10;
        for (int i = 0; i < messageNum; i++) {
            DmsMessage record = new DmsMessage();
            record.setBody(("Hello DMS oneway produce: " + i).getBytes());
            messages.add(record);
        }

        // oneway发送消息
        producer.produceOneWay(queueId, messages);

        try {
            // Waits one second before stopping, since the one-way call gives nothing to wait on.
            TimeUnit.SECONDS.sleep(1);
        } catch (InterruptedException e) {
            // An interrupt is printed and the producer is still stopped.
            e.printStackTrace();
        }

        producer.stop();
    }

}

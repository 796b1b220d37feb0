/*
 * Runs a demo that sends messages to the queue named by the first argument, then consumes and
 * commits them for the group named by the second.
 */
package com.huawei.dms.client.demo;

import com.huawei.dms.client.demo.consume.DmsConsumerDemo;
import com.huawei.dms.client.demo.produce.DmsProducerDemo;

public class DmsTcpDemoClient {
    public static void main(String[] args) {
        if (args.length != 2) {
            System.out.println("Usage: bash dms_tcp_demo.sh queueId groupId");
            return;
        }
        try {
            DmsProducerDemo producer = new DmsProducerDemo(args[0]);
            producer.testProduce();

            DmsConsumerDemo consumer = new DmsConsumerDemo(args[0], args[1]);
            consumer.testConsume();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Exits with status 0 even after a caught failure.
        System.exit(0);
    }
}

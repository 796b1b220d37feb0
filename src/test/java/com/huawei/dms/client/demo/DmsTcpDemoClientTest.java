/*
 * Runs the demo producer and consumer against the queue service and checks the exact lines they
 * print, as captured by printed. The service keeps queues, group offsets and uncommitted handlers
 * in static maps that every test in the process shares, so each test uses its own queue id.
 */
package com.huawei.dms.client.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.dms.client.demo.consume.DmsConsumerDemo;
import com.huawei.dms.client.demo.produce.DmsProducerDemo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DmsTcpDemoClientTest {
    private static final List<String> TEN_STATES = Collections.nCopies(10, "SUCCESS");

    /**
     * Captures System.out while job runs and restores it in finally, even if job throws, then
     * returns the output split into lines without terminators.
     */
    private static List<String> printed(Runnable job) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            job.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString().lines().collect(Collectors.toList());
    }

    @Test
    void mainWithWrongArgumentsPrintsUsage() {
        assertEquals(List.of("Usage: bash dms_tcp_demo.sh queueId groupId"),
                printed(() -> DmsTcpDemoClient.main(new String[] {"q"})));
    }

    @Test
    void produceThenConsumeCommitsAllTen() {
        List<String> lines = printed(() -> {
            new DmsProducerDemo("mainQueue").testProduce();
            new DmsConsumerDemo("mainQueue", "g1").testConsume();
        });
        // Expects 23 lines: a produce header, 10 states, a consume header, 10 message lines that
        // must all differ, and the summary.
        assertEquals(23, lines.size());
        assertEquals("start to produce msg.", lines.get(0));
        assertEquals(TEN_STATES, lines.subList(1, 11));
        assertEquals("start to consume msg.", lines.get(11));
        assertEquals(10, new HashSet<>(lines.subList(12, 22)).size());
        assertEquals("succeed:10 fail:0", lines.get(22));
        // Consuming again with g1 gets nothing, because that group's offset already sits at the
        // end of the queue.
        assertEquals(List.of("start to consume msg.", "consume no message, try again."),
                printed(new DmsConsumerDemo("mainQueue", "g1")::testConsume));
    }

    @Test
    void asyncAndOnewayProduceReachTheQueueForEveryGroup() {
        DmsProducerDemo producer = new DmsProducerDemo("asyncQueue");
        // Twenty messages reach the queue, as the later consume shows, but only ten SUCCESS lines
        // appear, so just one of the two calls prints states.
        assertEquals(TEN_STATES, printed(() -> {
            producer.testProduceAsync();
            producer.testOnewayProduce();
        }));
        DmsConsumerDemo consumer = new DmsConsumerDemo("asyncQueue", "g1");
        List<String> lines = printed(consumer::testConsumeAsyn);
        assertEquals(21, lines.size());
        assertEquals("succeed:20 fail:0", lines.get(20));
        assertEquals(List.of("consume no messages."), printed(consumer::testConsumeAsyn));
        // Group g2 has its own offset, which starts at 0, so it reads all 20 messages of the queue
        // again.
        lines = printed(new DmsConsumerDemo("asyncQueue", "g2")::testConsume);
        assertEquals("succeed:20 fail:0", lines.get(lines.size() - 1));
    }
}

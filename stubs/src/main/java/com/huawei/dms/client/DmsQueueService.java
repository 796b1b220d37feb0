// Stand-in for the message-queue client library and its service, kept in memory.
package com.huawei.dms.client;

import com.huawei.dms.client.entity.DmsConsumeResult;
import com.huawei.dms.client.entity.DmsMessage;
import com.huawei.dms.protocol.consume.entity.DmsCommitItem;
import com.huawei.dms.protocol.consume.entity.DmsCommitRequest;
import com.huawei.dms.protocol.consume.entity.DmsCommitResult;
import com.huawei.dms.protocol.produce.DmsProduceResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

// The queue service that every producer and consumer of the process shares.
public final class DmsQueueService {
    private static final Map<String, List<DmsMessage>> QUEUES = new HashMap<>();

    // Keyed by (queueId, groupId): how far the group has read, and the handlers it has not committed.
    private static final Map<List<String>, Integer> OFFSETS = new HashMap<>();

    private static final Map<List<String>, Set<String>> HANDED = new HashMap<>();

    public static synchronized List<DmsProduceResult> produce(String queueId, List<DmsMessage> messages) {
        QUEUES.computeIfAbsent(queueId, k -> new ArrayList<>()).addAll(messages);
        List<DmsProduceResult> results = new ArrayList<>();
        // Every message gets the fixed state SUCCESS, and no send can fail here, unlike a send to
        // the remote queue service.
        messages.forEach(m -> results.add(new DmsProduceResult("SUCCESS")));
        return results;
    }

    public static synchronized List<DmsConsumeResult> consume(String queueId, String groupId) {
        List<String> key = List.of(queueId, groupId);
        List<DmsMessage> queue = QUEUES.getOrDefault(queueId, List.of());
        Set<String> handed = HANDED.computeIfAbsent(key, k -> new HashSet<>());
        List<DmsConsumeResult> results = new ArrayList<>();
        for (int i = OFFSETS.getOrDefault(key, 0); i < queue.size(); i++) {
            String handler = UUID.randomUUID().toString();
            handed.add(handler);
            results.add(new DmsConsumeResult(handler));
        }
        OFFSETS.put(key, queue.size());
        return results;
    }

    public static synchronized DmsCommitResult commit(String queueId, String groupId, DmsCommitRequest request) {
        Set<String> handed = HANDED.getOrDefault(List.of(queueId, groupId), new HashSet<>());
        int success = 0;
        for (DmsCommitItem item : request.getMessage()) {
            if (item.isStatus() && handed.remove(item.getHandler())) {
                success++;
            }
        }
        return new DmsCommitResult(success, request.getMessage().size() - success);
    }
}

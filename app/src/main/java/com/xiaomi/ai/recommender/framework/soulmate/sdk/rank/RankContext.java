/*
 * Mutable per-request state that MessageScorer's steps read and replace: request id, timestamp,
 * candidate records, debug log and experiment parameters, with Lombok generating accessors.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.rank;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class RankContext {
    private String sortId;
    private long timestamp;
    private List<MessageRecord> messages;
    private List<MessageRecord> candidateMessages;
    private Debug debug = Debug.newLog();
    /**
     * Starts empty, so parameter lookups use their defaults until preProcess finds values.
     */
    private Map<String, String> expParams = new HashMap<>();
}

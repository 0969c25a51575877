/*
 * Keeps a per-scene record of first-ranked messages in a local key-value store, and splits ranked
 * message lists into percentile levels. updateFirstRankMsg writes the scene map as JSON with a
 * one-day expiry argument. getLastHourFirstRankMsg reads that map back and keeps only values newer
 * than an hour before the given time. getMessageLevel uses getPercentileIndex to turn percentiles
 * into cut-off positions in the sorted list.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import app.json.GsonHolder;
import app.lunar.Pair2;

import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;

import org.apache.commons.collections.MapUtils;
import app.zalneza.util.ListUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings({"all"})
public class ScoreUtils {

    private static final String FIRST_RANK_MESSAGE_KEY = "first_rank_messages";
    private static final long A_DAY_IN_SECONDS = 24 * 3600;
    private static final long AN_HOUR_IN_MILLIS = 1000 * 3600;

    private static final Type MAP_STRING_SET_TYPE = new TypeToken<Map<String, Set<Long>>>() {
    }.getType();

    public static void updateFirstRankMsg(Map<String, Set<Long>> scenes2MsgId, LocalKvStore cache) {
        // A null or empty map writes nothing, so the map stored earlier stays in place until it
        // expires.
        if (MapUtils.isNotEmpty(scenes2MsgId)) {
            cache.set(FIRST_RANK_MESSAGE_KEY, GsonHolder.defaultGson.toJson(scenes2MsgId), A_DAY_IN_SECONDS);
            LogUtil.info("Succeed to update first rank message!");
        }
    }

    /**
     * Pairs each message with the index of the first percentile bucket that contains its position.
     */
    public static List<Pair2<MessageRecord, Integer>> getMessageLevel(
        List<MessageRecord> messages, List<Integer> percentiles) {

        final List<Integer> percentileIndices = ScoreUtils.getPercentileIndex(messages, percentiles);
        final List<Pair2<MessageRecord, Integer>> result = new ArrayList<>();

        // With 8 messages and percentiles 25, 50, 100, the cut-offs are 1, 3 and 7. Positions 0-1
        // get level 0, positions 2-3 get level 1, and positions 4-7 get level 2. Percentiles
        // should be in ascending order. A position past the last cut-off, as when the last
        // percentile is under 100, gets no pair at all.
        for (int i = 0; i < messages.size(); ++i) {
            boolean hasNext = true;
            for (int j = 0; hasNext && j < percentileIndices.size(); ++j) {
                if (i <= percentileIndices.get(j)) {
                    result.add(Pair2.of(messages.get(i), j));
                    hasNext = false;
                }
            }
        }
        return result;
    }

    public static List<Integer> getPercentileIndex(
        List<MessageRecord> sortedMsgs, List<Integer> percentile) {

        final List<Integer> percentileIndex = new ArrayList<>();
        for (int ptile : percentile) {
            // The cut-off is ceil(p / 100 * n) - 1, the last zero-based position inside the top p
            // percent. Percentile 0, or an empty list, yields -1.
            percentileIndex.add(
                (int) (Math.ceil((double) ptile / 100 * sortedMsgs.size()) - 1));
        }
        return percentileIndex;
    }

    public static Map<String, Set<Long>> getLastHourFirstRankMsg(LocalKvStore kvStore, Long currentTime) {
        String firstRankMsgStr = Optional.ofNullable(kvStore.get(FIRST_RANK_MESSAGE_KEY)).orElse("");
        if (StringUtils.isNotEmpty(firstRankMsgStr)) {
            Map<String, Set<Long>> firstRankMsgId = GsonHolder.defaultGson.fromJson(firstRankMsgStr, MAP_STRING_SET_TYPE);
            if (MapUtils.isNotEmpty(firstRankMsgId)) {
                // The stored Long values are compared as millisecond times, so currentTime must be
                // in milliseconds too. Values at or before the one-hour cut-off are dropped, and
                // scenes left empty are removed.
                long lastAnHour = currentTime - AN_HOUR_IN_MILLIS;
                return firstRankMsgId.entrySet().stream().map(scene2Msgs -> {
                    scene2Msgs.setValue(scene2Msgs.getValue().stream().filter(ts -> ts > lastAnHour).collect(Collectors.toSet()));
                    return scene2Msgs;
                }).filter(scene2msgIds -> !scene2msgIds.getValue().isEmpty())
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            } else {
                return MapUtils.EMPTY_MAP;
            }
        }
        return MapUtils.EMPTY_MAP;
    }
}

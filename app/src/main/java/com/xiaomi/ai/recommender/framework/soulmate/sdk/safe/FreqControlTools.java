/*
 * Rate-limits a trigger with a cap on sends per calendar day and a minimum gap between sends. It
 * keeps one Gson-serialized Record per trigger in LocalKvStore under "freq_control_" plus the
 * trigger key. The record is read and checked, and it is written back only when the check passes.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.safe;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;

import app.util.Logger;

import org.apache.commons.lang3.StringUtils;

public class FreqControlTools {
    public static final String TAG = "FreqControlTools";

    /**
     * Gson maps stored JSON by these field names, so renaming a field makes old records read back
     * with 0 or null in it.
     */
    public static class Record {
        long todayCnt;
        long lastTime;
        String lastDate;
    }

    public static final String FREQ_CONTROL_PREFIX = "freq_control_";

    public static boolean checkDailyCntAndMinGap(String tag, String triggerKey, long now, LocalKvStore kvStore,
                                                 final ClientProxy clientProxy, int maxDailyCnt, int minGapSeconds) {
        String lastKey = FREQ_CONTROL_PREFIX + triggerKey;
        String lastRecordStr = kvStore.get(lastKey);
        Record record;
        String today = DateUtils.toYearMonthDay(now);
        if (StringUtils.isNotEmpty(lastRecordStr)) {
            try {
                record = GsonHolder.defaultGson.fromJson(lastRecordStr, Record.class);
            } catch (Throwable th) {
                Logger.debug(TAG, triggerKey + "FreqControlTools parse gson error:" + lastRecordStr);
                record = new Record();
            }
        } else {
            record = new Record();
        }

        boolean shouldSend = false;
        // A stored date other than today passes at once and resets the count, whatever the gap. An
        // absent or unparseable record has a null lastDate, so it passes too. On the same day with
        // maxDailyCnt 3, todayCnt 3 fails; todayCnt 2 passes only if now − lastTime ≥
        // minGapSeconds, and then 3 is stored. now and lastTime are compared directly with
        // minGapSeconds, so all three must be in one unit.
        if (!StringUtils.equals(record.lastDate, today)) {
            shouldSend = true;
            //跨天日期计数置0
            record.todayCnt = 0;
        } else if (record.todayCnt >= maxDailyCnt) {
            Logger.debug(TAG, triggerKey + "FreqControlTools not pass for daily cnt:" + record.todayCnt);
        } else if (now - record.lastTime < minGapSeconds) {
            Logger.debug(TAG, triggerKey + "FreqControlTools not pass for time gap only:" + (now - record.lastTime));
        } else {
            shouldSend = true;
        }

        if (shouldSend) {
            record.lastTime = now;
            record.todayCnt += 1;
            record.lastDate = today;
            String jsonStr = GsonHolder.defaultGson.toJson(record);
            kvStore.set(lastKey, jsonStr, 0L);
        }
        return shouldSend;
    }
}

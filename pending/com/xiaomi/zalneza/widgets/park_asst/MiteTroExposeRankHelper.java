/*
 * Rewrites a displayed parking-assistant message's scoring periods and stores it again, choosing
 * scores from the action status. updateMessageRank moves the work to a worker thread and maps five
 * known status strings onto three rewrites; any other value is ignored. Each rewrite copies the
 * message record, replaces all its periods with a single new period, keeps the display status and
 * inserts the result into MessageRecordRepository.
 */
package com.xiaomi.zalneza.widgets.park_asst;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;

/**
 * 停车助手曝光工具类
 */
public class MiteTroExposeRankHelper {

    public static void updateMessageRank(DisplayMessageRecord displayMessageRecord, String actionStatus) {
        // The work is posted, so the insert may still be pending when this method returns.
        ThreadUtil.postOnWorkThread(() -> {
            Logger.info("ZalneZaEngine_MiteTroExposeRankHelper", "updateMessageRank actionStatus = " + actionStatus);
            // A switch on a null String throws NullPointerException, which here happens inside the
            // posted task rather than in the caller.
            switch (actionStatus) {
                // Both record statuses take the 95 high-score path, whether or not a position
                // exists.
                case "RECORD_AND_POSITION":
                case "RECORD_AND_NO_POSITION":
                    updateRecordStatusMessage(displayMessageRecord);
                    break;
                case "NO_RECORD_AND_POSITION":
                case "NO_RECORD_AND_NO_POSITION":
                    updateNoRecordStatusMessage(displayMessageRecord);
                    break;
                case "PARK_END":
                    updateParkEndStatusMessage(displayMessageRecord);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 没有拍照记录，不使用高分，默认分数60分
     */
    private static void updateNoRecordStatusMessage(DisplayMessageRecord displayMessageRecord) {
        // clearMessageRecordPeriods drops every existing period first, so the record ends with
        // exactly this one. That period keeps the record's own begin and end times, with highScore
        // -1 in place of 95.
        LocalMessageRecord localMessageRecord = new LocalMessageRecord(
                displayMessageRecord.getMessageRecord().toBuilder().clearMessageRecordPeriods()
                .addMessageRecordPeriods(MessageRecordPeriod.newBuilder()
                        .setHighScore(-1)
                        .setDefaultScore(60)
                        .setHighExposeCount(1)
                        .setBeginTime(displayMessageRecord.getMessageRecord().getBeginTime())
                        .setEndTime(displayMessageRecord.getMessageRecord().getEndTime())
                        .build())
                .build());
        // The display status is copied over so the inserted record keeps it.
        localMessageRecord.setStatus(displayMessageRecord.getStatus());
        MessageRecordRepository.Companion.getInstance().insert(localMessageRecord);
    }

    /**
     * 有拍照记录，高分95分曝光一次，默认分数60分
     */
    private static void updateRecordStatusMessage(DisplayMessageRecord displayMessageRecord) {
        LocalMessageRecord localMessageRecord = new LocalMessageRecord(
                displayMessageRecord.getMessageRecord().toBuilder().clearMessageRecordPeriods()
                .addMessageRecordPeriods(MessageRecordPeriod.newBuilder()
                        .setHighScore(95)
                        .setDefaultScore(60)
                        .setHighExposeCount(1)
                        .setBeginTime(displayMessageRecord.getMessageRecord().getBeginTime())
                        .setEndTime(displayMessageRecord.getMessageRecord().getEndTime())
                        .build())
                .build());
        localMessageRecord.setStatus(displayMessageRecord.getStatus());
        MessageRecordRepository.Companion.getInstance().insert(localMessageRecord);
    }

    /**
     * 停车结束，高分95分，只在接下来10秒内有效
     */
    private static void updateParkEndStatusMessage(DisplayMessageRecord displayMessageRecord) {
        // Unlike the other paths, the window starts now and lasts 10000 ms. For example,
        // currentTime 1,700,000,000,000 gives endTime 1,700,000,010,000. Default score and high
        // expose count are left unset here.
        long currentTime = System.currentTimeMillis();
        LocalMessageRecord localMessageRecord = new LocalMessageRecord(
                displayMessageRecord.getMessageRecord().toBuilder().clearMessageRecordPeriods()
                .addMessageRecordPeriods(MessageRecordPeriod.newBuilder()
                        .setHighScore(95)
                        .setBeginTime(currentTime)
                        .setEndTime(currentTime + 10000)
                        .build())
                .build());
        localMessageRecord.setStatus(displayMessageRecord.getStatus());
        MessageRecordRepository.Companion.getInstance().insert(localMessageRecord);
    }

}

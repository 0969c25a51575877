/*
 * Rewrites the ranking period of a park-assist message from the parking state reported for it,
 * then stores the result. Each update runs on a work thread and copies the message record. It
 * replaces all of that record's periods with one new MessageRecordPeriod, keeps the display
 * record's status, and hands the result to MessageRecordRepository's insert. The RECORD states get
 * high score 95 and the NO_RECORD states get -1, both over the message's own time span. Park-end
 * and get-off-reminder-done instead set 95 for a ten-second window starting now.
 */
package com.xiaomi.zalneza.widgets.park_asst.comm;

import android.text.format.DateUtils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;

public class MiteTroHighRankHelper {
    private static final String TAG = "ZalneZaEngine_MiteTroExposeRankHelper";

    /**
     * The switch runs inside the posted task. States are grouped by their RECORD or NO_RECORD part
     * whatever their POSITION part, and any other value changes nothing.
     */
    public static void updateMessageRank(DisplayMessageRecord displayMessageRecord, String actionStatus) {
        ThreadUtil.postOnWorkThread(() -> {
            Logger.info(TAG, "updateMessageRank actionStatus = " + actionStatus);
            switch (actionStatus) {
                case "PARK_END":
                    updateParkEndStatusMessage(displayMessageRecord);
                    break;

                case "RECORD_AND_NO_POSITION":
                case "RECORD_AND_POSITION":
                    updateRecordStatusMessage(displayMessageRecord);
                    break;

                case "NO_RECORD_AND_NO_POSITION":
                case "NO_RECORD_AND_POSITION":
                    updateNoRecordStatusMessage(displayMessageRecord);
                    break;

                default:
                    break;
            }
        });
    }

    /**
     * Keeps the message's own begin and end times, default score 60 and one high exposure. It
     * differs from updateRecordStatusMessage only in the high score, -1 instead of 95.
     */
    private static void updateNoRecordStatusMessage(DisplayMessageRecord displayMessageRecord) {
        LocalMessageRecord localMessageRecord = new LocalMessageRecord(displayMessageRecord.getMessageRecord().toBuilder()
                .clearMessageRecordPeriods()
                .addMessageRecordPeriods(
                        MessageRecordPeriod.newBuilder()
                                .setHighScore(-1)
                                .setDefaultScore(60)
                                .setHighExposeCount(1)
                                .setBeginTime(displayMessageRecord.getMessageRecord().getBeginTime())
                                .setEndTime(displayMessageRecord.getMessageRecord().getEndTime())
                                .build()
                ).build());
        localMessageRecord.setStatus(displayMessageRecord.getStatus());
        MessageRecordRepository.Companion.getInstance().insert(localMessageRecord);
    }

    private static void updateRecordStatusMessage(DisplayMessageRecord displayMessageRecord) {
        LocalMessageRecord localMessageRecord = new LocalMessageRecord(displayMessageRecord.getMessageRecord().toBuilder()
                .clearMessageRecordPeriods()
                .addMessageRecordPeriods(
                        MessageRecordPeriod.newBuilder()
                                .setHighScore(95)
                                .setDefaultScore(60)
                                .setHighExposeCount(1)
                                .setBeginTime(displayMessageRecord.getMessageRecord().getBeginTime())
                                .setEndTime(displayMessageRecord.getMessageRecord().getEndTime())
                                .build()
                ).build());
        localMessageRecord.setStatus(displayMessageRecord.getStatus());
        MessageRecordRepository.Companion.getInstance().insert(localMessageRecord);
    }

    private static void updateParkEndStatusMessage(DisplayMessageRecord displayMessageRecord) {
        // The window runs from now to now plus 10,000 ms; for example, now = 1,000,000 ends at
        // 1,010,000. Unlike the record states, it sets no default score or exposure count and
        // drops the message's original begin and end times.
        long currentTime = System.currentTimeMillis();
        long tenSecondLater = currentTime + DateUtils.SECOND_IN_MILLIS * 10;
        LocalMessageRecord localMessageRecord = new LocalMessageRecord(displayMessageRecord.getMessageRecord().toBuilder()
                .clearMessageRecordPeriods()
                .addMessageRecordPeriods(
                        MessageRecordPeriod.newBuilder()
                                .setHighScore(95)
                                .setBeginTime(currentTime)
                                .setEndTime(tenSecondLater)
                                .build()
                ).build());
        localMessageRecord.setStatus(displayMessageRecord.getStatus());
        MessageRecordRepository.Companion.getInstance().insert(localMessageRecord);
    }

    /**
     * Builds the same ten-second, score-95 period as the park-end case, but posts its own task
     * rather than going through updateMessageRank.
     */
    public static void updateGetOffReminderDoneMessage(DisplayMessageRecord displayMessageRecord) {
        ThreadUtil.postOnWorkThread(() -> {
            Logger.info(TAG, "updateGetOffReminderDoneMessage");
            long currentTime = System.currentTimeMillis();
            long tenSecondLater = currentTime + DateUtils.SECOND_IN_MILLIS * 10;
            LocalMessageRecord localMessageRecord = new LocalMessageRecord(displayMessageRecord.getMessageRecord().toBuilder()
                    .clearMessageRecordPeriods()
                    .addMessageRecordPeriods(
                            MessageRecordPeriod.newBuilder()
                                    .setHighScore(95)
                                    .setBeginTime(currentTime)
                                    .setEndTime(tenSecondLater)
                                    .build()
                    ).build());
            localMessageRecord.setStatus(displayMessageRecord.getStatus());
            MessageRecordRepository.Companion.getInstance().insert(localMessageRecord);
        });
    }
}

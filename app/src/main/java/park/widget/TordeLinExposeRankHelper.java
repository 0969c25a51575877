/*
 * Rewrites a card's message record so that it has one replacement period, then inserts it into the
 * local record repository with the card's rank as its status. The public entry points post this
 * work to a worker thread. updateMessageRank maps an action status string to one of the rewrite
 * variants, while updateGetOffDoneMessageAsync runs the get-off variant directly. The variants
 * differ in the period's scores and time window: some keep the record's own begin and end times,
 * and others open a ten-second window starting now.
 */
package park.widget;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;

import com.xiaomi.zalneza.util.ThreadUtil;

import zalneza.card.CardMessage;

import com.xiaomi.zalneza.entity.LocalMessageRecord;

import com.xiaomi.zalneza.storage.MessageRecordRepository;

import app.util.Logger;

public class TordeLinExposeRankHelper {

    /**
     * Drops all existing periods and adds one with high score 95, default score 60 and high expose
     * count 1, keeping the record's begin and end times.
     */
    @WorkerThread
    private static void updateRecordPositionMessage(@NonNull CardMessage card) {
        final MessageRecord record =
                card.getRecordMessage().toBuilder().clearMessageRecordPeriods().addMessageRecordPeriods(MessageRecordPeriod.newBuilder()
                        .setHighScore(95).setDefaultScore(60).setHighExposeCount(1)
                        .setBeginTime(card.getRecordMessage().getBeginTime()).setEndTime(card.getRecordMessage().getEndTime())
                        .build()).build();
        LocalMessageRecord entity = new LocalMessageRecord(record);
        entity.setStatus(card.getRank());
        MessageRecordRepository.Companion.getInstance().insert(entity);
    }

    /**
     * Builds the same period as updateRecordPositionMessage but with high score -1. Exceptions are
     * logged and swallowed here, so a failure does not escape into the worker task.
     */
    @WorkerThread
    private static void updateNoRecordMessage(@NonNull CardMessage card) {
        try {
            final MessageRecord record =
                    card.getRecordMessage().toBuilder().clearMessageRecordPeriods().addMessageRecordPeriods(MessageRecordPeriod.newBuilder()
                            .setHighScore(-1).setDefaultScore(60).setHighExposeCount(1)
                            .setBeginTime(card.getRecordMessage().getBeginTime()).setEndTime(card.getRecordMessage().getEndTime())
                            .build()).build();
            LocalMessageRecord entity = new LocalMessageRecord(record);
            entity.setStatus(card.getRank());
            MessageRecordRepository.Companion.getInstance().insert(entity);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_MiteTroExposeRankHelper",
                    "updateNoRecordStatusMessage error ", e);
        }
    }

    /**
     * The period runs from now to now + 10000 ms (ten seconds) with high score 95; default score
     * and expose count are left unset on the builder.
     */
    @WorkerThread
    private static void updateParkEndMessage(@NonNull CardMessage card) {
        final long now = System.currentTimeMillis();
        final MessageRecord record =
                card.getRecordMessage().toBuilder().clearMessageRecordPeriods().addMessageRecordPeriods(MessageRecordPeriod.newBuilder()
                        .setHighScore(95).setBeginTime(now).setEndTime(now + 10000L)
                        .build()).build();
        LocalMessageRecord entity = new LocalMessageRecord(record);
        entity.setStatus(card.getRank());
        MessageRecordRepository.Companion.getInstance().insert(entity);
    }

    /**
     * Builds the same ten-second, score-95 period as updateParkEndMessage; in this class it is
     * reached only through updateGetOffDoneMessageAsync.
     */
    private static void updateGetOffDoneMessage(CardMessage card) {
        Logger.info("ZalneZaEngine_MiteTroExposeRankHelper",
                "updateGetOffReminderDoneMessage");

        final long now = System.currentTimeMillis();
        final MessageRecord record =
                card.getRecordMessage().toBuilder().clearMessageRecordPeriods().addMessageRecordPeriods(MessageRecordPeriod.newBuilder()
                        .setHighScore(95).setBeginTime(now).setEndTime(now + 10000L)
                        .build()).build();
        LocalMessageRecord entity = new LocalMessageRecord(record);
        entity.setStatus(card.getRank());
        MessageRecordRepository.Companion.getInstance().insert(entity);
    }

    /**
     * Unrecognised statuses match no case and write nothing; a null actionStatus throws
     * NullPointerException at the string switch.
     */
    private static void updateMessageRank(String actionStatus, CardMessage card) {
        Logger.info("ZalneZaEngine_MiteTroExposeRankHelper",
                "updateMessageRank actionStatus = " + actionStatus);

        switch (actionStatus) {
            case "PARK_END":
                updateParkEndMessage(card);
                break;

            // Both record statuses get the same 95/60 period, whether or not a position is
            // present.
            case "RECORD_AND_POSITION":
            case "RECORD_AND_NO_POSITION":
                updateRecordPositionMessage(card);
                break;

            case "NO_RECORD_AND_POSITION":
            case "NO_RECORD_AND_NO_POSITION":
                updateNoRecordMessage(card);
                break;
        }
    }

    /**
     * The lambda keeps a reference to card and reads it later on the worker thread, so changes
     * made to the card before the task runs are seen.
     */
    public static void updateMessageRankAsync(@NonNull CardMessage card, String actionStatus) {
        ThreadUtil.postOnWorkThread(() -> {
            updateMessageRank(actionStatus, card);
        });
    }

    public static void updateGetOffDoneMessageAsync(@NonNull CardMessage cardMessage) {
        ThreadUtil.postOnWorkThread(() -> {
            updateGetOffDoneMessage(cardMessage);
        });
    }
}

package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * Received messages are stored, merged with the stored copies, and expired ones cleaned up.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageManagerTest {
    private static LocalMessageRecord record(String id, long endTime) {
        return new LocalMessageRecord(MessageRecord.newBuilder().setMessageId(id).setFeature("travel")
                .setTopicName("topic." + id).setBeginTime(0).setEndTime(endTime).build());
    }

    @Test
    public void receivedMessagesAreStoredMergedAndExpiredOnesDeleted() throws Exception {
        long now = System.currentTimeMillis();
        MessageRecordRepository repo = MessageRecordRepository.Companion.getInstance();
        LocalMessageRecord finished = record("done", now + 3_600_000);
        finished.setStatus(LocalMessageRecord.STATUS_FINISHED);
        finished.setExtra(new JSONObject().put("k", "old"));
        repo.insert(finished);
        repo.insert(record("gone", now + 3_600_000));

        MessageManager.INSTANCE.handleReceivedMessage(
                Arrays.asList(record("new", now + 3_600_000), record("done", now + 7_200_000), record("expired", now - 1000)),
                Collections.singletonList("gone"), Collections.emptyList());

        assertEquals(LocalMessageRecord.STATUS_FORMATTED, repo.queryById("new").getStatus());
        // the stored copy's finished status and local extra win over the new one
        assertEquals(LocalMessageRecord.STATUS_FINISHED, repo.queryById("done").getStatus());
        assertEquals("old", repo.queryById("done").getExtra("k"));
        assertEquals(now + 7_200_000, repo.queryById("done").getMessageRecord().getEndTime());
        assertNull(repo.queryById("gone"));
        assertNull(repo.queryById("expired"));
    }

    @Test
    public void aMessageFinishedAtOnceStaysFinishedWhenReceivedAgain() {
        long now = System.currentTimeMillis();
        MessageRecordRepository repo = MessageRecordRepository.Companion.getInstance();
        repo.insert(record("filled", now + 3_600_000));
        repo.markFinishImmediately("filled");

        MessageManager.INSTANCE.handleReceivedMessage(Collections.singletonList(record("filled", now + 3_600_000)),
                Collections.emptyList(), Collections.emptyList());

        assertEquals(LocalMessageRecord.STATUS_FINISH_IMMEDIATELY, repo.queryById("filled").getStatus());
    }
}

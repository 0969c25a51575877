package com.xiaomi.zalneza.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Message records stored, read by the filters' queries, updated and deleted through the repository.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRecordRepositoryTest {
    private static LocalMessageRecord record(String id, String feature, String topic, long createTime) {
        LocalMessageRecord r = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId(id)
                .setFeature(feature).setTopicName(topic).setCreateTime(createTime).build());
        r.setStatus(LocalMessageRecord.STATUS_FORMATTED);
        return r;
    }

    @Test
    public void recordsAreStoredQueriedUpdatedAndDeleted() {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        MessageRecordRepository repo = new MessageRecordRepository(db.getMessageRecordDao());
        repo.insert(record("a", "travel", "t.a", 3));
        repo.updateDatabaseMessage(Arrays.asList(record("b", "metro", "m.b", 1), record("c", "travel", "t.c", 2)),
                Collections.emptyList(), Collections.emptyList());

        List<LocalMessageRecord> all = repo.queryAll();
        assertEquals(Arrays.asList("b", "c", "a"), Arrays.asList(all.get(0).getId(), all.get(1).getId(), all.get(2).getId()));
        // the stored protobuf message comes back with the row
        assertEquals("a", all.get(2).getMessageRecord().getMessageId());
        assertEquals(2, repo.queryByFeatures(Collections.singletonList("travel")).size());
        assertEquals("b", repo.queryByTopicName("m.b").getId());

        assertEquals(1, repo.markFinish("a"));
        assertEquals(LocalMessageRecord.STATUS_FINISHED, repo.queryById("a").getStatus());
        assertEquals(2, repo.queryNotDelete().size());

        // b is deleted, c only marked as deleted
        repo.updateDatabaseMessage(Collections.emptyList(), Collections.singletonList("b"), Collections.singletonList("c"));
        assertNull(repo.queryById("b"));
        assertEquals(0, repo.queryNotDelete().size());
        repo.deleteByIds(Arrays.asList("a", "c"));
        assertTrue(repo.queryAll().isEmpty());
        db.close();
    }
}

package com.xiaomi.zalneza;

import static org.junit.Assert.assertEquals;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Application creates and holds the DI component: the repository reached through its Hilt
 * entry point stores a record that a second lookup reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationComponentTest {
    @Test
    public void repositoryFromTheApplicationsComponentStoresAndReadsARecord() {
        LocalMessageRecord record = new LocalMessageRecord(MessageRecord.newBuilder().setMessageId("di-1")
                .setFeature("travel").setTopicName("t.di").setCreateTime(5).build());
        MessageRecordRepository.Companion.getInstance().insert(record);

        LocalMessageRecord read = MessageRecordRepository.Companion.getInstance().queryById("di-1");
        assertEquals("t.di", read.getMessageRecord().getTopicName());
    }
}

package com.xiaomi.zalneza;

import static org.junit.Assert.assertEquals;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.di.provider.RepositoryProvider;
import app.di.provider.ZalneZaComponent;
import app.mlmodel.MlModelStore;
import app.recommend2.ZalneZaClientProxy;

/**
 * The Application creates and holds the DI component: the repository reached through its Hilt
 * entry point stores a record that a second lookup reads back; the second generation's
 * {@code ZalneZaComponent} hands the engine's client proxy its model store and the message updater
 * its sorter (client proxy and {@code LocalKvStore} from the same graph).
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

    @Test
    public void clientProxyFindsItsModelDirectoryThroughTheComponentsModelStore() {
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // the store's current version of the model (its unpacked folder, as the model update leaves it)
        MlModelStore store = ZalneZaComponent.get().getModelStore();
        store.saveModelInfo("sleep", 2, 0);
        store.getVersionedModelFile("sleep", 2).mkdirs();
        File dir = new ZalneZaClientProxy(new File(root, "soulmate").getPath(), false).getModelDir("sleep");
        assertEquals(new File(root, "soulmate/models/sleep/2"), dir);
    }

    @Test
    public void componentsSorterScoresTheStoredMessages() {
        MessageRecordRepository.Companion.getInstance().insert(new LocalMessageRecord(MessageRecord.newBuilder()
                .setMessageId("di-2").setFeature("travel").setTopicName("t.sort").setCreateTime(7).build()));

        RepositoryProvider.getPrimaryStore().sortMessages("sort-di");

        LocalMessageRecord read = MessageRecordRepository.Companion.getInstance().queryById("di-2");
        assertEquals("sort-di", read.getMessageRecord().getSortId());
    }
}

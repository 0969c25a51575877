package app.zalneza.loader;

import static app.zalneza.loader.MessageLoaderTest.HOUR;
import static app.zalneza.loader.MessageLoaderTest.enableFeatures;
import static app.zalneza.loader.MessageLoaderTest.ids;
import static app.zalneza.loader.MessageLoaderTest.message;
import static app.zalneza.loader.MessageLoaderTest.rejections;
import static app.zalneza.loader.MessageLoaderTest.store;
import static org.junit.Assert.assertEquals;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.entity.MessageUserAction;
import com.xiaomi.zalneza.storage.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.privacy.PrivacyHiddenSceneManager;
import app.util.KvUtils;

/**
 * What the loader's filters drop from the stored records, and why.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageLoaderFiltersTest {
    @Before
    public void setUp() {
        MessageLoaderTest.reset();
    }

    private static void expose(String messageId, int times) {
        for (int i = 0; i < times; i++) {
            AppDatabase.getInstance().getMessageUserActionDao().insert(
                    new MessageUserAction(messageId, System.currentTimeMillis(), "effectExpose", "e" + i));
        }
    }

    @Test
    public void aCardShownAsOftenAsItsImpressionLimitIsDropped() {
        FreqControl twice = FreqControl.newBuilder().setType(FreqControl.FreqControlType.IMPRESSION).setMaxCnt(2).build();
        store(message("seen2", "travel", 5, 80).addFreqControl(twice),
                message("seen1", "metro", 5, 50).addFreqControl(twice));
        expose("seen2", 2);
        expose("seen1", 1);

        MessageLoader.LoaderResult result = new MessageLoader().queryBest(false);
        assertEquals(Arrays.asList("seen1"), ids(result));
        assertEquals(Arrays.asList("seen2 ExposeLimit:2"), rejections(result));
    }

    @Test
    public void aCardOutsideItsTimeWindowIsDropped() {
        long now = System.currentTimeMillis();
        store(message("now", "travel", 5, 80), message("over", "metro", 5, 50).setMessageRecordPeriods(0,
                MessageRecordPeriod.newBuilder().setBeginTime(now - 2 * HOUR).setEndTime(now - HOUR).setDefaultScore(90)),
                message("later", "weather", 30, 0).setMessageRecordPeriods(0,
                MessageRecordPeriod.newBuilder().setBeginTime(now + HOUR).setEndTime(now + 2 * HOUR).setDefaultScore(90)));

        MessageLoader.LoaderResult result = new MessageLoader().queryBest(false);
        assertEquals(Arrays.asList("now"), ids(result));
        assertEquals(Arrays.asList("over time", "later time"), rejections(result));
    }

    @Test
    public void withoutPrivacyConsentOnlyTheConsentCardAndAHiddenSceneIsDropped() {
        store(message("travel1", "travel", 5, 80), message("metro1", "metro", 5, 50));
        PrivacyHiddenSceneManager.saveScenes(ContextUtil.getContext(), Collections.singletonList("travel"));

        MessageLoader.LoaderResult result = new MessageLoader().queryBest(false);
        assertEquals(Arrays.asList("metro1"), ids(result));
        assertEquals(Arrays.asList("travel1 PrivacyHidden:travel"), rejections(result));

        KvUtils.putInt(ContextUtil.getContext(), "cta_version", 0);
        assertEquals(Arrays.asList("CTA"), ids(new MessageLoader().queryBest(false)));
    }

    @Test
    public void aCardOfASwitchedOffFeatureIsDropped() {
        store(message("travel1", "travel", 5, 80), message("metro1", "metro", 5, 50));
        enableFeatures("travel", "weather");

        MessageLoader.LoaderResult result = new MessageLoader().queryBest(false);
        assertEquals(Arrays.asList("travel1"), ids(result));
        assertEquals(Arrays.asList("metro1 FeatureEnable:metro"), rejections(result));
    }
}

package app.zalneza.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.privacy.PrivacyHiddenSceneManager;
import app.zalneza.util.CtaUtil;
import kotlin.Pair;
import zalneza.card.CardMessage;

/**
 * The loader reads the stored records, runs them through its filters and ranks what is left: the card
 * the widget shows first.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageLoaderTest {
    static final long HOUR = 3600_000L;

    /**
     * A formatted record of the feature whose one period covers now (high score in its high window),
     * in a template a widget builder draws.
     */
    static MessageRecord.Builder message(String id, String feature, int defaultScore, int highScore) {
        long now = System.currentTimeMillis();
        return MessageRecord.newBuilder().setMessageId(id).setFeature(feature).setTopicName(feature + ".topic." + id)
                .setTemplateType(MessageRecord.TEMPLATE_TYPE.JOURNALISM)
                .addMessageRecordPeriods(MessageRecordPeriod.newBuilder().setBeginTime(now - HOUR)
                        .setEndTime(now + HOUR).setDefaultScore(defaultScore).setHighScore(highScore)
                        .setHighBeginTime(now - HOUR).setHighEndTime(now + HOUR).setHighExposeCount(5));
    }

    static void store(MessageRecord.Builder... messages) {
        for (MessageRecord.Builder m : messages) {
            LocalMessageRecord record = new LocalMessageRecord(m.build());
            record.setStatus(LocalMessageRecord.STATUS_FORMATTED);
            MessageRecordRepository.Companion.getInstance().insert(record);
        }
    }

    static void enableFeatures(String... keys) {
        List<LocalFeatureDetail> details = new ArrayList<>();
        for (String key : keys) {
            LocalFeatureDetail detail = new LocalFeatureDetail();
            detail.setKey(key);
            detail.setEnable(true);
            details.add(detail);
        }
        ZalneZaFeatureManager.getInstance().replaceFeatureDetails(details);
    }

    static List<String> ids(MessageLoader.LoaderResult result) {
        List<String> ids = new ArrayList<>();
        for (CardMessage card : result.getMessageList()) {
            ids.add(card.getId());
        }
        return ids;
    }

    static List<String> rejections(MessageLoader.LoaderResult result) {
        List<String> reasons = new ArrayList<>();
        for (Pair<CardMessage, String> p : result.getFiltered()) {
            reasons.add(p.getFirst().getId() + " " + p.getSecond());
        }
        return reasons;
    }

    /** An empty store, consent given, nothing hidden and three features on. */
    static void reset() {
        AppDatabase.getInstance().clearAllTables();
        PrivacyHiddenSceneManager.clearScenes(ContextUtil.getContext());
        CtaUtil.agreeCta();
        enableFeatures("travel", "metro", "weather");
    }

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void theStoredCardInItsHighWindowComesFirstAndNothingStoredGivesTheLocalDefault() {
        assertEquals(Arrays.asList("local_default_0"), ids(new MessageLoader().queryBest(false)));

        store(message("weather1", "weather", 30, 0), message("travel1", "travel", 5, 80),
                message("metro1", "metro", 5, 50));
        MessageLoader.LoaderResult result = new MessageLoader().queryBest(false);
        assertEquals(Arrays.asList("travel1", "metro1", "weather1"), ids(result));
        assertTrue(result.getFiltered().isEmpty());
    }
}

package app.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.message.MessageServiceResult;
import app.message.MessageSession;
import app.message.MessageType;

/**
 * The interceptor chain the message service manager runs around its services: an unsupported user,
 * features hidden while privacy is not agreed, switched-off features, and the sleep reminders' window.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageInterceptorManagerTest {

    private static LocalMessageRecord record(String topic, String feature, String id) {
        return new LocalMessageRecord(MessageRecord.newBuilder()
                .setTopicName(topic).setFeature(feature).setMessageId(id).build());
    }

    private static List<String> ids(List<LocalMessageRecord> records) {
        List<String> ids = new ArrayList<>();
        for (LocalMessageRecord record : records) {
            ids.add(record.getId());
        }
        return ids;
    }

    /** Runs the chain with a service that gives these records; answers whether the service ran. */
    private static boolean run(MessageSession session, LocalMessageRecord... fromService) {
        boolean[] ran = {false};
        MessageInterceptorManager.INSTANCE.runWithInterceptors(session, Collections.emptyList(), intentions -> {
            ran[0] = true;
            session.mergeResult(new MessageServiceResult(Arrays.asList(fromService), Collections.emptyList(), Collections.emptyList()));
            return kotlin.Unit.INSTANCE;
        });
        return ran[0];
    }

    private static MessageSession session() {
        return new MessageSession(MessageType.TRIGGER_MESSAGE, EventMessage.newBuilder().setTraceId("t").build(), 0L);
    }

    @Before
    public void emptyStore() {
        AppDatabase.getInstance().clearAllTables();
    }

    @Test
    public void anUnsupportedUserSkipsTheServicesAndGetsOnlyTheLoginReminder() {
        new SoulmateLocalKVStore().set(
                "personalInfo.behavior_info.app_behavior.xiaoai_suggest_internal_test_user", "false", 0);
        MessageRecordRepository.Companion.getInstance().insert(record("travel.metro", "metro", "old"));
        MessageSession session = session();

        assertFalse(run(session, record("travel.metro", "metro", "new")));
        assertEquals(Collections.singletonList("user_login_reminder"), ids(session.getPrimaryRecords()));
        assertTrue(ids(session.getSecondaryRecords()).contains("old"));
    }

    @Test
    public void featuresHiddenWithoutPrivacyConsentAreDroppedAndTheirStoredRecordsDeleted() {
        new SoulmateLocalKVStore().set("hidden_feature", "[\"weather\"]", 0);
        MessageRecordRepository.Companion.getInstance().insert(record("nature_info.weather", "weather", "w0"));
        MessageSession session = session();

        assertTrue(run(session, record("nature_info.weather", "weather", "w1"), record("travel.metro", "metro", "m1")));
        assertEquals(Collections.singletonList("m1"), ids(session.getPrimaryRecords()));
        assertEquals(Collections.singletonList("w0"), ids(session.getSecondaryRecords()));
    }

    @Test
    public void aSwitchedOffFeatureIsDropped() {
        LocalFeatureDetail metro = new LocalFeatureDetail();
        metro.setKey("metro");
        metro.setEnable(false);
        ZalneZaFeatureManager.getInstance().replaceFeatureDetails(Collections.singletonList(metro));
        MessageSession session = session();

        run(session, record("nature_info.weather", "weather", "w1"), record("travel.metro", "metro", "m1"));
        assertEquals(Collections.singletonList("w1"), ids(session.getPrimaryRecords()));
    }

    @Test
    public void sleepRemindersKeepTheFirstOfEachKindShownUntilFiveInTheMorning() {
        MessageSession session = session();
        run(session, record("life_service.dailyCompany.work_day_sleep_reminder", "dailyCompany", "work1"),
                record("life_service.dailyCompany.work_day_sleep_reminder", "dailyCompany", "work2"),
                record("life_service.dailyCompany.rest_day_sleep_reminder", "dailyCompany", "rest1"));

        assertEquals(Arrays.asList("work1", "rest1"), ids(session.getPrimaryRecords()));
        for (LocalMessageRecord kept : session.getPrimaryRecords()) {
            MessageRecord r = kept.getMessageRecord();
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(r.getEndTime());
            assertEquals(5, end.get(Calendar.HOUR_OF_DAY));
            assertTrue(r.getEndTime() > System.currentTimeMillis() - 60_000 && r.getBeginTime() < r.getEndTime());
            assertEquals(r.getBeginTime(), r.getMessageRecordPeriods(0).getBeginTime());
            assertEquals(r.getEndTime(), r.getMessageRecordPeriods(0).getEndTime());
        }
    }
}

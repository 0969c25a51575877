package app.reminder.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.message.MessageServiceResult;

/**
 * Message services that each turn an intention (and event) into records.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentionMessageServicesTest {
    private static final long HOUR = 60 * 60 * 1000L;
    private static final EventMessage NO_EVENT = EventMessage.newBuilder().setTraceId("t").build();

    private static IntentionInfo intention(String topic, String id, String... slots) {
        IntentionInfo info = new IntentionInfo();
        info.setTopicName(topic);
        info.setId(id);
        info.setIntentionId(id);
        info.setBeginTime(System.currentTimeMillis() - HOUR);
        info.setEndTime(System.currentTimeMillis() + HOUR);
        for (int i = 0; i < slots.length; i += 2) {
            info.getSlots().put(slots[i], slots[i + 1]);
        }
        return info;
    }

    /** A record as the cloud pull hands it over. */
    private static LocalMessageRecord pulled(String topic, String id, String clickValue) {
        return new LocalMessageRecord(MessageRecord.newBuilder().setTopicName(topic).setMessageId(id)
                .setFeature("travel")
                .setBackgroundButton(Button.newBuilder().setClickAction(ClickAction.newBuilder().setValue(clickValue)))
                .build());
    }

    private static EventMessage geekEnter(GeekEvent.Location location, String poiId) {
        return EventMessage.newBuilder().setTraceId("t").setGeekEvent(GeekEvent.newBuilder()
                .setLocation(location).setActionType(GeekEvent.ActionType.ENTER)
                .setLocationName("place").setPoiId(poiId)).build();
    }

    private static List<String> ids(List<LocalMessageRecord> records) {
        List<String> ids = new ArrayList<>();
        for (LocalMessageRecord record : records) {
            ids.add(record.getId());
        }
        return ids;
    }

    @Test
    public void attendanceIntentionGivesToWorkReminder() {
        IntentionInfo toWork = intention("life_service.work_attendance.to_work_attendance_reminder", "a",
                "to_work_time", "32400", "attendance_app", "com.example.office", "geofence_in_company", "1",
                "company_address", "1");

        MessageServiceResult result = new AttendanceWorkMessageService()
                .updateWithIntentions(NO_EVENT, Collections.singletonList(toWork), Collections.emptyList());

        String today = TimeUtils.timestamp2DayString2(System.currentTimeMillis());
        assertEquals(Collections.singletonList("attendance_to_work_32400_" + today), ids(result.getNewMessageRecords()));
        assertSame(toWork, result.getNewMessageRecords().get(0).getIntention());
    }

    @Test
    public void attendanceTimeRangeEndsAnHourAfterItsSecondPart() {
        IntentionInfo toWork = intention("life_service.work_attendance.to_work_attendance_reminder", "a",
                "to_work_time", "32400_36000", "attendance_app", "com.example.office", "geofence_in_company", "1",
                "company_address", "1");

        MessageRecord record = new AttendanceWorkMessageService()
                .updateWithIntentions(NO_EVENT, Collections.singletonList(toWork), Collections.emptyList())
                .getNewMessageRecords().get(0).getMessageRecord();

        // 09:00 opens 30 minutes early; 10:00 closes an hour later
        assertEquals(2 * HOUR + 30 * 60 * 1000L, record.getEndTime() - record.getBeginTime());
    }

    @Test
    public void scanCodeGasStationEnterGivesHighlight() {
        AppDatabase.getInstance().getIntentionInfoDao().insert(intention(
                "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight",
                "intention_id_quick_scan_excellent.geek_gas_station", "recommended_reason", "gas"));

        MessageServiceResult result = new ScanCodeMessageService().updateWithIntentions(
                geekEnter(GeekEvent.Location.GAS_STATION, "p1"), Collections.emptyList(), Collections.emptyList());

        assertTrue(ids(result.getNewMessageRecords()).contains("scan_code_gas_station_p1"));
    }

    @Test
    public void theAllDayScanCodeRecordOpensItsOwnFeature() {
        MessageServiceResult result = new ScanCodeMessageService().updateWithIntentions(
                NO_EVENT, Collections.emptyList(), Collections.emptyList());

        String click = result.getNewMessageRecords().get(0).getMessageRecord()
                .getBackgroundButton().getClickAction().getValue();
        assertTrue(click, click.endsWith("&jump_feature=predict"));
    }

    @Test
    public void takeoutLunchIntentionGivesLunchReminder() {
        IntentionInfo lunch = intention("leisurefood.takeout.launch_order_reminder", "l",
                "bookHour", "11", "bookMinute", "30");

        MessageServiceResult result = new TakeoutReminder()
                .updateWithIntentions(NO_EVENT, Collections.singletonList(lunch), Collections.emptyList());

        String today = TimeUtils.timestamp2DayString2(System.currentTimeMillis());
        assertEquals(Collections.singletonList("takeout_launch_reminder_" + today), ids(result.getNewMessageRecords()));
    }

    @Test
    public void metroStationEnterWithIntentionGivesMetroCodeRecord() {
        IntentionInfo metro = intention("travel.metro.open_metro_code_rc04", "m");

        MessageServiceResult result = new BrivaLioMessageService().updateWithIntentions(
                geekEnter(GeekEvent.Location.SUBWAY_STATION, "s1"), Collections.singletonList(metro), Collections.emptyList());

        assertEquals(1, result.getNewMessageRecords().size());
        assertEquals("travel.metro.open_metro_code_rc04", result.getNewMessageRecords().get(0).getTopicName());
    }

    @Test
    public void restrictDrivingKeepsTodayAndDropsTomorrowWithoutIntention() {
        String today = "travel.restrictDriving.today_restrict_driving";
        LocalMessageRecord newToday = pulled(today, "r1", "");
        LocalMessageRecord oldTomorrow = pulled("travel.restrictDriving.tomorrow_restrict_driving", "r0", "");

        MessageServiceResult result = new RestrictDrivingMessageService().buildResult(
                Collections.singletonList(intention(today, "r")), Collections.singletonList(newToday),
                Collections.singletonList(oldTomorrow));

        assertEquals(Collections.singletonList("r1"), ids(result.getNewMessageRecords()));
        assertEquals(Collections.singletonList("r0"), ids(result.getDeleteMessageRecords()));
    }

    @Test
    public void commuteRecordOpensTheIntentionsNavigationApp() {
        String topic = "travel.commute.go_to_work_by_public_transport_reminder";
        LocalMessageRecord pulled = pulled(topic, "c1", "nav://${PACKAGE_NAME}/route");

        MessageServiceResult result = new TravelReminderUpdater().buildResult(
                Collections.singletonList(intention(topic, "c", "nav_pkg_name", "com.example.maps")),
                Collections.singletonList(pulled), Collections.emptyList());

        assertEquals("nav://com.example.maps/route", result.getNewMessageRecords().get(0)
                .getMessageRecord().getBackgroundButton().getClickAction().getValue());
    }

    @Test
    public void iotRecordCarriesItsIntention() {
        String topic = "smartmiot.iot_remind_not_home.remind_light_close_suggest";
        IntentionInfo iot = intention(topic, "i");
        LocalMessageRecord pulled = pulled(topic, "i1", "");

        MessageServiceResult result = new IotReminderMessageService().buildResult(
                Arrays.asList(intention("smartmiot.other", "o"), iot), Collections.singletonList(pulled),
                Collections.emptyList());

        assertEquals(Collections.singletonList("i1"), ids(result.getNewMessageRecords()));
        assertSame(iot, result.getNewMessageRecords().get(0).getIntention());
    }
}

package app.reminder.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.zalneza.entity.LocalMessageRecord;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.message.MessageServiceResult;

/**
 * The remaining message families (medicine, food, weather and sleep through the default services;
 * parking and on-car from the car's Bluetooth),
 * each turning its intention or engine message into its records.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageServicesFamiliesTest {

    private static LocalMessageRecord cloudRecord(String topic, String feature, String id) {
        IntentionInfo intention = new IntentionInfo();
        intention.setTopicName(topic);
        intention.setId(id);
        return new LocalMessageRecord(MessageRecord.newBuilder()
                .setTopicName(topic).setFeature(feature).setMessageId(id).build(), intention);
    }

    private static List<String> ids(List<LocalMessageRecord> records) {
        List<String> ids = new ArrayList<>();
        for (LocalMessageRecord record : records) {
            ids.add(record.getId());
        }
        return ids;
    }

    @Test
    public void cloudMedicineFoodWeatherRecordsComeOutOfTheDefaultIntentionService() {
        List<LocalMessageRecord> pulled = Arrays.asList(
                cloudRecord("health.medicine.take_medicine_reminder", "medicine", "m1"),
                cloudRecord("health.food.healthy_food_reminder", "food", "f1"),
                cloudRecord("nature_info.weather.weather_reminder", "weather", "w1"));
        List<IntentionInfo> intentions = new ArrayList<>();
        for (LocalMessageRecord record : pulled) {
            intentions.add(record.getIntention());
        }

        MessageServiceResult result = new DefaultIntentionMessageService()
                .buildResult(intentions, pulled, Collections.emptyList());

        assertEquals(Arrays.asList("m1", "f1", "w1"), ids(result.getNewMessageRecords()));
        assertTrue(result.getDeleteMessageRecords().isEmpty());
    }

    @Test
    public void engineSleepRecordReplacesTheStoredOneOfItsTopic() {
        String topic = "health.sleep.sleep_reminder";
        LocalMessageRecord stored = new LocalMessageRecord(MessageRecord.newBuilder()
                .setTopicName(topic).setFeature("sleep").setMessageId("s0").build());
        MessageRecordRepository.Companion.getInstance().insert(stored);
        LocalMessageRecord fromEngine = new LocalMessageRecord(MessageRecord.newBuilder()
                .setTopicName(topic).setFeature("sleep").setMessageId("s1").build());

        MessageServiceResult result = new DefaultSoulmateMessageService().handle(
                Collections.singletonList(fromEngine), Collections.emptyList(),
                EventMessage.newBuilder().setTraceId("t").build());

        assertEquals(Collections.singletonList("s1"), ids(result.getNewMessageRecords()));
        assertEquals(Collections.singletonList("s0"), ids(result.getMarkDeleteMessageRecords()));
    }

    private static EventMessage carBluetooth(BluetoothConnectionEvent.ActionType action) {
        return EventMessage.newBuilder().setTraceId("t").setBluetoothConnectionEvent(BluetoothConnectionEvent.newBuilder()
                .setActionType(action).setMacAddress("Bluetooth-Test-Address").setBluetoothName("car")).build();
    }

    private static LocalMessageRecord stored(String topic, String feature, String id) {
        LocalMessageRecord record = new LocalMessageRecord(MessageRecord.newBuilder()
                .setTopicName(topic).setFeature(feature).setMessageId(id).build());
        MessageRecordRepository.Companion.getInstance().insert(record);
        return record;
    }

    @Test
    public void carDisconnectAwayFromHomeGivesParkRecordAndDropsOnCarReminder() {
        stored("travel.on_car_reminder.on_car_reminder", "boarding_reminder", "on_car_reminder");

        MessageServiceResult result = new MiteTroMessageService().updateFromTrigger(
                Collections.emptyList(), carBluetooth(BluetoothConnectionEvent.ActionType.DISCONNECT));

        assertEquals(1, result.getNewMessageRecords().size());
        MessageRecord park = result.getNewMessageRecords().get(0).getMessageRecord();
        assertEquals("travel.park_asst.park_record", park.getTopicName());
        assertEquals("0", park.getTemplateDataMap().get("need_get_off_reminder"));
        assertEquals(Collections.singletonList("on_car_reminder"), ids(result.getDeleteMessageRecords()));
    }

    @Test
    public void carConnectGivesOnCarReminderAndDropsParkRecords() {
        stored("travel.park_asst.park_record", "parking_assistant", "MiteTro_1");

        MessageServiceResult result = new ValreRioMessageService().updateFromTrigger(
                Collections.emptyList(), carBluetooth(BluetoothConnectionEvent.ActionType.CONNECT));

        assertEquals(Collections.singletonList("on_car_reminder"), ids(result.getNewMessageRecords()));
        assertEquals("travel.on_car_reminder.on_car_reminder", result.getNewMessageRecords().get(0).getTopicName());
        assertEquals(Collections.singletonList("MiteTro_1"), ids(result.getDeleteMessageRecords()));
    }
}

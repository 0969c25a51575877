package com.xiaomi.zalneza.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.util.KvUtils;
import app.zalneza.util.CtaUtil;

/**
 * The refresh service's event types that start no full pull update what they store; without
 * consent the service changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshMessageServiceTest {
    private ServiceController<RefreshMessageService> service;

    @Before
    public void setUp() {
        // the widget service is not bound here (a bind Robolectric would answer with a null binder)
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.WidgetService"));
        service = Robolectric.buildService(RefreshMessageService.class).create();
    }

    private void send(String type, String value) {
        service.withIntent(new Intent().putExtra("event_type", type).putExtra("event_value", value)).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void store(String id, String feature) {
        MessageRecordRepository.Companion.getInstance().insert(new LocalMessageRecord(
                MessageRecord.newBuilder().setMessageId(id).setFeature(feature).setTopicName(id).build()));
    }

    private static String kv(String key) {
        return KvUtils.getString3(ContextUtil.getContext(), key, "");
    }

    @Test
    public void eventTypesWithoutAPullUpdateStorageOnlyWithConsent() throws Exception {
        MessageRecordRepository records = MessageRecordRepository.Companion.getInstance();
        store("anniversary_guide", "anniversary");
        // without consent nothing changes (checked first: the engine work the consented events start
        // runs on after a test and could reach a later one's card store)
        send("TravelModeDataUpdateEvent", "{\"travelMode\":[\"walk\"]}");
        send("AnniversaryGuideEvent", "{}");
        assertEquals("", kv("work_time_travel_mode_data"));
        assertNotNull(records.queryById("anniversary_guide"));

        CtaUtil.agreeCta();

        send("TravelModeDataUpdateEvent", "{\"travelMode\":[\"walk\"]}");
        assertEquals("{\"travelMode\":[\"walk\"]}", kv("work_time_travel_mode_data"));

        // the guide's stored card is deleted
        assertNotNull(records.queryById("anniversary_guide"));
        send("AnniversaryGuideEvent", "{}");
        await(() -> records.queryById("anniversary_guide") == null);
        assertNull(records.queryById("anniversary_guide"));
    }
}

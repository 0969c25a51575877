package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.recommender.framework.soulmate.TestClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AbstractCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScreenLockEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SuggestionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.TravelEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.internal.cognitron.LocationCandidateList;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationApolloConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing.CandidateGeneration;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence.BrivaLioCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence.BrivaLioHabitualUserLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode.ScanCodeCognitron;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.sleepperiod.SleepPeriodCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.travel.TravelCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.travel.TravelUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.FileUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The location-fence, metro, scan-code, sleep and travel cognitrons, each started as the engine
 * starts them (its helpers and managers given the host's ClientProxy and LocalKvStore, then the
 * cognitron's init) and given events; and the frequent-location candidates drawn from the store.
 */
@RunWith(RobolectricTestRunner.class)
public class CognitronLearningTest {
    private TestClientProxy proxy;
    private TestClientProxy.MemoryKvStore store;

    @Before
    public void startEngineHelpers() {
        proxy = new TestClientProxy();
        store = new TestClientProxy.MemoryKvStore();
        LogUtil.init(proxy);
        OneTrackUtils.init(proxy);
        FileUtils.init(proxy);
        GeoFenceManager.init("t", proxy, store);
        WifiManager.init("t", proxy, store);
    }

    private <T extends AbstractCognitron<?>> T started(T cognitron) {
        cognitron.init("t", proxy, store);
        return cognitron;
    }

    private static long at(int daysAgo, int hour, int minute) {
        return LocalDate.now().minusDays(daysAgo).atTime(LocalTime.of(hour, minute))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void travelLearnsGettingIntoTheCarFromItsBluetooth() {
        TravelCognition travel = started(new TravelCognition());
        EventMessage connect = EventMessage.newBuilder().setEventId("e1").setTimestamp(at(0, 8, 0))
                .setBluetoothConnectionEvent(BluetoothConnectionEvent.newBuilder()
                        .setActionType(BluetoothConnectionEvent.ActionType.CONNECT)
                        .setBluetoothName("My Car").setMacAddress("00:11").setBluetoothType("car_audio"))
                .build();

        EventMessage out = travel.onEvent("t", connect);

        assertEquals(TravelEvent.CommuteMode.CAR, out.getTravelEvent().getCommuteMode());
        assertEquals(TravelEvent.ActionType.ENTER, out.getTravelEvent().getActionType());
        assertTrue(store.get(TravelUtils.CAR_STATUS_LABEL_NAME).contains("已上车"));
    }

    @Test
    public void locationFenceLearnsBeingAtHomeFromFenceEvents() {
        FrequentLocationCognition fence = started(FrequentLocationCognition.getInstance());
        EventMessage enterHome = EventMessage.newBuilder().setTraceId("e2").setTimestamp(at(0, 19, 0))
                .setFenceEvent(FenceEvent.newBuilder().setActionType(FenceEvent.ActionType.ENTER)
                        .setLocation(GeoFence.Location.HOME))
                .build();

        EventMessage out = fence.onEvent("t", enterHome);

        assertEquals(LocationChangeEvent.ActionType.ENTER, out.getLocationChangeEvent().getActionType());
        assertEquals(LocationChangeEvent.Location.HOME, out.getLocationChangeEvent().getLocation());
        assertTrue(FrequentLocationLabelManager.loadHomeStatusLabel().isAtHome());
    }

    @Test
    public void frequentLocationCandidatesIncludeTheStoredCloudAddresses() {
        store.set(FrequentLocationLabelManager.HOME_SERVER_PROFILE_LABEL_KEY_NEW,
                "[{\"gps_lat\":39.9,\"gps_lng\":116.4,\"source\":\"PERSONAL\"}]", 0);
        FrequentLocationApolloConfig.CandidateGenerationParams params = new FrequentLocationApolloConfig.CandidateGenerationParams();
        params.setUseClustering(false);

        LocationCandidateList.Builder candidates = new CandidateGeneration(params).generate("t", store, new ArrayList<>());

        assertEquals(1, candidates.getCandidatesCount());
        assertEquals(39.9, candidates.getCandidates(0).getLatitude(), 1e-9);
        assertEquals(CandidateGeneration.HOME, candidates.getCandidates(0).getSources(0).getCloudExtra().getPoiType());
    }

    @Test
    public void metroLearnsAHabitualUserFromAClickedMetroCard() {
        BrivaLioCognitron metro = started(BrivaLioCognitron.getInstance());
        EventMessage click = EventMessage.newBuilder().setTraceId("e3").setTimestamp(at(0, 8, 30))
                .setSuggestionEvent(SuggestionEvent.newBuilder().setActionType(SuggestionEvent.ActionType.CLICK)
                        .setBusinessType(SuggestionEvent.BusinessType.GEO_FENCE_METRO))
                .build();

        metro.onEvent("t", click);

        BrivaLioHabitualUserLabel label = app.json.GsonHolder.defaultGson.fromJson(
                store.get(new BrivaLioHabitualUserLabel().getName()), BrivaLioHabitualUserLabel.class);
        assertTrue(label.isClickUser);
        assertTrue(label.isHabitualUser);
    }

    @Test
    public void sleepLearnsTheSleepingTimeFromScreenLocksOverSeveralNights() {
        SleepPeriodCognition sleep = started(SleepPeriodCognition.getInstance());
        List<EventMessage> events = new ArrayList<>();
        for (int night = 2; night <= 6; night++) {
            events.add(screen("l" + night, ScreenLockEvent.LockType.LOCK, at(night, 23, 0)));
            events.add(screen("u" + night, ScreenLockEvent.LockType.UNLOCK, at(night - 1, 7, 0)));
        }

        sleep.batchPreprocess("t", events);
        sleep.slowLearn("t", NativeRequestParam.getDefaultInstance());

        SleepPeriodCognition.PeriodLabel label = SleepPeriodCognition.PeriodLabel.fromJson(
                store.get(sleep.provideLabelNames().iterator().next()));
        assertEquals(23, label.getBeginSleepHour());
        assertEquals(7, label.getEndSleepHour());
        assertEquals(8 * 60, label.getSleepPeriodMinute());
        assertEquals(5, label.getRecordNum());
    }

    private static EventMessage screen(String id, ScreenLockEvent.LockType type, long timestamp) {
        return EventMessage.newBuilder().setEventId(id).setTimestamp(timestamp)
                .setScreenLockEvent(ScreenLockEvent.newBuilder().setLockType(type)).build();
    }

    @Test
    public void scanCodeKeepsItsAppOpeningsAndLearnsTheAppToOffer() {
        ScanCodeCognitron scan = started(ScanCodeCognitron.getInstance());
        for (int day = 0; day < 3; day++) {
            scan.onEvent("t", EventMessage.newBuilder().setTraceId("s" + day).setTimestamp(at(day, 12, 0))
                    .setAppEvent(AppEvent.newBuilder().setBusinessType(AppEvent.BusinessType.SCAN_CODE)
                            .setCellId("cell1").setPackageName("com.tencent.mm").setAppTitle("scan_code"))
                    .build());
        }
        assertEquals(3, EventUtils.readEvents(proxy, scan.getScanCodeOpenEventFileName()).size());

        scan.slowLearn("t", NativeRequestParam.newBuilder().addInstalledApps(
                com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp.newBuilder()
                        .setPackageName("com.tencent.mm")).build());

        String priority = store.get(ScanCodeCognitron.SCAN_CODE_APP_PRIORITY_PARAM);
        assertNotNull(priority);
        assertTrue(priority.contains("com.tencent.mm"));
        assertTrue(priority.contains("你常在这扫码"));
    }

}

package com.xiaomi.zalneza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.protobuf.util.JsonFormat;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFenceOperation;
import com.xiaomi.zalneza.access.CoreService;
import com.xiaomi.zalneza.access.CoreServiceInterface;
import com.xiaomi.zalneza.entity.LocalGeofence;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.zalneza.util.CtaUtil;

import testsupport.EngineBinder;

/**
 * The geofence ability, refreshed through the core service's init (CoreProxyInMainLocal's
 * refreshGeofenceList), registers the stored fences with the location SDK; a fix inside and then
 * far outside a fence reaches the manifest's BackgroundGeofenceBroadcast, which stores the fence's
 * state and sends the engine its enter and leave events. Without consent nothing is registered.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceAbilityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> engineEvents = Collections.synchronizedList(new ArrayList<>());

    private void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private List<EventMessage> events(EventMessage.EventCase kind) throws Exception {
        List<EventMessage> found = new ArrayList<>();
        for (String json : new ArrayList<>(engineEvents)) {
            EventMessage.Builder builder = EventMessage.newBuilder();
            JsonFormat.parser().ignoringUnknownFields().merge(json, builder);
            if (builder.getEventCase() == kind) found.add(builder.build());
        }
        return found;
    }

    @Test
    public void storedFencesAreRegisteredAndTheirEnterAndLeaveReachTheEngine() throws Exception {
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1,
                new ComponentName(app, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
        EngineBinder.bind(app, engineEvents, null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        String fenceId = "HOME-home-200";
        AppDatabase.getInstance().getGeofenceDao().insertAll(new ArrayList<>(List.of(
                new LocalGeofence(fenceId, 39.9, 116.4, 200.0, "home", 1, LocalGeofence.STATUS_UNREGISTERED, false, 0L))));
        CoreServiceInterface core = CoreServiceInterface.CoreServiceStub.asInterface(
                Robolectric.buildService(CoreService.class).create().get().onBind(new Intent()));

        core.init();                                  // before consent
        shadowOf(locationManager).simulateLocation(fix(39.9001, 116.4001));
        idle();
        assertEquals(List.of(), engineEvents);

        CtaUtil.agreeCta();
        core.init();
        idle();
        List<EventMessage> operations = events(EventMessage.EventCase.GEOFENCE_OPERATION_COMPLETE_EVENT);
        assertEquals(1, operations.size());
        GeoFenceOperation registered = operations.get(0).getGeofenceOperationCompleteEvent().getFenceOperationSeq(0);
        assertEquals(GeoFenceOperation.OperationType.REGISTER, registered.getOperationType());
        assertEquals(fenceId, registered.getGeofence().getFenceId());

        shadowOf(locationManager).simulateLocation(fix(39.9002, 116.4002));   // about 25 m away
        idle();
        shadowOf(locationManager).simulateLocation(fix(39.9100, 116.4100));   // about 1.4 km away
        idle();

        List<EventMessage> fenceEvents = events(EventMessage.EventCase.FENCE_EVENT);
        assertEquals(engineEvents.toString(), 2, fenceEvents.size());
        FenceEvent enter = fenceEvents.get(0).getFenceEvent();
        assertEquals(FenceEvent.ActionType.ENTER, enter.getActionType());
        assertTrue(enter.getFenceId().startsWith(fenceId + "&"));
        assertEquals("home", enter.getLocationName());
        assertEquals(FenceEvent.ActionType.LEAVE, fenceEvents.get(1).getFenceEvent().getActionType());
        assertEquals(LocalGeofence.STATUS_LEAVE, AppDatabase.getInstance().getGeofenceDao().getById(fenceId).getStatus());
    }
}

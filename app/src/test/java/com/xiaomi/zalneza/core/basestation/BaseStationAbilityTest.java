package com.xiaomi.zalneza.core.basestation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.google.protobuf.util.JsonFormat;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BaseStationConnectionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;
import com.xiaomi.zalneza.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;

import app.zalneza.util.CtaUtil;

import testsupport.EngineBinder;

/**
 * The base-station ability: with the location permissions it listens to cell changes; the serving
 * cell of a change becomes a base-station connection event, which the router hands the engine for
 * a listened cell only.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseStationAbilityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    private final List<String> engineEvents = Collections.synchronizedList(new ArrayList<>());

    private void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void cellChange(int cellId) throws InterruptedException {
        CellInfo cell = CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(
                CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("01").setCi(cellId).setTac(7).build()).build();
        shadowOf(telephonyManager).setCallbackCellInfos(List.of(cell));
        shadowOf(telephonyManager).setCellLocation(new GsmCellLocation());
        idle();
    }

    @Test
    public void aChangeToAListenedCellReachesTheEngine() throws Exception {
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1,
                new ComponentName(app, "com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2"));
        EngineBinder.bind(app, engineEvents, null);
        new SoulmateLocalKVStore().set("NEED_LISTENED_BASE_STATIONS", "12345", 0);
        CtaUtil.agreeCta();
        BaseStationAbility ability = new BaseStationAbility();

        ability.updateState();                       // no location permission: not listening
        idle();
        cellChange(12345);
        assertEquals(List.of(), engineEvents);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ability.updateState();
        idle();
        cellChange(999);                             // not a listened cell
        cellChange(12345);

        assertEquals(engineEvents.toString(), 1, engineEvents.size());
        EventMessage.Builder event = EventMessage.newBuilder();
        JsonFormat.parser().ignoringUnknownFields().merge(engineEvents.get(0), event);
        BaseStationConnectionEvent cell = event.getBaseStationConnectionEvent();
        assertEquals("12345", cell.getCellId());
        assertEquals("460", cell.getMobileCountryCode());
        assertEquals("01", cell.getMobileNetworkCode());
        assertEquals(BaseStationConnectionEvent.ActionType.CONNECT, cell.getActionType());
    }
}

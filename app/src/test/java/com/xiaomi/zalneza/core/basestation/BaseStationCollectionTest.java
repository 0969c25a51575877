package com.xiaomi.zalneza.core.basestation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.xiaomi.ai.soulmate.common.model.BaseStationRecord;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;

import app.recommend2.ZalneZaClientProxy;
import basestation.BaseStationRecordCollector;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * Once the base-station ability listens (location permissions held) the serving cell is kept
 * every ten minutes as a sampling row, the rows the engine reads back by time.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseStationCollectionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        BaseStationRecordCollector.INSTANCE.stopCollecting();
        RxJavaPlugins.reset();
    }

    @Test
    public void whileTheAbilityListensTheServingCellIsSampled() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setAllCellInfo(List.of(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("01").setCi(4321).build())
                .build()));
        BaseStationAbility ability = new BaseStationAbility();

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ability.updateState();
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(10, TimeUnit.MINUTES);
        List<BaseStationRecord> rows = new ZalneZaClientProxy(app.getDir("soulmate", Context.MODE_PRIVATE).getPath(), false)
                .queryBaseStationSamplingsByTime(0, System.currentTimeMillis() + 1, 0, 10);
        assertEquals(1, rows.size());
        assertEquals("01", rows.get(0).getMnc());
        assertEquals("4321", rows.get(0).getCid());
    }
}

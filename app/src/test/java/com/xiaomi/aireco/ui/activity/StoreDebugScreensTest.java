package com.xiaomi.aireco.ui.activity;

import static com.xiaomi.aireco.ui.activity.ScreenRows.await;
import static com.xiaomi.aireco.ui.activity.ScreenRows.awaitRows;
import static com.xiaomi.aireco.ui.activity.ScreenRows.row;
import static com.xiaomi.aireco.ui.activity.ScreenRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.content.Intent;
import android.text.format.Formatter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.aireco.main.R;
import com.xiaomi.zalneza.entity.LocalCellInfo;
import com.xiaomi.zalneza.entity.NetRequestEvent;
import com.xiaomi.zalneza.storage.AppDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.WifiScanResultBuilder;

import java.util.Collections;

import app.util.KvUtils;

/** The debug screens that show what the app's stores hold: requests, cells, engine fence triggers. */
@RunWith(RobolectricTestRunner.class)
public class StoreDebugScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyStore() {
        AppDatabase.getInstance().clearAllTables();
    }

    private static NetRequestEvent request(String url, String path, long sent, long received, boolean success) {
        long now = System.currentTimeMillis();
        return new NetRequestEvent(url, path, sent, received, success, now - 100, now, success ? null : "timeout");
    }

    @Test
    public void requestTrafficIsSummedPerUrlAndARowOpensThatUrlsRequests() throws Exception {
        String pull = "https://api.example/pull";
        AppDatabase.getInstance().getNetRequestEventDao().insert(request(pull, "POST /pull?a", 1000, 3000, true));
        AppDatabase.getInstance().getNetRequestEventDao().insert(request(pull, "POST /pull?b", 500, 0, false));
        AppDatabase.getInstance().getNetRequestEventDao().insert(request("https://api.example/label", "GET /label", 10, 20, true));

        NetRequestDetailActivity detail = Robolectric.buildActivity(NetRequestDetailActivity.class).setup().get();
        RecyclerView list = detail.findViewById(R.id.event_recycler);
        assertEquals(2, awaitRows(list, 2).getItemCount());
        String first = text(row(list, 0));
        assertTrue(first, first.contains("URL: " + pull)
                && first.contains("Total Request Count: 2/(Success Count: 1 + Failed Count: 1)")
                && first.contains("Total RequestBodySize: " + Formatter.formatFileSize(app, 1500))
                && first.contains("Total ResponseBodySize: " + Formatter.formatFileSize(app, 3000)));

        row(list, 0).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NetRequestListActivity.class.getName(), open.getComponent().getClassName());
        NetRequestListActivity requests = Robolectric.buildActivity(NetRequestListActivity.class, open).setup().get();
        RecyclerView rows = requests.findViewById(R.id.event_recycler);
        assertEquals(2, awaitRows(rows, 2).getItemCount());
        assertTrue(text(row(rows, 1)), text(row(rows, 1)).contains("Request: POST /pull?b"));

        // clearing empties the store and the list
        detail.findViewById(R.id.clear_all).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(AppDatabase.getInstance().getNetRequestEventDao().queryEventByUrl(pull).isEmpty());
    }

    @Test
    public void cellInfoListShowsTheStoredCells() throws Exception {
        AppDatabase.getInstance().getCellInfoDao().insert(new LocalCellInfo(0, System.currentTimeMillis(),
                "CellInfoLte", 1, true, "460", "00", 1234, 56, 3, -1));

        CellInfoResultTestActivity screen = Robolectric.buildActivity(CellInfoResultTestActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.learn_recycler);
        awaitRows(list, 1);
        assertEquals("CellInfoLte,mcc=460,mnc=00,cid=1234,lac=56", text(row(list, 0)).trim());
    }

    @Test
    public void cognitiveListShowsTheStoredFenceTriggersWithTheirState() throws Exception {
        JSONArray stored = new JSONArray()
                .put(new JSONObject().put("fenceName", "home").put("time", 0L).put("status", 1).toString())
                .put(new JSONObject().put("fenceName", "office").put("status", 2).toString())
                .put("{}");
        KvUtils.putString(app, "cognitive_data", stored.toString());

        CognitiveActivity screen = Robolectric.buildActivity(CognitiveActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.cognitive_recycler);
        assertEquals(3, awaitRows(list, 3).getItemCount());
        assertTrue(text(row(list, 0)), text(row(list, 0)).contains("围栏名称：home") && text(row(list, 0)).contains("围栏状态：进入"));
        assertTrue(text(row(list, 1)).contains("围栏状态：离开"));
        assertTrue(text(row(list, 2)).contains("围栏状态：未知"));
        KvUtils.removeKey(app, "cognitive_data");
    }

    @Test
    public void wifiInfoShowsTheScannedWifiAndAnUploadWithoutAPlaceIsRefused() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Collections.singletonList(new WifiScanResultBuilder()
                .setSsid("\"office-5g\"").setBssid("aa:bb:cc:dd:ee:ff").setRssi(-50).setFrequency(5180).build()));

        WifiInfoActivity screen = Robolectric.buildActivity(WifiInfoActivity.class).setup().get();
        String scanned = ((TextView) screen.findViewById(R.id.wifi_tv)).getText().toString();
        assertTrue(scanned, scanned.contains("aa:bb:cc:dd:ee:ff") && scanned.contains("office-5g"));

        // the engine holds no collection place yet: the upload is refused before it reaches the engine
        screen.findViewById(R.id.wifi_report_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) screen.findViewById(R.id.err_msg_tv)).getText().toString()
                .contains("当前位置选择有误"));
    }

    @Test
    public void cognitiveFenceAsksForBothCoordinates() {
        CognitiveFenceActivity screen = Robolectric.buildActivity(CognitiveFenceActivity.class).setup().get();
        screen.findViewById(R.id.add_fence).performClick();
        assertEquals("请填写经纬度", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.latitude_text)).setText("39.9");
        screen.findViewById(R.id.add_fence).performClick();
        assertEquals("请填写经纬度", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.longitude_text)).setText("116.4");
        screen.findViewById(R.id.add_fence).performClick();
        assertEquals("添加围栏", ShadowToast.getTextOfLatestToast());
    }
}

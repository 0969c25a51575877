package com.xiaomi.zalneza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.xiaomi.zalneza.entity.MedicineItem;
import com.xiaomi.zalneza.function.feature.medicine.MedicineSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.net.ServerUrls;
import app.util.KvUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import resources.ViewIds;

/**
 * The medicine sheet the card's record button opens: one row per medicine; a row records "taken"
 * or "ignored" with the server and keeps its state when the server refuses; once every medicine is
 * handled the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineDialogActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearServerUrl() {
        KvUtils.removeKey(context, ServerUrls.SERVER_URL_KEY);
    }

    @Test
    public void eachMedicineIsRecordedAndTheScreenClosesWhenAllAreHandled() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"status\":500,\"msg\":\"busy\",\"data\":false}"));
            server.enqueue(new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\",\"data\":true}"));
            server.enqueue(new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\",\"data\":true}"));
            KvUtils.putString(context, ServerUrls.SERVER_URL_KEY, server.url("/").toString());
            ArrayList<MedicineItem> items = new ArrayList<>();
            items.add(new MedicineItem(11, "A", "1", "片", 0));
            items.add(new MedicineItem(12, "B", "2", "片", 0));
            Intent intent = new Intent(context, MedicineDialogActivity.class)
                    .putExtra("msgId", "medicine-1").putExtra("target_time", 1_700_000_000_000L).putExtra("data", items);

            MedicineDialogActivity activity = Robolectric.buildActivity(MedicineDialogActivity.class, intent).setup().get();
            ShadowLooper.idleMainLooper();
            MedicineSheetDialog sheet = (MedicineSheetDialog) activity.getSupportFragmentManager()
                    .findFragmentByTag("MedicineSheetDialog");
            ViewGroup rows = sheet.requireView().findViewById(ViewIds.medicine_dialog_buttons);
            assertEquals(2, rows.getChildCount());
            List<MedicineItem> shared = MedicineSheetDialog.factory.getMedicineItems();

            rows.getChildAt(0).findViewById(ViewIds.medicine_name).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(0, shared.get(0).getStatus());
            assertEquals("信息异常，请稍后重试一下", ShadowToast.getTextOfLatestToast());

            rows.getChildAt(0).findViewById(ViewIds.medicine_name).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(1, shared.get(0).getStatus());
            assertFalse(activity.isFinishing());

            rows.getChildAt(1).findViewById(ViewIds.medicine_time).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(2, shared.get(1).getStatus());
            assertTrue(activity.isFinishing());

            server.takeRequest();
            RecordedRequest taken = server.takeRequest();
            assertEquals("/userPortrait/api/drug/record?time=1700000000000&drugIds=11&status=1", taken.getPath());
            RecordedRequest ignored = server.takeRequest();
            assertEquals("/userPortrait/api/drug/record?time=1700000000000&drugIds=12&status=2", ignored.getPath());
        }
    }
}

package com.xiaomi.aireco.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaomi.aireco.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import android.Manifest;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.util.ThreadUtil;

import app.util.KvUtils;
import app.zalneza.util.PrivacyDialogs;

/** The debug screen's two evaluation pages: pick an option, confirm a checkpoint, see it recorded. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshEvaluation() {
        // without location the confirm's position lookup on the work thread answers at once
        // (with it, the cell lookup waits up to 10 s for the main looper)
        org.robolectric.Shadows.shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.Shadows.shadowOf((Application) ContextUtil.getContext().getApplicationContext())
                .denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PrivacyDialogs.clearDialog();
        for (String key : new String[]{"key_metro_evaluation", "key_metro_evaluation_position_record",
                "key_scan_evaluation", "key_scan_evaluation_position_record"}) {
            KvUtils.putString(app, key, "");
        }
    }

    @After
    public void workThreadDone() {
        // the confirm's position lookup must not outlive the test
        org.robolectric.Shadows.shadowOf(ThreadUtil.getWorkHandler().getLooper()).idle();
    }

    @Test
    public void metroScreenRecordsAConfirmedCheckpointAndTheChosenEntry() {
        MetroEvaluationActivity screen = Robolectric.buildActivity(MetroEvaluationActivity.class).setup().get();
        choose(screen, R.id.enter_mode_recy, 1);
        confirmCheckpoint(screen);

        assertEquals("乘车码进站", screen.getDebugInfo().entryMethod);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.record_list_recy)).getAdapter().getItemCount());
    }

    @Test
    public void scanScreenRecordsAConfirmedCheckpointAndTheChosenScene() {
        ScanEvaluationActivity screen = Robolectric.buildActivity(ScanEvaluationActivity.class).setup().get();
        choose(screen, R.id.scan_scene_recy, 0);
        choose(screen, R.id.scan_scene_recy, 1);
        confirmCheckpoint(screen);

        assertEquals("步行路过", screen.getDebugInfo().entryMethod);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.record_list_recy)).getAdapter().getItemCount());
    }

    private static void choose(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ((CheckBox) list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    private static void confirmCheckpoint(Activity screen) {
        CheckBox start = screen.findViewById(R.id.evaluation_box);
        start.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(start.isChecked());
        assertFalse(start.isEnabled());
    }
}

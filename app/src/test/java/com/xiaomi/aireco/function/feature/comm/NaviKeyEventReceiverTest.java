package com.xiaomi.aireco.function.feature.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.xiaomi.zalneza.ui.activity.FeatureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.recommend3.PermissionCompletionUtil;
import app.recommend3.TempHighScoreData;
import app.recommend3.WidgetTempHighScoreUtil;

/**
 * While a feature page is open, leaving it with the home key (or the gesture, or recents) reports
 * the feature once a missing piece was granted on the page: it is marked complete and its card
 * gets the page's high score.
 */
@RunWith(RobolectricTestRunner.class)
public class NaviKeyEventReceiverTest {

    private static void closeSystemDialogs(Application app, String reason) {
        Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (reason != null) {
            intent.putExtra("reason", reason);
        }
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    private static TempHighScoreData awaitScore() throws InterruptedException {
        // The report runs on the work thread.
        for (int i = 0; i < 50 && WidgetTempHighScoreUtil.getTempHighScore() == null; i++) {
            Thread.sleep(100);
        }
        return WidgetTempHighScoreUtil.getTempHighScore();
    }

    @Test
    public void homeKeyReportsAPermissionGrantedOnThePage() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FeatureActivity.class).putExtra("feature_type", "predict");
        ActivityController<FeatureActivity> page = Robolectric.buildActivity(FeatureActivity.class, intent).setup();

        // Nothing changed on the page: no report, whatever the reason.
        closeSystemDialogs(app, "homekey");
        Thread.sleep(300);
        assertNull(WidgetTempHighScoreUtil.getTempHighScore());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        closeSystemDialogs(app, "assist");
        closeSystemDialogs(app, null);
        Thread.sleep(300);
        assertNull(WidgetTempHighScoreUtil.getTempHighScore());

        closeSystemDialogs(app, "homekey");
        TempHighScoreData score = awaitScore();
        assertEquals("predict", score.getValue());
        assertEquals(75, score.getScore());
        assertTrue(PermissionCompletionUtil.INSTANCE.isPermissionCompleted("predict"));

        // Once the page is gone its receiver is too.
        page.pause().stop().destroy();
        WidgetTempHighScoreUtil.clearTempHighScore();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        closeSystemDialogs(app, "recentapps");
        Thread.sleep(300);
        assertNull(WidgetTempHighScoreUtil.getTempHighScore());
    }
}

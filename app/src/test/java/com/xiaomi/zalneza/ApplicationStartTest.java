package com.xiaomi.zalneza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.ui.activity.RecommendationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The start as a user makes it: the Application, then the screen the launcher icon opens. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    @Test
    public void startSetsContextHolder() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZalneZaEngineApplication);
        assertSame(RuntimeEnvironment.getApplication(), ContextUtil.getContext());
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName() + ": "
                + RuntimeEnvironment.getApplication().getApplicationInfo().loadLabel(RuntimeEnvironment.getApplication().getPackageManager()));
    }

    @Test
    public void launcherIconOpensTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(RecommendationActivity.class.getName(), launch.getComponent().getClassName());
        RecommendationActivity home = Robolectric.buildActivity(RecommendationActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getWindow().getDecorView().isShown());

        System.out.println("Opened " + home.getClass().getName() + ", showing:");
        printTexts(home.getWindow().getDecorView());
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            String[] permissions = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            System.out.println("It started " + (permissions != null ? "a permission request " + Arrays.toString(permissions)
                    : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction()));
        }
    }

    /** The visible texts of the view tree, one per line. */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

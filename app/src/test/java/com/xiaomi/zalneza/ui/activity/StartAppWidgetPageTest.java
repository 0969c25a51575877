package com.xiaomi.zalneza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The router with no screen: it starts what its "type" names and always closes; an app outside
 * the chat allowlist, an unknown type or none start nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppWidgetPageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ShadowActivity route(Intent extras) {
        Intent intent = new Intent(context, StartAppWidgetPage.class).putExtras(extras);
        StartAppWidgetPage page = Robolectric.buildActivity(StartAppWidgetPage.class, intent).create().get();
        assertTrue(page.isFinishing());
        return shadowOf(page);
    }

    @Test
    public void applicationTypeOpensTheHomeScreenAsAQuery() {
        Intent started = route(new Intent().putExtra("type", "startZalneZaApplication")).getNextStartedActivity();
        assertEquals(RecommendationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("query", started.getStringExtra("fromExternal"));
    }

    @Test
    public void startAppLaunchesAnInstalledChatAppAndOffersToInstallAMissingOne() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.tencent.wework";
        shadowOf(context.getPackageManager()).installPackage(installed);
        ComponentName main = new ComponentName("com.tencent.wework", "com.tencent.wework.Launcher");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);

        Intent launched = route(new Intent().putExtra("type", "startApp").putExtra("app_pkg", "com.tencent.wework"))
                .getNextStartedActivity();
        assertEquals(main, launched.getComponent());

        Intent install = route(new Intent().putExtra("type", "startApp").putExtra("app_pkg", "com.ss.android.lark")
                .putExtra("topic_name", "place-7")).getNextStartedActivity();
        assertEquals(JumpInstallAppActivity.class.getName(), install.getComponent().getClassName());
        assertEquals("com.ss.android.lark", install.getStringExtra("package_name"));
        assertEquals("place-7", install.getStringExtra("topic_name"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                install.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // outside the allowlist: neither launched nor offered, even when installed
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(context.getPackageManager()).installPackage(other);
        assertNull(route(new Intent().putExtra("type", "startApp").putExtra("app_pkg", "com.example.other"))
                .getNextStartedActivity());
    }

    @Test
    public void widgetPageUnknownAndMissingTypesStartNoScreen() {
        shadowOf(android.appwidget.AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true);
        assertNull(route(new Intent().putExtra("type", "startWidgetPage").putExtra("from", "voiceassist"))
                .getNextStartedActivity());
        assertNull(route(new Intent().putExtra("type", "somethingElse")).getNextStartedActivity());
        assertNull(route(new Intent()).getNextStartedActivity());
    }
}

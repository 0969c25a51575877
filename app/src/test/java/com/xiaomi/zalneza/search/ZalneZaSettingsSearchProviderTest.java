package com.xiaomi.zalneza.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings search provider declared in the manifest answers a query with the app's entry,
 * and with none once another package (the launcher) delivers the service itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ZalneZaSettingsSearchProviderTest {
    private static final Uri URI = Uri.parse("content://com.xiaomi.zalneza.search");

    @Test
    public void queryAnswersTheAppsEntry() {
        Context context = RuntimeEnvironment.getApplication();
        try (Cursor cursor = context.getContentResolver().query(URI, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("com.xiaomi.zalneza", cursor.getString(cursor.getColumnIndexOrThrow("intentTargetPackage")));
            assertEquals("com.xiaomi.zalneza.ui.activity.RecommendationActivity",
                    cursor.getString(cursor.getColumnIndexOrThrow("intentTargetClass")));
            assertEquals("fromExternal:system_setting", cursor.getString(cursor.getColumnIndexOrThrow("extras")));
        }
    }

    @Test
    public void queryAnswersNoEntryWhenTheLauncherDeliversTheService() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo home = new PackageInfo();
        home.packageName = "com.miui.home";
        home.applicationInfo = new ApplicationInfo();
        home.applicationInfo.packageName = "com.miui.home";
        home.applicationInfo.metaData = new Bundle();
        home.applicationInfo.metaData.putBoolean("supportServiceDelivery", true);
        shadowOf(context.getPackageManager()).installPackage(home);

        try (Cursor cursor = context.getContentResolver().query(URI, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}

package com.xiaomi.zalneza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.util.KvUtils;
import app.zalneza.util.AccountUtil;
import resources.ViewIds;

/**
 * The menstrual health page the menstrual feature opens by its action: it shows the signed-in
 * account's id, and its bind button clears the privacy-dialog flag and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthAuthorizeMenstrualActivityTest {

    @Test
    public void showsTheAccountIdAndBindClearsTheFlagAndCloses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(AccountManager.get(context)).addAccount(new Account("20002", "com.xiaomi"));
        KvUtils.putBoolean(context, "menstrualPrivacyDialog", true);
        Intent intent = new Intent("com.xiaomi.zalneza.ui.activity.HealthAuthorizeMenstrualActivity");
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        assertEquals(HealthAuthorizeMenstrualActivity.class.getName(), component.getClassName());

        HealthAuthorizeMenstrualActivity activity = Robolectric.buildActivity(
                HealthAuthorizeMenstrualActivity.class, intent.setComponent(component)).setup().get();
        TextView id = activity.findViewById(ViewIds.health_id_tv);
        long end = System.currentTimeMillis() + 10_000;
        while (id.getText().length() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("ID " + AccountUtil.getXiaomiAccount(context).name, id.getText().toString());

        activity.findViewById(ViewIds.menstrual_health_bind_tv).performClick();
        assertFalse(KvUtils.getBoolean3(context, "menstrualPrivacyDialog", true));
        assertTrue(activity.isFinishing());
    }
}

package com.xiaomi.zalneza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.miui.privacypolicy.PrivacyManager;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import com.xiaomi.zalneza.entity.LocalFeatureDetail;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.utils.DataStoreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.privacy.PrivacyUtil;
import app.util.KvUtils;
import resources.ViewIds;

/**
 * The privacy manager: turning personalisation off (after its dialog) writes the setting and turns
 * the personal features off; revoking consent withdraws the agreement and then clears the app's
 * data, while clearing data alone leaves the agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyManagerActivityTest {
    private static final String[] PERSONAL = {"metro_code", "iot", "anniversary", "predict", "travel", "takeout", "medicine"};
    private Context context;

    @Before
    public void consentFirst() {
        context = RuntimeEnvironment.getApplication();
        KvUtils.putInt(context, "cta_version", 1);
        PrivacyManager.privacyAgree(context, "xiaoaisuggestion", "device");
        DataStoreUtils.INSTANCE.putData("is_personalized", true);
        List<LocalFeatureDetail> features = new ArrayList<>();
        for (String key : new String[]{"weather", "metro_code", "iot", "anniversary", "predict", "travel", "takeout", "medicine"}) {
            LocalFeatureDetail feature = new LocalFeatureDetail();
            feature.setKey(key);
            feature.setEnable(true);
            features.add(feature);
        }
        AppDatabase.getInstance().getFeatureDetailDao().insertAll(features);
    }

    @Test
    public void personalisationGoesOffOnlyWhenTheDialogConfirmsIt() throws Exception {
        PrivacyManagerActivity activity = Robolectric.buildActivity(PrivacyManagerActivity.class).setup().get();
        CompoundButton recomm = activity.findViewById(ViewIds.recommSwitch);
        assertTrue(recomm.isChecked());

        recomm.performClick();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(recomm.isChecked());
        assertTrue(DataStoreUtils.INSTANCE.getData("is_personalized", false));

        recomm.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(recomm.isChecked());
        assertFalse(DataStoreUtils.INSTANCE.getData("is_personalized", true));
        // the personal features go off with it, the others stay
        for (String key : PERSONAL) {
            waitFor(() -> !ZalneZaFeatureManager.getInstance().isFeatureEnable(key));
        }
        assertTrue(ZalneZaFeatureManager.getInstance().isFeatureEnable("weather"));
    }

    @Test
    public void revokeWithdrawsTheAgreementAndThenClearsTheData() throws Exception {
        PrivacyManagerActivity activity = Robolectric.buildActivity(PrivacyManagerActivity.class).setup().get();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        activity.findViewById(ViewIds.revokeEntry).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activityManager).isApplicationUserDataCleared());
        assertEquals("", PrivacyUtil.INSTANCE.getPrivacyVersion(context));
    }

    @Test
    public void clearingDataAloneKeepsTheAgreement() {
        PrivacyManagerActivity activity = Robolectric.buildActivity(PrivacyManagerActivity.class).setup().get();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        activity.findViewById(ViewIds.clearDataEntry).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activityManager).isApplicationUserDataCleared());
        assertNotEquals("", PrivacyUtil.INSTANCE.getPrivacyVersion(context));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}

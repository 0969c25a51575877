package com.xiaomi.zalneza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.xiaomi.zalneza.R;
import com.xiaomi.zalneza.function.feature.restrict_driving.RestrictDrivingFragment;
import com.xiaomi.zalneza.ui.view.TipItemView;
import com.xiaomi.zalneza.web.AiWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * A feature page opens from its feature type and shows what the feature still needs, and the
 * shown state follows the permissions when the user comes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureActivityTest {

    private static ActivityController<FeatureActivity> open(String featureType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeatureActivity.class)
                .putExtra("feature_type", featureType);
        return Robolectric.buildActivity(FeatureActivity.class, intent).setup();
    }

    private static String tipOf(FeatureActivity activity) {
        ShadowLooper.idleMainLooper();
        TipItemView tip = activity.findViewById(R.id.feature_tip_view);
        return tip.getVisibility() == View.VISIBLE ? tip.getText().toString() : "";
    }

    @Test
    public void featurePageShowsWhatTheFeatureStillNeeds() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        ActivityController<FeatureActivity> controller = open("restrict_driving");
        FeatureActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.feature_container);
        assertTrue(shown instanceof RestrictDrivingFragment);
        assertEquals(app.getString(R.string.restrict_driving_page_title), activity.getSupportActionBar().getTitle());
        assertEquals(app.getString(R.string.tip_location_permission), tipOf(activity));

        // Foreground location granted while away: the next missing piece shows on return.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        controller.pause().stop().restart().start().resume();
        assertEquals(app.getString(R.string.tip_background_location_permission), tipOf(activity));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        controller.pause().stop().restart().start().resume();
        assertEquals(app.getString(R.string.tip_login_xiaomi_account), tipOf(activity));

        // Signed in with every permission: nothing left to ask, the tip goes away.
        shadowOf(AccountManager.get(app)).addAccount(new Account("10001", "com.xiaomi"));
        controller.pause().stop().restart().start().resume();
        assertEquals("", tipOf(activity));
    }

    @Test
    public void guideLinkOpensTheAppsWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        FeatureActivity page = open("restrict_driving").get();
        page.findViewById(R.id.feature_instruction_view).findViewById(R.id.actionContainer).performClick();
        Intent guide = shadowOf(page).getNextStartedActivity();
        assertEquals(AiWebActivity.class.getName(),
                app.getPackageManager().resolveActivity(guide, 0).activityInfo.name);
    }

    @Test
    public void pageOpenedWithATypeAsksForWhatItsTipNames() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // Opened with a type (as from a card), the page asks at once; refused for good, the app's
        // dialog to the settings page shows and the tip stays.
        FeatureActivity refusedPage = open("restrict_driving").get();
        ShadowActivity.PermissionsRequest asked = shadowOf(refusedPage).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        refusedPage.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals(app.getString(R.string.tip_location_permission), tipOf(refusedPage));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Granted: the tip moves on to the next missing piece.
        FeatureActivity grantedPage = open("restrict_driving").get();
        asked = shadowOf(grantedPage).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        grantedPage.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        assertEquals(app.getString(R.string.tip_background_location_permission), tipOf(grantedPage));
    }
}

package com.prirafen.rxpermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** A permission request answers one result per permission, in the order asked. */
@RunWith(RobolectricTestRunner.class)
public class RxPermissionsTest {

    @Test
    public void heldPermissionsAnswerAtOnceAndTheOthersAfterTheUserAnswers() {
        TestActivity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        List<PermissionResult[]> answers = new ArrayList<>();

        new RxPermissions(host).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(answers::add);
        assertEquals(1, answers.size());
        assertTrue(answers.get(0)[0].getGranted());

        new RxPermissions(host).request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(answers::add);
        assertEquals(1, answers.size());
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, answers.size());
        PermissionResult[] results = answers.get(1);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, results[0].getPermission());
        assertFalse(results[0].getGranted());
        assertEquals(1, results[1].getIndex());
        assertTrue(results[1].getGranted());
    }
}

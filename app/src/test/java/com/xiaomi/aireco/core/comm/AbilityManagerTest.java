package com.xiaomi.aireco.core.comm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.wifi.WifiManager;

import app.zalneza.util.CtaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The program's start turns the abilities on through AbilityManager only once consent is given.
 */
@RunWith(RobolectricTestRunner.class)
public class AbilityManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static boolean enabled(String ability) {
        Map<String, Object> abilities = ReflectionHelpers.getField(AbilityManager.INSTANCE, "abilityMap");
        return ReflectionHelpers.getField(abilities.get(ability), "enabled");
    }

    private boolean receiverFor(String action) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(action)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withConsentTheStartTurnsTheAbilitiesOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CtaUtil.agreeCta();
        app.onCreate(); // the next start, consent given

        for (String ability : new String[] {"WifiAbility", "SleepIdentifyAbility", "MetroAbility",
                "TravelSceneIdentifyAbility", "LocationAbility", "TordeLinAbility"}) {
            assertTrue(ability, enabled(ability));
        }
        // their listeners on this Application: screen (sleep), Bluetooth (travel), Wi-Fi
        assertTrue(receiverFor(Intent.ACTION_SCREEN_OFF));
        assertTrue(receiverFor(BluetoothDevice.ACTION_ACL_CONNECTED));
        assertTrue(receiverFor(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    @Test
    public void withoutConsentTheStartTurnsNoneOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.onCreate();

        assertFalse(receiverFor(Intent.ACTION_SCREEN_OFF));
        assertFalse(receiverFor(BluetoothDevice.ACTION_ACL_CONNECTED));
        assertFalse(receiverFor(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }
}

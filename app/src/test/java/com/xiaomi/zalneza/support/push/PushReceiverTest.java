package com.xiaomi.zalneza.support.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.calremex.AivsEngine;
import app.zalneza.util.CtaUtil;

/**
 * The manifest's push receiver: a successful registration starts the voice engine's push receipt;
 * a "Login" push refreshes the subscription with consent and unregisters without it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The voice engine stand-in is one per process: start each test with push receipt off.
        java.lang.reflect.Field receiving = AivsEngine.class.getDeclaredField("receivingPush");
        receiving.setAccessible(true);
        receiving.setBoolean(AivsEngine.getInstance(), false);
    }

    private void send(String key, java.io.Serializable extra) {
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName());
        context.sendBroadcast(intent.putExtra(key, extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void register(long resultCode) {
        MiPushCommandMessage command = new MiPushCommandMessage();
        command.setCommand("register");
        command.setCommandArguments(Collections.singletonList("reg-1"));
        command.setResultCode(resultCode);
        send("key_command", command);
    }

    private void login() {
        MiPushMessage message = new MiPushMessage();
        message.setContent("Login");
        send("key_message", message);
    }

    @Test
    public void registrationStartsPushReceiptOnlyOnSuccess() {
        register(1);
        assertFalse(AivsEngine.getInstance().isReceivingPush());
        register(0);
        assertTrue(AivsEngine.getInstance().isReceivingPush());
    }

    @Test
    public void loginWithoutConsentUnregisters() {
        register(0);
        assertEquals("reg-1", MiPushClient.getRegId(context));
        login();
        assertNull(MiPushClient.getRegId(context));
    }

    @Test
    public void loginWithConsentKeepsTheRegistration() {
        CtaUtil.agreeCta();
        register(0);
        login();
        assertEquals("reg-1", MiPushClient.getRegId(context));
    }
}

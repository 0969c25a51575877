package com.xiaomi.aireco.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xiaomi.aireco.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.KvUtils;

/** The debug hub: the server environment switch and the buttons that open the other debug screens. */
@RunWith(RobolectricTestRunner.class)
public class SwitchEnvironmentActivityTest {
    /** The setting BuildEnvironment reads (on a debuggable build) when the process starts. */
    private static final String SERVER_KEY = "persist.com.xiaomi.zalneza.server";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheChoice() {
        KvUtils.removeKey(app, SERVER_KEY);
    }

    @Test
    public void choosingAnEnvironmentStoresItWhereBuildEnvironmentReadsIt() {
        SwitchEnvironmentActivity screen = Robolectric.buildActivity(SwitchEnvironmentActivity.class).setup().get();
        TextView about = screen.findViewById(R.id.about);
        // this build is not debuggable: BuildEnvironment kept prod
        assertEquals("prod", about.getText().toString());

        screen.findViewById(R.id.switch_setting).performClick();
        PopupWindow chooser = shadowOf(app).getLatestPopupWindow();
        assertNotNull(chooser);
        chooser.getContentView().findViewById(R.id.staging).performClick();
        assertEquals("staging", about.getText().toString());
        assertEquals("staging", KvUtils.getString3(app, SERVER_KEY, null));

        chooser.getContentView().findViewById(R.id.pre).performClick();
        assertEquals("pre", KvUtils.getString3(app, SERVER_KEY, null));
    }

    @Test
    public void eachScreenButtonOpensADeclaredDebugScreen() {
        SwitchEnvironmentActivity screen = Robolectric.buildActivity(SwitchEnvironmentActivity.class).setup().get();
        int[] buttons = {R.id.message, R.id.messageInWidget, R.id.fence_message, R.id.imitate_car_action,
                R.id.native_message, R.id.test_wifi_rl, R.id.native_event, R.id.recent_learn, R.id.cellInfo_export, R.id.debug_page,
                R.id.set_cognitive_fence, R.id.net_request_event, R.id.metro_evaluation, R.id.scan_evaluation};
        for (int button : buttons) {
            screen.findViewById(button).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull(app.getResources().getResourceEntryName(button),
                    app.getPackageManager().resolveActivity(started, 0));
        }
    }
}

package com.xiaomi.aireco.function.experience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.util.KvUtils;

/**
 * The user-experience screen: its preferences with the location bubble; the first turn-on goes
 * through the consent dialog, later ones and turning off apply at once.
 */
@RunWith(RobolectricTestRunner.class)
public class UserExperienceActivityTest {

    @Test
    public void firstTurnOnGoesThroughTheDialogLaterOnesApplyAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        UserExperienceActivity activity = Robolectric.buildActivity(UserExperienceActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        UserExperienceFragment experience = (UserExperienceFragment) fragment;
        CheckBoxPreference experienceSwitch = experience.findPreference("experience_switch");
        Preference bubble = experience.findPreference("bubble");
        assertFalse(experienceSwitch.isChecked());
        // no location permission: the bubble asks for the foreground one
        assertTrue(bubble.isVisible());

        experienceSwitch.performClick();
        assertFalse(experienceSwitch.isChecked());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(experienceSwitch.isChecked());
        assertTrue(KvUtils.getBoolean3(context, "user_experience_switch_status", false));
        assertFalse(KvUtils.getBoolean3(context, "init_user_experience_switch", true));

        experienceSwitch.performClick();
        assertFalse(experienceSwitch.isChecked());
        assertFalse(KvUtils.getBoolean3(context, "user_experience_switch_status", true));

        ShadowAlertDialog.reset();
        experienceSwitch.performClick();
        assertTrue(experienceSwitch.isChecked());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}

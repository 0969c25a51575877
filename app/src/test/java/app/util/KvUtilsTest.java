package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KvUtilsTest {
    @Test
    public void storesValuesAndAnswersDefaultsForMissingOrRemovedKeys() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(7, KvUtils.getInt3(context, "cta_version", 7));
        assertEquals("", KvUtils.getString3(context, "session_value", ""));

        KvUtils.putInt(context, "cta_version", 1);
        KvUtils.putLong(context, "last_pull_message", 123L);
        KvUtils.putString(context, "session_value", "s1");
        KvUtils.putBoolean(context, "is_metro_education", true);
        assertEquals(1, KvUtils.getInt3(context, "cta_version", 0));
        assertEquals(123L, KvUtils.getLong3(context, "last_pull_message", 0L));
        assertEquals("s1", KvUtils.getString3(context, "session_value", ""));
        assertTrue(KvUtils.getBoolean3(context, "is_metro_education", false));

        KvUtils.removeKey(context, "session_value");
        assertEquals("none", KvUtils.getString3(context, "session_value", "none"));
    }

    @Test
    public void firstUseImportsTheDefaultPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // the Application's start (its consent check) was the store's first use; on a phone the old
        // preferences come before it
        MMKV.mmkvWithID(KvUtils.storeName, MMKV.MULTI_PROCESS_MODE).remove("default_init");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("old_flag", true).commit();
        assertTrue(KvUtils.getBoolean3(context, "old_flag", false));
        assertFalse(KvUtils.getBoolean3(context, "other_flag", false));
    }
}

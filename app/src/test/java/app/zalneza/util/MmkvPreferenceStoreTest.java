package app.zalneza.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;

import app.util.KvUtils;

@RunWith(RobolectricTestRunner.class)
public class MmkvPreferenceStoreTest {
    /** Another process's view of the store: the same file with its own copy in memory. */
    private static SharedPreferences otherProcessView(Context context) throws Exception {
        Constructor<?> impl = Class.forName("android.app.SharedPreferencesImpl")
                .getDeclaredConstructor(File.class, int.class);
        impl.setAccessible(true);
        File file = context.getSharedPreferencesPath("mmkv_" + KvUtils.storeName);
        return (SharedPreferences) impl.newInstance(file, Context.MODE_MULTI_PROCESS);
    }

    @Test
    public void aSettingWrittenInOneProcessIsReadBackInTheOther() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MmkvPreferenceStore store = new MmkvPreferenceStore();
        assertEquals(0L, store.getLong5(context, "key_last_collection_location_time", 0L));

        otherProcessView(context).edit().putLong("key_last_collection_location_time", 1700000000000L).commit();
        assertEquals(1700000000000L, store.getLong5(context, "key_last_collection_location_time", 0L));

        store.putString(context, "expose_id", "e1");
        assertEquals("e1", otherProcessView(context).getString("expose_id", ""));
    }
}

package com.xiaomi.zalneza.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataStoreUtilsTest {
    @Test
    public void aSettingIsWrittenToInternalDataAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(DataStoreUtils.INSTANCE.getData("is_personalized", true));

        DataStoreUtils.INSTANCE.putData("is_personalized", false);
        assertFalse(DataStoreUtils.INSTANCE.getData("is_personalized", true));
        assertTrue(new File(context.getFilesDir(), "datastore/internalData.preferences_pb").isFile());
    }
}

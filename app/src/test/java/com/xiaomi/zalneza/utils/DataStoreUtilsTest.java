package com.xiaomi.zalneza.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataStoreUtilsTest {
    // DataStoreUtils keeps one store per process, so the test sets both values itself rather than
    // relying on what another test may have written.
    @Test
    public void aSettingIsWrittenToInternalDataAndReadBack() {
        DataStoreUtils.INSTANCE.putData("is_personalized", true);
        assertTrue(DataStoreUtils.INSTANCE.getData("is_personalized", false));

        DataStoreUtils.INSTANCE.putData("is_personalized", false);
        assertFalse(DataStoreUtils.INSTANCE.getData("is_personalized", true));
    }
}

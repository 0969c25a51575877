package com.xiaomi.zalneza;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xiaomi.aireco.utils.ContextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    @Test
    public void startSetsContextHolder() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZalneZaEngineApplication);
        assertSame(RuntimeEnvironment.getApplication(), ContextUtil.getContext());
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName() + ": "
                + RuntimeEnvironment.getApplication().getApplicationInfo().loadLabel(RuntimeEnvironment.getApplication().getPackageManager()));
    }
}

package com.xiaomi.zalneza.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xiaomi.zalneza.utils.DataStoreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.zalneza.util.CtaUtil;

@RunWith(RobolectricTestRunner.class)
public class ZalneZaModuleManagerTest {
    @Test
    public void engineIsEnabledOnlyAfterConsentAndThePersonalizationChoiceIsStored() {
        ZalneZaModuleManager manager = ZalneZaModuleManager.getInstance();
        assertFalse(manager.isZalnezaEnable());
        CtaUtil.agreeCta();
        assertTrue(manager.isZalnezaEnable());

        manager.setPersonalizedEnable(false);
        assertFalse(DataStoreUtils.INSTANCE.getData("is_personalized", true));
    }
}

package com.xiaomi.aireco.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xiaomi.zalneza.entity.LocalFeatureDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The feature switches the engine (its trigger's switch map), the filters and the loader read. */
@RunWith(RobolectricTestRunner.class)
public class ZalneZaFeatureManagerTest {
    private static LocalFeatureDetail feature(String key, boolean enable) {
        LocalFeatureDetail detail = new LocalFeatureDetail();
        detail.setKey(key);
        detail.setEnable(enable);
        return detail;
    }

    @Test
    public void aNewServerListKeepsTheUsersChoiceStartsNewFeaturesOnAndDropsMissingOnes() {
        ZalneZaFeatureManager features = ZalneZaFeatureManager.getInstance();
        features.replaceFeatureDetails(Arrays.asList(feature("travel", true), feature("metro", false)));
        assertTrue(features.isFeatureEnable("travel"));

        features.handleFeatureDatas(Arrays.asList("metro", "weather"));
        assertFalse(features.isFeatureEnable("metro"));
        assertFalse(features.isFeatureEnable("travel"));
        assertEquals(Collections.singletonMap("weather", true), features.queryEnables());
        assertEquals(Arrays.asList("weather", "default"), features.queryEnableFeaturesKeys());
    }
}

package com.xiaomi.aireco.ui.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.KvUtils;

/** A feature page's switch: the menstrual feature's choice is kept after the page goes away. */
@RunWith(RobolectricTestRunner.class)
public class FuncSwitchItemViewTest {

    @Test
    public void theMenstrualSwitchChoiceIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        FuncSwitchItemView view = new FuncSwitchItemView(context, null);
        view.setMFeatureDetail(FeatureDetail.newBuilder().setKey("menstrual").build());

        view.setFuncCheck(true);

        assertTrue(view.isChecked());
        assertTrue(KvUtils.getBoolean3(context, "menstrualPrivacyDialog", false));
        view.setFuncCheck(false);
        assertFalse(KvUtils.getBoolean3(context, "menstrualPrivacyDialog", true));
    }
}

/*
 * Wraps an inflated switch layout as a view whose checked state can be set and read; setting it
 * also persists the value when the assigned feature detail's key is "menstrual", so that detail
 * must be set before setFuncCheck.
 */
package com.xiaomi.aireco.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FeatureDetail
import com.xiaomi.zalneza.main.databinding.FeatureFuncSwitchItemBinding
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

class FuncSwitchItemView : FrameLayout {
    var mFeatureDetail: FeatureDetail? = null
    /**
     * Assigned in the three-argument constructor, which the two-argument one delegates to, so it
     * is ready before any method runs.
     */
    private lateinit var funcSwitchBinding: FeatureFuncSwitchItemBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        funcSwitchBinding = FeatureFuncSwitchItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setFuncCheck(isChecked: Boolean) {
        funcSwitchBinding.sbFunc.isChecked = isChecked
        // The feature page sets mFeatureDetail; only the menstrual switch is stored.
        if (mFeatureDetail?.key == "menstrual") {
            // The switch state is stored under "menstrualPrivacyDialog" so the choice outlives
            // this view.
            KvUtils.putBoolean(ContextUtil.getContext(),"menstrualPrivacyDialog",isChecked)
        }
    }

    /**
     * Reads the widget itself rather than a stored copy, so it reports the current state however
     * it was changed.
     */
    val isChecked: Boolean
        get() = funcSwitchBinding.sbFunc.isChecked

    companion object {
        private const val TAG = "ZalneZaEngine_FuncSwitchItemView"
    }
}

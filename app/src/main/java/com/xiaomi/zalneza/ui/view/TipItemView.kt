/*
 * Shows a single line of tip text inside an inflated layout, set either from a string resource or
 * from a plain string. Both setters first make the view visible again if it was GONE. The resource
 * setter remembers the last id it applied and skips reloading the same id.
 */
package com.xiaomi.zalneza.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.xiaomi.zalneza.main.databinding.FeatureTipBinding

class TipItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: FeatureTipBinding

    init {
        binding = FeatureTipBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    @StringRes
    var resId: Int = -1
        private set
    var type: String? = null

    val text: CharSequence
        get() = binding.tipText.text ?: ""

    fun setText(
        @StringRes stringRes: Int,
    ) {
        // Only GONE is switched to VISIBLE. An INVISIBLE view stays hidden.
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }
        // Visibility is restored before this early return, so repeating the same resource still
        // shows the view.
        if (resId == stringRes) return
        this.resId = stringRes
        binding.tipText.text = context.getString(stringRes)
    }

    /**
     * This setter always reassigns the text and leaves resId unchanged.
     */
    fun setText(text: String) {
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }
        binding.tipText.text = text
    }

    fun setTextColor(
        @ColorInt color: Int,
    ) {
        binding.tipText.setTextColor(color)
    }

    companion object {
        private val TAG = "ZalneZaEngine_TipItemView"
    }
}

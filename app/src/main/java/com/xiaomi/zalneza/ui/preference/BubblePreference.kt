/*
 * A Preference whose title text, text colour, background and trailing icon are set from code
 * rather than from XML. Each setter stores its value and calls notifyChanged, which leads to
 * another onBindViewHolder, where every value that has been set is applied to the title TextView.
 * Values left null are skipped, so the view keeps what the superclass or layout gave it. A stored
 * value is never cleared back to null and is applied again on every bind.
 */
package com.xiaomi.zalneza.ui.preference

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

class BubblePreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    private var titleResId: Int? = null
    private var textColor: String? = null
    private var backgroundResId: Int? = null
    private var endIconResId: Int? = null
    private var clickListener: View.OnClickListener? = null

    fun setItemClickListener(listener: View.OnClickListener) {
        clickListener = listener
        notifyChanged()
    }

    fun setTitleResId(@StringRes resId: Int) {
        titleResId = resId
        notifyChanged()
        // Setting a title also shows a preference that was hidden, for example one declared
        // invisible until its text is known.
        if (!isVisible) {
            isVisible = true
        }
    }

    fun setTextColorAndDrawables(textColor: String, backgroundResId: Int, endIconResId: Int) {
        this.textColor = textColor
        this.backgroundResId = backgroundResId
        this.endIconResId = endIconResId
        notifyChanged()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        val titleView = holder.findViewById(android.R.id.title) as TextView
        titleResId?.let { titleView.setText(it) }
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // an unrecognised string.
        textColor?.let { titleView.setTextColor(Color.parseColor(it)) }
        backgroundResId?.let { titleView.background = context.getDrawable(it) }
        val drawable: Drawable? = endIconResId?.let { context.getDrawable(it) }
        // setCompoundDrawables draws nothing useful without bounds, so they are set here from the
        // drawable's minimum size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        drawable?.let { titleView.setCompoundDrawables(null, null, it, null) }
        // Runs on every bind; a null clickListener clears any click handler on the row.
        holder.itemView.setOnClickListener(clickListener)
    }


}

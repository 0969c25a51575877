/*
 * A TextPreference that implements b_2 and returns false from a(). It also reports itself as not
 * selectable, so its row does not act as a clickable preference.
 */
package com.xiaomi.zalneza.ui.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import miuix.preference.TextPreference
import miuix.preference.b_2

class NotSupportClickPreference(context: Context?, attrs: AttributeSet?) :
    TextPreference(context, attrs), b_2 {
    override fun a(): Boolean {
        return false
    }

    /**
     * In androidx Preference binding, this value sets whether the row view is clickable and
     * focusable, so false leaves it unclickable.
     */
    override fun isSelectable(): Boolean {
        return false
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
    }
}

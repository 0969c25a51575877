/*
 * A TextPreference that also implements b_2 and returns false from a(). Its onBindViewHolder only
 * calls the superclass, so the row binds exactly like a TextPreference.
 */
package com.xiaomi.zalneza.ui.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import miuix.preference.TextPreference
import miuix.preference.b_2

class DebugNotSupportClickPreference(context: Context?, attrs: AttributeSet?) :
    TextPreference(context, attrs), b_2 {
    override fun a(): Boolean {
        return false
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
    }
}

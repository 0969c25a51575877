package com.xiaomi.aireco.utils

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference

/**
 * A text row of the settings screens that opens a page on click (the privacy entry).
 */
class StyleableTextPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs)

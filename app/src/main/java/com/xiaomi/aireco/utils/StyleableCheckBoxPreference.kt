package com.xiaomi.aireco.utils

import android.content.Context
import android.util.AttributeSet
import androidx.preference.CheckBoxPreference

/**
 * The check-box row of the settings screens (the user-experience switch): a CheckBoxPreference.
 */
class StyleableCheckBoxPreference(context: Context, attrs: AttributeSet?) : CheckBoxPreference(context, attrs)

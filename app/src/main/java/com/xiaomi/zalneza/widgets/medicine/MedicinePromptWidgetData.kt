/*
 * Holds nullable widget fields: a title with a 2x2 variant, prompt data kept as a string, and
 * intent values.
 */
package com.xiaomi.zalneza.widgets.medicine

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class MedicinePromptWidgetData(
    val title: String?,
    val title_2x2: String?,
    val prompt_data: String?,
    val intent: String?,
    val intent_url: String?,
)

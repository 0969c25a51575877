/*
 * Holds nullable prompt texts: a title, a subtitle with a separate 2x2 variant, and a third title.
 */
package com.xiaomi.zalneza.widgets.medicine

import androidx.annotation.Keep
import app.core2.DataModelMarker

@Keep
@DataModelMarker
data class MedicinePromptData(
    val title: String?,
    val sub_title: String?,
    val sub_title_2x2: String?,
    val third_title: String?,
)

/*
 * Holds the nullable text fields a medicine widget card shows, plus the intent strings its buttons
 * open.
 */
package com.xiaomi.zalneza.widgets.medicine

data class MedicineWidgetData(
    val title: String?,
    val title_2x2: String?,
    val medicine_data: String?,
    val medicine_info_intent: String?,
    private val time: String?,
    val card_status: String?,
    val target_time: String?,
    val update_title: String?,
    val update_title_2x2: String?,
    val intent: String?,
)

/*
 * Holds the template fields of a medicine card as resolved by MedicineWidgetFactory; each is
 * nullable because any map key may be absent.
 */
package app.widget.medicine

data class MedicineWidgetData(
    val title: String?,
    val title_2x2: String?,
    val medicine_data: String?,
    val medicine_info_intent: String?,
    val time: String?,
    val card_status: String?,
    val target_time: String?,
    val update_title: String?,
    val update_title_2x2: String?,
    val intent: String?
)

/*
 * Reports that the widget page was opened, with a single "from" parameter that may be null, under
 * OtConstants.TIP_OPEN_WIDGET_PAGE.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass

import com.xiaomi.zalneza.support.onetrack.OtConstants

class EntityOpenWidgetPage(private val from: String?) : EntityClassInterface {
    override fun getOneTrackTip(): String {
        return OtConstants.TIP_OPEN_WIDGET_PAGE
    }

    override fun getOneTrackParams(): Map<String, String?> {
        val params = HashMap<String, String?>()
        params["from"] = from
        return params
    }
}

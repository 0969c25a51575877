/*
 * Treats a calendar account as internal if it is the local account ("account_name_local", "LOCAL")
 * or matches AccountUtil's account ID with type "com.xiaomi". The ID lookup runs even when the
 * local case already matched.
 */
package com.xiaomi.zalneza.utils

import com.xiaomi.aireco.utils.ContextUtil

object CalendarUtils {

    fun isInternalReminder(accountName: String, accountType: String): Boolean {
        val context = ContextUtil.getContext()
        val xiaomiAccountId =
            AccountUtil.getXiaomiAccountId(context)
        return if (accountName == "account_name_local" && accountType == "LOCAL") {
            true
        } else accountName == xiaomiAccountId && accountType == "com.xiaomi"
    }

}

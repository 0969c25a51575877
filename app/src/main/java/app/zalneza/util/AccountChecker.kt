/*
 * Treats an account as local when the pair is the fixed local placeholder, or matches the current
 * account name with the "com.xiaomi" type.
 */
package app.zalneza.util

import com.xiaomi.aireco.utils.ContextUtil

object AccountChecker {

    fun isLocalAccount(accountName: String, accountType: String): Boolean {
        // If this name is null, the second branch cannot match, because accountName is never null.
        val mAccountName: String? = AccountUtil.getXiaomiAccountName(ContextUtil.getContext())
        return ("account_name_local" == accountName && "LOCAL" == accountType) ||
                (accountName == mAccountName && "com.xiaomi" == accountType)
    }
}

/*
 * Makes a random UUID string with its hyphens removed, giving 32 hex characters.
 */
package com.xiaomi.zalneza.utils

import java.util.UUID

object CommonUtils {
    @JvmStatic
    fun getUuid():String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}

/*
 * Produces a random UUID as a 32-character hex string without hyphens.
 */
package com.xiaomi.zalneza.util

import java.util.UUID

object CommonUtils {
    val uuid: String
        get() = UUID.randomUUID().toString().replace("-", "")
}

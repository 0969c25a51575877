/*
 * Unchecked exception holding the failed record, its error text (read-only from outside) and an
 * optional cause.
 */
package com.xiaomi.zalneza.displaywidget

import com.xiaomi.zalneza.module.DisplayMessageRecord

open class SetMessageException(
    val record: DisplayMessageRecord,
    errorContent: String,
    private var exception: Exception? = null
) : RuntimeException(errorContent, exception) {
    var errorContent: String = errorContent
        private set
}

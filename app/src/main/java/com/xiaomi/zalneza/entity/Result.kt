/*
 * @JvmOverloads lets Java callers leave out the two button texts, which then default to empty
 * strings.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep

@Keep
data class Result @JvmOverloads constructor(
    val requestCode: Int,
    val requestStatus: RequestStatus,
    val buttonText2x2: String = "",
    val buttonText2x4: String = ""
)

/*
 * Pairs a package name with a version code; the no-argument constructor gives "" and 0.
 */
package com.xiaomi.zalneza.entity

import androidx.annotation.Keep

@Keep
data class PackageInfoData(
    var packName: String,
    var versionCode: Int
) {
    constructor() : this("", 0)
}

/*
 * One file's entry in the reply: version, MD5, download URL, filter code and reason.
 */
package com.xiaomi.zalneza.update.lib

data class ResourceUpdateEntity(
    val fileName: String,
    val fileVersion: Int,
    val fileMD5: String,
    val url: String,
    val filterCode: Int,
    val filterReason: String,
)

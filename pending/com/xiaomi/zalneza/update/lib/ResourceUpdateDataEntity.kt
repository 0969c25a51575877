/*
 * Server reply wrapper holding a status code, a message and per-file update entries.
 */
package com.xiaomi.zalneza.update.lib

data class ResourceUpdateDataEntity(
    val code: Int,
    val message: String,
    val data: List<ResourceUpdateEntity>
)

/*
 * Contract for a timestamped local-data store: paged reads overall or within a time range, counts,
 * batch insert, pruning by count, and the stored timestamp bounds.
 */
package com.xiaomi.zalneza.storage

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity

interface SoulmateLocalDataRepository {
    fun queryLocalData(limit: Int, offset: Int): List<LocalDataEntity>
    fun queryLocalDataByTimestamp(startTime: Long, endTime: Long, limit: Int, offset: Int): List<LocalDataEntity>
    fun count(startTime: Long, endTime: Long): Int
    fun count(): Int
    fun insert(localDataEntity: List<LocalDataEntity>)
    fun deleteOldLocalData(count: Int)
    fun queryMaxTimestamp(): Long
    fun queryMinTimestamp(): Long
}

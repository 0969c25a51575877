/*
 * Storage contract for score samples. It counts, pages through all samples or a time range by
 * startIndex and limit, and exposes the minimum and maximum timestamps. It also saves a batch and
 * trims to a given size.
 */
package app.messagerecord.db

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity

interface MsgScoreSampleStore {
    fun count(): Int
    fun queryPage(startIndex: Int, limit: Int): List<LocalDataEntity>
    val minTimestamp: Long
    fun queryRange(
        startTime: Long,
        endTime: Long,
        startIndex: Int,
        limit: Int
    ): List<LocalDataEntity>

    val maxTimestamp: Long
    fun countInRange(startTime: Long, endTime: Long): Int
    fun saveAll(localDataEntity: List<LocalDataEntity>)
    fun trimTo(size: Int)
}

/*
 * Adapts the message score samples DAO to the generic local-data repository interface. Reads map
 * each stored row to a LocalDataEntity, inserts map the other way, and counts, pruning and
 * timestamp bounds pass straight through to the DAO.
 */
package com.xiaomi.zalneza.storage

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity

class MsgScoreSamplesRepository(private val msgScoreSamplesDao: MsgScoreSamplesDao) : SoulmateLocalDataRepository {
    override fun queryLocalData(limit: Int, offset: Int): List<LocalDataEntity> {
        return msgScoreSamplesDao.queryLocalData(limit, offset).map { it.asLocalDataEntity() }
    }

    /**
     * Same mapping as queryLocalData, restricted to the given time range.
     */
    override fun queryLocalDataByTimestamp(startTime: Long, endTime: Long, limit: Int, offset: Int): List<LocalDataEntity> {
        return msgScoreSamplesDao.queryLocalDataByTimestamp(startTime, endTime, limit, offset).map { it.asLocalDataEntity() }
    }

    override fun count(startTime: Long, endTime: Long): Int {
        return msgScoreSamplesDao.count(startTime, endTime)
    }

    override fun count(): Int {
        return msgScoreSamplesDao.count()
    }

    override fun insert(localDataEntity: List<LocalDataEntity>) {
        // New rows are built without an id, so id stays at its null default.
        msgScoreSamplesDao.insert(localDataEntity.map { MsgScoreSamplesEntity(value = it.value, timestamp = it.timestamp) })
    }

    /**
     * The count is forwarded unchanged to the DAO's delete method.
     */
    override fun deleteOldLocalData(count: Int) {
        msgScoreSamplesDao.deleteOldMsgScoreSamples(count)
    }

    override fun queryMaxTimestamp(): Long {
        return msgScoreSamplesDao.queryMaxTimestamp()
    }

    override fun queryMinTimestamp(): Long {
        return msgScoreSamplesDao.queryMinTimestamp()
    }
}

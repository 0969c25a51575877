/*
 * Backs MsgScoreSampleStore with MsgScoreSamplesDao. Reads map DAO rows to LocalDataEntity, and
 * saves map entities back to MsgScoreSamplesEntity. The store takes startIndex before limit, while
 * the DAO paging calls take limit before offset, so each call reorders its arguments. saveAll also
 * caps the table after every bulk insert.
 */
package app.messagerecord.db

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity

class MsgScoreSampleRepository(private val msgScoreSamplesDao: MsgScoreSamplesDao):
    MsgScoreSampleStore {

    override fun count(): Int {
        return msgScoreSamplesDao.count()
    }

    override fun queryPage(startIndex: Int, limit: Int): List<LocalDataEntity> {
        // Arguments are reordered into the DAO's limit, offset order.
        return msgScoreSamplesDao.queryPage(limit, startIndex).map {
            it.toLocalDataEntity()
        }
    }

    override val minTimestamp: Long
        get() = msgScoreSamplesDao.getMinTimestamp()

    override fun queryRange(
        startTime: Long,
        endTime: Long,
        startIndex: Int,
        limit: Int
    ): List<LocalDataEntity> {
        return msgScoreSamplesDao.queryPageBetween(
            startTime,
            endTime,
            limit,
            startIndex
        ).map {
            it.toLocalDataEntity()
        }
    }

    override val maxTimestamp: Long
        get() = msgScoreSamplesDao.getMaxTimestamp()

    override fun countInRange(startTime: Long, endTime: Long): Int {
        return msgScoreSamplesDao.countBetween(startTime, endTime)
    }

    override fun saveAll(localDataEntity: List<LocalDataEntity>) {
        msgScoreSamplesDao.insert(
            localDataEntity
                .map {
                    // Only timestamp and value are copied from each entity.
                    MsgScoreSamplesEntity(
                        timestamp = it.timestamp, value = it.value
                    )
                }
        )
        // Trimming runs only after the count passes 2200, and then passes 2000 to deleteOld. Saves
        // below that mark do no delete.
        if (msgScoreSamplesDao.count() > 2200) {
            msgScoreSamplesDao.deleteOld(2000)
        }
    }

    override fun trimTo(size: Int) {
        // Unlike saveAll, this trims on every call, whatever the count.
        msgScoreSamplesDao.deleteOld(size)
    }
}

/*
 * Wraps a SoulmateLocalDataRepository with static helpers that log each call's arguments and
 * results and check a few argument bounds before passing count, insert, query, timestamp and
 * pruning calls to the repository. Callers get a repository from createLocalDataRepository and
 * pass it to the other methods. That factory accepts only the msg_score_samples table and builds a
 * MsgScoreSamplesRepository over the DAO from AppDatabase.INSTANCE. deleteAllOldLocalData is the
 * only method that creates repositories itself, by walking TABLE_NAMES. @JvmStatic lets Java
 * callers invoke the members without going through INSTANCE.
 */
package app.recommend2

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.SoulmateLocalDataRepository
import com.xiaomi.zalneza.storage.MsgScoreSamplesRepository
import app.util.Logger

object SoulmateLocalDataProvider {
    /**
     * Tables pruned by deleteAllOldLocalData; every name here must be accepted by
     * createLocalDataRepository, or its require throws and the loop stops at that name.
     */
    private val TABLE_NAMES: List<String> = listOf(
        "msg_score_samples"
    )

    @JvmStatic
    fun countLocalData(localDataRepository: SoulmateLocalDataRepository): Int {
        val count = localDataRepository.count()
        Logger.info("SoulmateLocalDataProvider", "count: count = $count")
        return count
    }

    @JvmStatic
    fun countLocalDataInRange(
        localDataRepository: SoulmateLocalDataRepository, start: Long, end: Long
    ): Int {
        Logger.info("SoulmateLocalDataProvider", "count: start = $start, end = $end")
        // Equal bounds are accepted, while start 6 with end 5 throws IllegalArgumentException
        // before the repository is queried.
        require(start <= end) { "Start should be less than end" }
        val count = localDataRepository.count(start, end)
        Logger.info("SoulmateLocalDataProvider", "count: count = $count")
        return count
    }

    @JvmStatic
    fun createLocalDataRepository(tableName: String): SoulmateLocalDataRepository {
        Logger.info("SoulmateLocalDataProvider", "createLocalDataRepository: tableName = $tableName")
        // Any other name throws IllegalArgumentException. Each call builds a new repository
        // instance, and all of them share the DAO from AppDatabase.INSTANCE.
        require(tableName == "msg_score_samples") { "Unknown table name: $tableName" }
        return MsgScoreSamplesRepository(
            AppDatabase.INSTANCE.msgScoreSamplesDao
        )
    }

    @JvmStatic
    fun deleteAllOldLocalData(maxCount: Int) {
        Logger.info("SoulmateLocalDataProvider", "deleteAllOldLocalData: maxCount = $maxCount")
        // A failure while creating or pruning any table is logged and swallowed, so callers never
        // see the exception and tables after the failing one are skipped.
        try {
            for (tableName in TABLE_NAMES) {
                val repository = createLocalDataRepository(tableName)
                repository.deleteOldLocalData(maxCount)
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(
                "SoulmateLocalDataProvider", "deleteAllOldLocalData error", e
            )
        }
    }

    @JvmStatic
    fun deleteOldLocalData(localDataRepository: SoulmateLocalDataRepository, maxCount: Int) {
        Logger.info("SoulmateLocalDataProvider", "deleteOldLocalData: maxCount = $maxCount")
        localDataRepository.deleteOldLocalData(maxCount)
    }

    @JvmStatic
    fun insertLocalData(
        localDataRepository: SoulmateLocalDataRepository, localDataEntity: List<LocalDataEntity>
    ) {
        // The count is read only for the log line; the insert goes ahead whatever the current size
        // is.
        val currentCount = localDataRepository.count()
        Logger.info(
            "SoulmateLocalDataProvider",
            "insert: currentCount = $currentCount, localDataEntity.size = ${localDataEntity.size}"
        )
        localDataRepository.insert(localDataEntity)
    }

    @JvmStatic
    fun queryLocalData(
        localDataRepository: SoulmateLocalDataRepository, offset: Int, limit: Int
    ): List<LocalDataEntity> {
        Logger.info("SoulmateLocalDataProvider", "queryLocalData: offset = $offset, limit = $limit")
        // A limit of 100 is accepted and 101 throws IllegalArgumentException; the offset and
        // negative limits go to the repository unchecked.
        require(limit <= 100) { "Limit should be less than 100" }
        val result = localDataRepository.queryLocalData(offset, limit)
        Logger.info("SoulmateLocalDataProvider", "queryLocalData: result.size = ${result.size}")
        return result
    }

    @JvmStatic
    fun queryLocalDataByTimestamp(
        localDataRepository: SoulmateLocalDataRepository,
        start: Long,
        end: Long,
        offset: Int,
        limit: Int
    ): List<LocalDataEntity> {
        Logger.info(
            "SoulmateLocalDataProvider",
            "queryLocalDataByTimestamp: start = $start, end = $end, offset = $offset, limit = $limit"
        )
        // Both checks run before the query, so an inverted range or a limit above 100 throws
        // without touching the repository.
        require(start <= end) { "Start should be less than end" }
        require(limit <= 100) { "Limit should be less than 100" }
        val result = localDataRepository.queryLocalDataByTimestamp(start, end, offset, limit)
        Logger.info("SoulmateLocalDataProvider", "queryLocalDataByTimestamp: result.size = ${result.size}")
        return result
    }

    @JvmStatic
    fun queryMaxTimestamp(localDataRepository: SoulmateLocalDataRepository): Long {
        val timestamp = localDataRepository.queryMaxTimestamp()
        Logger.info("SoulmateLocalDataProvider", "queryMaxTimestamp: timestamp = $timestamp")
        return timestamp
    }

    @JvmStatic
    fun queryMinTimestamp(localDataRepository: SoulmateLocalDataRepository): Long {
        val timestamp = localDataRepository.queryMinTimestamp()
        Logger.info("SoulmateLocalDataProvider", "queryMinTimestamp: timestamp = $timestamp")
        return timestamp
    }
}

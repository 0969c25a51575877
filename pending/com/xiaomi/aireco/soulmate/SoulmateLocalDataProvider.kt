/*
 * Static facade, callable from Java through @JvmStatic, over SoulmateLocalDataRepository
 * instances. Callers first obtain a repository from createLocalDataRepository by table name, then
 * pass it to the query, insert, count and cleanup methods. Those methods check arguments, log and
 * delegate. deleteAllOldLocalData instead walks the tables list itself and trims every known table
 * to a maximum count.
 */
package com.xiaomi.aireco.soulmate

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalDataEntity
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.MsgScoreSamplesRepository
import com.xiaomi.zalneza.storage.SoulmateLocalDataRepository
import app.util.Logger

object SoulmateLocalDataProvider {
    private const val TAG = "SoulmateLocalDataProvider"
    private const val TABLE_NAME_MSG_SCORE_SAMPLES = "msg_score_samples"

    /**
     * Each entry must be a name that createLocalDataRepository handles. An unknown name would
     * reach the else branch, and its exception would be caught in deleteAllOldLocalData.
     */
    private val tables = listOf(
            TABLE_NAME_MSG_SCORE_SAMPLES,
    )

    @JvmStatic
    fun createLocalDataRepository(tableName: String): SoulmateLocalDataRepository {
        Logger.info(TAG, "createLocalDataRepository: tableName = $tableName")

        // Every call builds a new repository around the DAO of the AppDatabase singleton. Table
        // names are compared exactly, so a name differing only in case throws.
        return when (tableName) {
            TABLE_NAME_MSG_SCORE_SAMPLES -> {
                MsgScoreSamplesRepository(msgScoreSamplesDao = AppDatabase.getInstance().msgScoreSamplesDao)
            }
            else -> {
                throw IllegalArgumentException("Unknown table name: $tableName")
            }
        }

    }


    @JvmStatic
    fun queryLocalData(localDataRepository: SoulmateLocalDataRepository, offset: Int, limit: Int): List<LocalDataEntity> {
        Logger.info(TAG, "queryLocalData: offset = $offset, limit = $limit")

        // A limit of 100 passes and 101 throws. offset and a zero or negative limit are not
        // checked here.
        if(limit > 100){
            throw IllegalArgumentException("Limit should be less than 100")
        }

        val result = localDataRepository.queryLocalData(offset, limit)
        Logger.info(TAG, "queryLocalData: result.size = ${result.size}")
        return result
    }

    @JvmStatic
    fun queryLocalDataByTimestamp(localDataRepository: SoulmateLocalDataRepository, start: Long, end: Long, offset: Int, limit: Int): List<LocalDataEntity> {
        Logger.info(TAG, "queryLocalDataByTimestamp: start = $start, end = $end, offset = $offset, limit = $limit")

        // Equal bounds are accepted, so start = end = 5 queries a single instant.
        if(start > end){
            throw IllegalArgumentException("Start should be less than end")
        }

        if(limit > 100){
            throw IllegalArgumentException("Limit should be less than 100")
        }

        val result =  localDataRepository.queryLocalDataByTimestamp(start, end, offset, limit)
        Logger.info(TAG, "queryLocalDataByTimestamp: result.size = ${result.size}")
        return result
    }
    @JvmStatic
    fun insert(localDataRepository: SoulmateLocalDataRepository, localDataEntity: List<LocalDataEntity>){
        // The count() call exists only for this log, so each insert runs an extra count query
        // first.
        Logger.info(TAG, "insert: currentCount = ${localDataRepository.count()}, localDataEntity.size = ${localDataEntity.size}")
        return localDataRepository.insert(localDataEntity)
    }

    @JvmStatic
    fun deleteOldLocalData(localDataRepository: SoulmateLocalDataRepository, maxCount: Int){
        Logger.info(TAG, "deleteOldLocalData: maxCount = $maxCount")
        // maxCount is passed on unchecked; how rows are chosen for removal is up to the
        // repository.
        return localDataRepository.deleteOldLocalData(maxCount)
    }

    @JvmStatic
    fun count(localDataRepository: SoulmateLocalDataRepository): Int{
        val count = localDataRepository.count()
        Logger.info(TAG, "count: count = $count")
        return count
    }

    @JvmStatic
    fun count(localDataRepository: SoulmateLocalDataRepository, start: Long, end: Long): Int{
        Logger.info(TAG, "count: start = $start, end = $end")
        // Same rule as the timestamp query: start equal to end is allowed, while start greater
        // than end throws before any query runs.
        if(start > end){
            throw IllegalArgumentException("Start should be less than end")
        }
        val count = localDataRepository.count(start, end)
        Logger.info(TAG, "count: count = $count")
        return count
    }

    @JvmStatic
    fun queryMaxTimestamp(localDataRepository: SoulmateLocalDataRepository): Long {
        val timestamp = localDataRepository.queryMaxTimestamp()
        Logger.info(TAG, "queryMaxTimestamp: timestamp = $timestamp")
        return timestamp
    }

    @JvmStatic
    fun queryMinTimestamp(localDataRepository: SoulmateLocalDataRepository): Long {
        val timestamp = localDataRepository.queryMinTimestamp()
        Logger.info(TAG, "queryMinTimestamp: timestamp = $timestamp")
        return timestamp
    }

    @JvmStatic
    fun deleteAllOldLocalData(maxCount: Int){
        Logger.info(TAG, "deleteAllOldLocalData: maxCount = $maxCount")
        try{
            tables.forEach {
                createLocalDataRepository(it).deleteOldLocalData(maxCount)
            }
        }catch (e: Exception){
            Logger.errorWithThrowable(TAG, "deleteAllOldLocalData error", e)
        }
    }

}

/*
 * Stores soulmate_event rows through Room and keeps the table bounded. insertAndTrim inserts one
 * event, then calls deleteOld, which keeps only the newest 10000 rows by id. A failed trim is
 * logged and swallowed, so the inserted row stays.
 */
package app.messagerecord.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import app.localdb.SoulmateEventEntity
import app.util.Logger

@Dao
internal abstract class SoulmateEventDao {
    @Insert
    abstract fun insert(vararg events: SoulmateEventEntity)

    /**
     * At most count rows are returned, with no ORDER BY applied.
     */
    @Query("SELECT * FROM soulmate_event LIMIT :count")
    abstract fun getRecent(count: Int): MutableList<SoulmateEventEntity>?

    fun insertAndTrim(event: SoulmateEventEntity) {
        insert(event)
        deleteOld()
    }

    /**
     * Exceptions are logged and 0 is returned, so the caller's insert is not undone.
     */
    fun deleteOld(): Int {
        var count = 0
        try {
            count = deleteExceeding(10000)
            Logger.info(TAG, "deleteOld count:$count")
        } catch (e: java.lang.Exception) {
            Logger.warnWithThrowable(TAG, "deleteOldError", e)
        }
        return count
    }

    @Query("DELETE FROM soulmate_event WHERE id < :id")
    abstract fun deleteBeforeId(id: Long)

    /**
     * With maxCount 10000, OFFSET 9999 picks the 10000th-highest id, and every row with a smaller
     * id is deleted. With fewer rows the subquery is NULL and nothing is removed.
     */
    @Query("DELETE FROM soulmate_event WHERE id < (SELECT id FROM soulmate_event ORDER BY id DESC LIMIT 1 OFFSET :maxCount -1)")
    abstract fun deleteExceeding(maxCount: Int): Int

    companion object {
        const val TAG: String = "ZalneZaEngine_LocalSoulmateEventDao"
    }
}

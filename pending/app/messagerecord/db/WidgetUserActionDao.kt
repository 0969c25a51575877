/*
 * Room DAO for widget_user_action. It inserts actions and reads them by inclusive time range.
 * deleteOld drops old rows by a seven-day cutoff, then keeps the newest 10000 by id. Any exception
 * is logged and the count so far is returned.
 */
package app.messagerecord.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction
import app.util.Logger

@Dao
internal interface WidgetUserActionDao {
    @Insert
    fun insert(action: WidgetUserAction)

    /**
     * Both bounds are inclusive, with no row limit.
     */
    @Query("SELECT * FROM widget_user_action WHERE time >= :beginTime AND time <= :endTime")
    fun queryRange(beginTime: Long, endTime: Long): List<WidgetUserAction>

    fun deleteOld(): Int {
        var count1 = 0
        var count2 = 0
        var count = 0
        try {
            // 7 days
            count1 =
                deleteBefore(
                    TimeUtils.getBeginOfDate(
                        System.currentTimeMillis() -
                                604800000L
                    )
                )
            count = count1
            count2 = deleteExceeding(10000)
            count += count2
        } catch (e: java.lang.Exception) {
            Logger.warnWithThrowable("ZalneZaEngine_WidgetUserActionDao", "deleteOldError", e)
        }
        Logger.info("ZalneZaEngine_WidgetUserActionDao", "deleteOld count1:$count1 count2:$count2")
        // Adds both delete counts. A throw keeps whatever was added before it.
        return count
    }

    @Query("DELETE FROM widget_user_action WHERE time < :time")
    fun deleteBefore(time: Long): Int

    /**
     * Keeps the newest maxCount rows by id. Fewer rows make the subquery empty, so nothing is
     * deleted.
     */
    @Query("DELETE FROM widget_user_action WHERE id < (SELECT id FROM widget_user_action ORDER BY id DESC LIMIT 1 OFFSET :maxCount -1)")
    fun deleteExceeding(maxCount: Int): Int
}

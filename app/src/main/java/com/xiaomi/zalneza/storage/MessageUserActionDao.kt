/*
 * Room DAO for per-message user action rows; its read queries combine message_user_action with
 * message_user_action_tmp via union all.
 */
package com.xiaomi.zalneza.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.xiaomi.zalneza.entity.MessageUserAction

@Dao
interface MessageUserActionDao {
    /**
     * REPLACE strategy: inserting a row whose key already exists overwrites it. The vararg form
     * allows several rows in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg messageUserAction: MessageUserAction)

    /**
     * Only rows newer than time are included, grouped by action_id. Rows from the tmp table
     * contribute 0, so only message_user_action counts add to the sum.
     */
    @Query("select sum(ma.count) as count from " +
            "(select message_id,action_count as count,action_id from message_user_action where message_id=:messageId and action_type=:type and update_timestamp > :time " +
            "union all select message_id,0 as count,action_id from message_user_action_tmp where message_id=:messageId and action_type=:type and update_timestamp > :time) as ma group by ma.action_id")
    fun queryWithMessageIdAndTypeWithTime(messageId: String, type: String, time: Long): Int

    @Query("delete from message_user_action where action_id = :id")
    fun deleteUserActionId(id:String): Int

    /**
     * Sums action_count from both tables for rows newer than time, joined through message_record
     * to message_record_zalneza and grouped by scene and sub_scene.
     */
    @Query("select mt.scene,mt.sub_scene,sum(mu.count) as count from (select message_id,action_id,action_count as count from message_user_action where update_timestamp > :time " +
            "union all select message_id,action_id,action_count as count from message_user_action_tmp where update_timestamp > :time) as mu left join message_record as md on mu.message_id=md.id " +
            "join message_record_zalneza as mt on md.message_id = mt.message_id group by mt.scene,mt.sub_scene")
    fun queryAllEffectExposeCountFrom(time: Long): List<MessageEffectExposeCount>
}

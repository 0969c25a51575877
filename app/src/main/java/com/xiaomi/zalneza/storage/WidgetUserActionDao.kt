/*
 * Contract for storing widget user actions, reading them by time range and pruning older ones.
 */
package com.xiaomi.zalneza.storage

import com.xiaomi.ai.soulmate.common.model.WidgetUserAction

interface WidgetUserActionDao {
    fun insert(action: WidgetUserAction)
    fun queryAll(startTime: Long, endTime: Long): List<WidgetUserAction>
    fun deleteBefore(time: Long)
}

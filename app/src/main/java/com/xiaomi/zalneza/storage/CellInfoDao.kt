/*
 * Room DAO for cell_info that reads every row and inserts one or more cells, replacing any stored
 * row whose primary key collides.
 */
package com.xiaomi.zalneza.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.xiaomi.zalneza.entity.LocalCellInfo

/**
 * 基站
 */
@Dao
interface CellInfoDao {

    @Query("SELECT * from cell_info")
    fun queryAll(): List<LocalCellInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg cells: LocalCellInfo)
}

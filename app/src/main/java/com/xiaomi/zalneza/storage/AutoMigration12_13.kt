/*
 * Room auto-migration spec whose post-migrate hook runs the default and then empties
 * message_record through deleteMessageRecord. The delete flag limits the clearing to once per spec
 * instance.
 */
package com.xiaomi.zalneza.storage

import android.annotation.SuppressLint
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

@SuppressLint("RestrictedApi")
internal class AutoMigration12_13 : AutoMigrationSpec {
    private var delete = false

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        super.onPostMigrate(db)
        if (!delete) {
            delete = true
            deleteMessageRecord(db)
        }
    }
}

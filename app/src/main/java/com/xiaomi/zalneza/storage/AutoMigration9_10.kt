/*
 * Room auto-migration spec whose post-migrate hook runs the default and then wipes message_record
 * via deleteMessageRecord. The delete flag stops a reused instance from wiping it again.
 */
package com.xiaomi.zalneza.storage

import android.annotation.SuppressLint
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

@SuppressLint("RestrictedApi")
internal class AutoMigration9_10 : AutoMigrationSpec {
    private var delete = false

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        super.onPostMigrate(db)
        if (!delete) {
            delete = true
            deleteMessageRecord(db)
        }
    }
}

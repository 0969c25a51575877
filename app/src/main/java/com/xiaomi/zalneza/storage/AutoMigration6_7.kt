/*
 * Room auto-migration spec that empties message_record after the schema change, at most once per
 * instance. The synchronized hook makes the flag check-and-set atomic.
 */
package com.xiaomi.zalneza.storage

import android.annotation.SuppressLint
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

@SuppressLint("RestrictedApi")
internal class AutoMigration6_7 : AutoMigrationSpec {
    private var delete = false

    @Synchronized
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        if (!delete) {
            delete = true
            deleteMessageRecord(db)
        }
    }
}

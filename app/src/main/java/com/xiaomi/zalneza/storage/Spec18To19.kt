package com.xiaomi.zalneza.storage

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Post-migrate hook of the step to 19, which changes no table: like the 6 to 7 and 12 to 13
 * specs, it wipes message_record once so the records are pulled again.
 */
internal class Spec18To19 : AutoMigrationSpec {
    private var delete = false

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        if (!delete) {
            delete = true
            deleteMessageRecord(db)
        }
    }
}

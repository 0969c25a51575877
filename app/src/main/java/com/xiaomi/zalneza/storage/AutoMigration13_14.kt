/*
 * Room auto-migration spec whose post-migrate hook only defers to the default, leaving every row
 * unchanged.
 */
package com.xiaomi.zalneza.storage

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

internal class AutoMigration13_14 : AutoMigrationSpec {

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        super.onPostMigrate(db)
    }
}

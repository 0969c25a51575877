/*
 * Room auto-migration spec that adds no post-migrate work, because its hook only defers to the
 * default implementation.
 */
package com.xiaomi.zalneza.storage

import android.annotation.SuppressLint
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

@SuppressLint("RestrictedApi")
internal class AutoMigration11_12 : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        super.onPostMigrate(db)
    }
}

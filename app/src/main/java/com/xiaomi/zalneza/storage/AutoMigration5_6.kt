/*
 * Room auto-migration spec with an empty post-migrate hook, so nothing runs after the schema
 * change.
 */
package com.xiaomi.zalneza.storage

import android.annotation.SuppressLint
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

@SuppressLint("RestrictedApi")
internal class AutoMigration5_6 : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {

    }
}

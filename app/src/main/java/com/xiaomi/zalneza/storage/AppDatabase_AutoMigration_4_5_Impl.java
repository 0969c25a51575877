/*
 * Upgrades the database from version 4 to 5 by creating message_user_action. No spec callback
 * runs.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // All five columns are NOT NULL, and id is assigned by SQLite when the row is inserted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `message_user_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` TEXT NOT NULL, `event_id` TEXT NOT NULL)");
  }
}

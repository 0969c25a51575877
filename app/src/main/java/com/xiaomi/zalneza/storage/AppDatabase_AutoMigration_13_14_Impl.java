/*
 * Upgrades the database from version 13 to 14 by creating msg_score_samples and then running the
 * AutoMigration13_14 spec's hook.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_13_14_Impl extends Migration {
  private final AutoMigrationSpec callback = new AutoMigration13_14();

  public AppDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The id column has no NOT NULL, so an insert that passes a null id lets SQLite assign the
    // next row id; timestamp and value must always be given.
    db.execSQL("CREATE TABLE IF NOT EXISTS `msg_score_samples` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `value` TEXT NOT NULL)");
    callback.onPostMigrate(db);
  }
}

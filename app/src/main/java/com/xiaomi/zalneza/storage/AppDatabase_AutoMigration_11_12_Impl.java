/*
 * Upgrades the database from version 11 to 12 by creating soulmate_cache_event. It then hands the
 * database to the AutoMigration11_12 spec's post-migrate hook.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_11_12_Impl extends Migration {
  private final AutoMigrationSpec callback = new AutoMigration11_12();

  public AppDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Every column except id is NOT NULL, so later inserts must supply type, time and event. IF
    // NOT EXISTS skips the statement when the table is already present.
    db.execSQL("CREATE TABLE IF NOT EXISTS `soulmate_cache_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `event` TEXT NOT NULL)");
    callback.onPostMigrate(db);
  }
}

/*
 * Room migration from version 11 to 12 that creates the soulmate_cache_event table and then calls
 * onPostMigrate on its spec.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration11To12 extends Migration {
  private final AutoMigrationSpec migrationSpec;

  public Migration11To12() {
    super(11,12);
    migrationSpec = new Spec11To12();
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // Every column except id is NOT NULL with no default, so each insert must supply type, time
    // and event.
    database.execSQL("CREATE TABLE IF NOT EXISTS `soulmate_cache_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `event` TEXT NOT NULL)");
    migrationSpec.onPostMigrate(database);
  }
}

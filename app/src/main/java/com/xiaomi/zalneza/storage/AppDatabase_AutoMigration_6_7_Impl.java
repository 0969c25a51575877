/*
 * Moves the database from version 6 to 7 with no schema SQL of its own. All the work is done by
 * the AutoMigration6_7 spec's hook.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_6_7_Impl extends Migration {
  private final AutoMigrationSpec callback = new AutoMigration6_7();

  public AppDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Runs on the database as it is, because this step changes no tables before the hook.
    callback.onPostMigrate(db);
  }
}

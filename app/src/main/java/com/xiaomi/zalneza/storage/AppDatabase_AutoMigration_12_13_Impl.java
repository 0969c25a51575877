/*
 * Moves the database from version 12 to 13 without running any schema SQL of its own.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_12_13_Impl extends Migration {
  private final AutoMigrationSpec callback = new AutoMigration12_13();

  public AppDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The spec's post-migrate hook is the only work done in this step.
    callback.onPostMigrate(db);
  }
}

/*
 * Room migration from version 17 to 18 that makes no schema change itself and only calls
 * onPostMigrate on the Spec17To18 created in the constructor.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration17To18 extends Migration {
  private final AutoMigrationSpec migrationSpec;

  public Migration17To18() {
    super(17,18);
    migrationSpec = new Spec17To18();
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    migrationSpec.onPostMigrate(database);
  }
}

/*
 * Room migration from version 18 to 19 that makes no schema change itself and only calls
 * onPostMigrate on the Spec18To19 created in the constructor.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration18To19 extends Migration {
  private final AutoMigrationSpec migrationSpec;

  public Migration18To19() {
    super(18,19);
    migrationSpec = new Spec18To19();
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    migrationSpec.onPostMigrate(database);
  }
}

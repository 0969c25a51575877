/*
 * Room migration from version 6 to 7 that makes no schema change itself and only calls
 * onPostMigrate on the Spec6To7 created in the constructor.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration6To7 extends Migration {
  private final AutoMigrationSpec migrationSpec;

  public Migration6To7() {
    super(6,7);
    migrationSpec = new Spec6To7();
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    migrationSpec.onPostMigrate(database);
  }
}

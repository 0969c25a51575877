/*
 * Room migration from version 12 to 13 that makes no schema change itself and only calls
 * onPostMigrate on the Spec12To13 created in the constructor.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration12To13 extends Migration {
  private final AutoMigrationSpec migrationSpec;

  public Migration12To13() {
    super(12,13);
    migrationSpec = new Spec12To13();
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    migrationSpec.onPostMigrate(database);
  }
}

/*
 * Room migration from version 5 to 6 that drops the sub_feature table and then calls onPostMigrate
 * on a SubFeatureTableDeleteSpec.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration5To6 extends Migration {
  private final AutoMigrationSpec migrationSpec;

  public Migration5To6() {
    super(5,6);
    migrationSpec = new SubFeatureTableDeleteSpec();
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // There is no IF EXISTS, so this statement throws if sub_feature is absent at version 5.
    database.execSQL("DROP TABLE `sub_feature`");
    migrationSpec.onPostMigrate(database);
  }
}

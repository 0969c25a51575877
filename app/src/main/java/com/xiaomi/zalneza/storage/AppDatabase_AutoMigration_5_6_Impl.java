/*
 * Upgrades the database from version 5 to 6 by dropping sub_feature and then running the
 * AutoMigration5_6 spec's hook.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_5_6_Impl extends Migration {
  private final AutoMigrationSpec callback = new AutoMigration5_6();

  public AppDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The statement has no IF EXISTS guard, so a database without sub_feature makes this step
    // throw before the callback runs.
    db.execSQL("DROP TABLE `sub_feature`");
    callback.onPostMigrate(db);
  }
}

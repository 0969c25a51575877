/*
 * Upgrades the database from version 3 to 4 by creating trigger_event. No spec callback runs.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // traceId is the primary key, so a second row with the same traceId violates that key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `trigger_event` (`traceId` TEXT NOT NULL, `time` INTEGER NOT NULL, `event` TEXT NOT NULL, `status` TEXT NOT NULL, `eventType` TEXT NOT NULL, PRIMARY KEY(`traceId`))");
  }
}

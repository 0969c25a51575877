/*
 * Room migration from version 9 to 10 that adds a nullable intention column to message_record,
 * creates the intention_info table and then calls onPostMigrate.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration9To10 extends Migration {
  private final AutoMigrationSpec migrationSpec;

  public Migration9To10() {
    super(9,10);
    migrationSpec = new Spec9To10();
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // Existing rows get NULL in the new column.
    database.execSQL("ALTER TABLE `message_record` ADD COLUMN `intention` TEXT DEFAULT NULL");
    // intentionId is the primary key, and all fourteen columns are NOT NULL without defaults, so
    // every insert must supply each of them.
    database.execSQL("CREATE TABLE IF NOT EXISTS `intention_info` (`intentionId` TEXT NOT NULL, `id` TEXT NOT NULL, `topicName` TEXT NOT NULL, `category` TEXT NOT NULL, `subCategory` TEXT NOT NULL, `name` TEXT NOT NULL, `slots` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `confidence` REAL NOT NULL, `initScore` INTEGER NOT NULL, `defaultScore` INTEGER NOT NULL, `fromNet` INTEGER NOT NULL, `traceId` TEXT NOT NULL, PRIMARY KEY(`intentionId`))");
    migrationSpec.onPostMigrate(database);
  }
}

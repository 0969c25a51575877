/*
 * Room migration from schema version 16 to 17. It adds a column to intention_info, creates three
 * collection tables, each with a unique index on its timestamp, and then hands the database to the
 * AutoMigrationSpec's onPostMigrate.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration16To17 extends Migration {
  private final AutoMigrationSpec migrationSpec;

  public Migration16To17() {
    super(16,17);
    migrationSpec = new Spec16To17();
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // SQLite needs a non-null default to add a NOT NULL column, so existing rows get the empty
    // string.
    database.execSQL("ALTER TABLE `intention_info` ADD COLUMN `eventCase` TEXT NOT NULL DEFAULT ''");
    // IF NOT EXISTS lets the statement pass when the table is already there; it does not compare
    // the existing table's columns.
    database.execSQL("CREATE TABLE IF NOT EXISTS `location_collect_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locatingTimestamp` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `baseStation` TEXT NOT NULL, `wifiEnabled` INTEGER NOT NULL, `screenActive` INTEGER NOT NULL)");
    // A second row with the same locatingTimestamp is rejected unless the insert uses a conflict
    // strategy such as REPLACE or IGNORE; the other two indexes do the same for timestamp.
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_location_collect_record_locatingTimestamp` ON `location_collect_record` (`locatingTimestamp`)");
    database.execSQL("CREATE TABLE IF NOT EXISTS `base_station_collect_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `mnc` TEXT NOT NULL, `cid` TEXT NOT NULL, `connectedWifiId` TEXT NOT NULL, `connectedWifiName` TEXT NOT NULL, `wifiEnabled` INTEGER NOT NULL, `screenActive` INTEGER NOT NULL)");
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_base_station_collect_record_timestamp` ON `base_station_collect_record` (`timestamp`)");
    database.execSQL("CREATE TABLE IF NOT EXISTS `wifi_scan_collect_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `wifiList` TEXT NOT NULL, `screenActive` INTEGER NOT NULL)");
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_wifi_scan_collect_record_timestamp` ON `wifi_scan_collect_record` (`timestamp`)");
    // Called after every schema statement, so the spec sees the finished version 17 tables.
    migrationSpec.onPostMigrate(database);
  }
}

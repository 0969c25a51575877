/*
 * Room migration from version 10 to 11 that creates the widget_user_action table and then calls
 * onPostMigrate on its spec.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration10To11 extends Migration {
  private final AutoMigrationSpec migrationSpec;

  public Migration10To11() {
    super(10,11);
    migrationSpec = new Spec10To11();
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // Only id, time and offset are NOT NULL, and the text columns accept null; the backticks let
    // SQLite accept a column named offset, which is also an SQL keyword.
    database.execSQL("CREATE TABLE IF NOT EXISTS `widget_user_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `expose_id` TEXT, `message_id` TEXT, `topic_name` TEXT, `time` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `widget_type` TEXT, `screen_no` TEXT, `sort_id` TEXT)");
    migrationSpec.onPostMigrate(database);
  }
}

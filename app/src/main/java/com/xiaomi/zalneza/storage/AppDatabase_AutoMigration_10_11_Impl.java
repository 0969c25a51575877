/*
 * Each migration step runs its schema SQL first and then calls callback.onPostMigrate, so the
 * spec's hook always sees the new schema. This step adds the widget_user_action table, whose id is
 * assigned by SQLite.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_10_11_Impl extends Migration {
  /**
   * Created with the migration object and used only after the SQL in migrate has run.
   */
  private final AutoMigrationSpec callback = new AutoMigration10_11();

  public AppDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // IF NOT EXISTS turns the statement into a no-op when the table is already present.
    db.execSQL("CREATE TABLE IF NOT EXISTS `widget_user_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `expose_id` TEXT, `message_id` TEXT, `topic_name` TEXT, `time` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `widget_type` TEXT, `screen_no` TEXT, `sort_id` TEXT)");
    callback.onPostMigrate(db);
  }
}

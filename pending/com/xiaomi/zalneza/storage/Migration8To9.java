/*
 * Room migration from version 8 to 9 that rebuilds message_record by copying and renaming, because
 * SQLite cannot change an existing column's definition in place. It creates _new_message_record,
 * copies every listed column, drops the old table, renames the new one and then calls
 * onPostMigrate.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration8To9 extends Migration {
  private final AutoMigrationSpec migrationSpec;

  public Migration8To9() {
    super(8,9);
    migrationSpec = new Spec8To9();
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // priority and score now get DEFAULT 0, and id is a TEXT primary key.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_message_record` (`id` TEXT NOT NULL, `groupId` TEXT, `createTime` INTEGER NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `priority` REAL NOT NULL DEFAULT 0, `score` REAL NOT NULL DEFAULT 0, `trigger` INTEGER NOT NULL, `feature` TEXT, `topicName` TEXT, `messageRecord` BLOB, `extra` TEXT, `status` INTEGER NOT NULL, `flushKey` TEXT, PRIMARY KEY(`id`))");
    // Columns are named on both sides, so their order need not match either table; a NULL in a
    // source column that is NOT NULL here makes the copy fail.
    database.execSQL("INSERT INTO `_new_message_record` (`groupId`,`trigger`,`priority`,`score`,`feature`,`createTime`,`extra`,`topicName`,`messageRecord`,`id`,`beginTime`,`endTime`,`status`,`flushKey`) SELECT `groupId`,`trigger`,`priority`,`score`,`feature`,`createTime`,`extra`,`topicName`,`messageRecord`,`id`,`beginTime`,`endTime`,`status`,`flushKey` FROM `message_record`");
    // The drop comes first because the new table cannot take the name message_record while the old
    // table still holds it.
    database.execSQL("DROP TABLE `message_record`");
    database.execSQL("ALTER TABLE `_new_message_record` RENAME TO `message_record`");
    migrationSpec.onPostMigrate(database);
  }
}

/*
 * Rebuilds message_record for version 9 and then runs the AutoMigration8_9 spec's hook.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_8_9_Impl extends Migration {
    private final AutoMigrationSpec callback = new AutoMigration8_9();

    public AppDatabase_AutoMigration_8_9_Impl() {
        super(8, 9);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        // Builds the new shape under a temporary name, with DEFAULT 0 on priority and score.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_message_record` (`id` TEXT NOT NULL, `groupId` TEXT, `createTime` INTEGER NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `priority` REAL NOT NULL DEFAULT 0, `score` REAL NOT NULL DEFAULT 0, `trigger` INTEGER NOT NULL, `feature` TEXT, `topicName` TEXT, `messageRecord` BLOB, `extra` TEXT, `status` INTEGER NOT NULL, `flushKey` TEXT, PRIMARY KEY(`id`))");
        // The columns are named explicitly on both sides, so the copy does not depend on column
        // order. The defaults do not apply here, because these columns are not omitted; copied
        // rows keep their old values.
        db.execSQL("INSERT INTO `_new_message_record` (`groupId`,`trigger`,`priority`,`score`,`feature`,`createTime`,`extra`,`topicName`,`messageRecord`,`id`,`beginTime`,`endTime`,`status`,`flushKey`) SELECT `groupId`,`trigger`,`priority`,`score`,`feature`,`createTime`,`extra`,`topicName`,`messageRecord`,`id`,`beginTime`,`endTime`,`status`,`flushKey` FROM `message_record`");
        db.execSQL("DROP TABLE `message_record`");
        // This can only run after the drop, because the old table would otherwise still hold the
        // name.
        db.execSQL("ALTER TABLE `_new_message_record` RENAME TO `message_record`");
        callback.onPostMigrate(db);
    }
}

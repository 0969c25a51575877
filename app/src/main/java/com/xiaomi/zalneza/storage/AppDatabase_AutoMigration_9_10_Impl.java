/*
 * Upgrades the database from version 9 to 10 in three steps: add a column to message_record,
 * create intention_info, then run the AutoMigration9_10 spec's hook.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_9_10_Impl extends Migration {
    private final AutoMigrationSpec callback = new AutoMigration9_10();

    public AppDatabase_AutoMigration_9_10_Impl() {
        super(9, 10);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        // Rows that already exist get NULL in the new intention column.
        db.execSQL("ALTER TABLE `message_record` ADD COLUMN `intention` TEXT DEFAULT NULL");
        // intentionId is the primary key. The other thirteen columns are all NOT NULL, so inserts
        // must supply every one of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `intention_info` (`intentionId` TEXT NOT NULL, `id` TEXT NOT NULL, `topicName` TEXT NOT NULL, `category` TEXT NOT NULL, `subCategory` TEXT NOT NULL, `name` TEXT NOT NULL, `slots` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `confidence` REAL NOT NULL, `initScore` INTEGER NOT NULL, `defaultScore` INTEGER NOT NULL, `fromNet` INTEGER NOT NULL, `traceId` TEXT NOT NULL, PRIMARY KEY(`intentionId`))");
        callback.onPostMigrate(db);
    }
}

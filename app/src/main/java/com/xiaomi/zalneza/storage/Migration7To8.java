/*
 * Room migration from version 7 to 8 that creates the cell_info table and a unique index over its
 * mcc, mnc, cid and lac columns.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration7To8 extends Migration {
    public Migration7To8() {
        super(7,8);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `cell_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` INTEGER NOT NULL, `registered` INTEGER NOT NULL, `mcc` TEXT NOT NULL, `mnc` TEXT NOT NULL, `cid` INTEGER NOT NULL, `lac` INTEGER NOT NULL, `signalStrength` INTEGER NOT NULL, `belong` INTEGER NOT NULL)");
        // Rows may share any single one of these four columns but not all four together; an insert
        // that repeats the full combination is rejected unless it uses a conflict strategy.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cell_info_mcc_mnc_cid_lac` ON `cell_info` (`mcc`, `mnc`, `cid`, `lac`)");
    }
}

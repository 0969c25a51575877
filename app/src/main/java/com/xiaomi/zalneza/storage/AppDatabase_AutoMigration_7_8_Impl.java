/*
 * Upgrades the database from version 7 to 8 by adding the cell_info table and a unique index over
 * the cell's identifying columns.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_7_8_Impl extends Migration {
    public AppDatabase_AutoMigration_7_8_Impl() {
        super(7, 8);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        // The index below refers to this table, so the table has to be created first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cell_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` INTEGER NOT NULL, `registered` INTEGER NOT NULL, `mcc` TEXT NOT NULL, `mnc` TEXT NOT NULL, `cid` INTEGER NOT NULL, `lac` INTEGER NOT NULL, `signalStrength` INTEGER NOT NULL, `belong` INTEGER NOT NULL)");
        // Two rows can never share the same mcc, mnc, cid and lac. An INSERT OR REPLACE on those
        // four values therefore replaces the old row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cell_info_mcc_mnc_cid_lac` ON `cell_info` (`mcc`, `mnc`, `cid`, `lac`)");
    }
}

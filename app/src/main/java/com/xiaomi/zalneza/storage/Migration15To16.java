package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from 15 to 16: trigger_event (added in 3 to 4) is not part of the schema from
 * here on, so it is dropped.
 */
class Migration15To16 extends Migration {
    public Migration15To16() {
        super(15, 16);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `trigger_event`");
    }
}

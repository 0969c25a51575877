package com.xiaomi.zalneza.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the database's migration steps over tables made with the SQL the steps expect.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    private static final String MESSAGE_RECORD_V3 = "CREATE TABLE `message_record` (`id` TEXT NOT NULL, `groupId` TEXT, `createTime` INTEGER NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `priority` REAL NOT NULL, `score` REAL NOT NULL, `trigger` INTEGER NOT NULL, `feature` TEXT, `topicName` TEXT, `messageRecord` BLOB, `extra` TEXT, `status` INTEGER NOT NULL, `flushKey` TEXT, PRIMARY KEY(`id`))";
    private static final String INSERT_RECORD = "INSERT INTO message_record (id, createTime, beginTime, endTime, priority, score, `trigger`, status) VALUES (?, 1, 1, 2, 0, 0, 1, 0)";

    private static SupportSQLiteDatabase openEmpty() {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).name(null).callback(callback).build())
                .getWritableDatabase();
    }

    private static void migrate(SupportSQLiteDatabase db, Migration... steps) {
        for (Migration step : steps) {
            step.migrate(db);
        }
    }

    private static boolean hasTable(SupportSQLiteDatabase db, String table) {
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{table})) {
            return c.moveToFirst();
        }
    }

    private static long count(SupportSQLiteDatabase db, String table) {
        try (Cursor c = db.query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void migratesFromVersion3To14() {
        SupportSQLiteDatabase db = openEmpty();
        db.execSQL("CREATE TABLE `sub_feature` (`key` TEXT NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL(MESSAGE_RECORD_V3);
        db.execSQL(INSERT_RECORD, new Object[]{"m1"});

        migrate(db, new AppDatabase_AutoMigration_3_4_Impl(), new AppDatabase_AutoMigration_4_5_Impl(),
                new AppDatabase_AutoMigration_5_6_Impl(), new AppDatabase_AutoMigration_6_7_Impl(),
                new AppDatabase_AutoMigration_7_8_Impl(), new AppDatabase_AutoMigration_8_9_Impl(),
                new AppDatabase_AutoMigration_9_10_Impl(), new AppDatabase_AutoMigration_10_11_Impl(),
                new AppDatabase_AutoMigration_11_12_Impl(), new AppDatabase_AutoMigration_12_13_Impl(),
                new AppDatabase_AutoMigration_13_14_Impl());

        assertFalse(hasTable(db, "sub_feature"));
        for (String table : new String[]{"trigger_event", "message_user_action", "cell_info", "intention_info",
                "widget_user_action", "soulmate_cache_event", "msg_score_samples"}) {
            assertTrue(table, hasTable(db, table));
        }
        // 6 to 7 wipes the records; 8 to 9 rebuilds the table with score defaults, 9 to 10 adds intention.
        assertEquals(0, count(db, "message_record"));
        TableInfo record = TableInfo.read(db, "message_record");
        assertEquals("0", record.columns.get("score").defaultValue);
        assertTrue(record.columns.containsKey("intention"));
    }

    @Test
    public void migratesFromVersion15To19() {
        SupportSQLiteDatabase db = openEmpty();
        db.execSQL("CREATE TABLE IF NOT EXISTS `trigger_event` (`traceId` TEXT NOT NULL, `time` INTEGER NOT NULL, `event` TEXT NOT NULL, `status` TEXT NOT NULL, `eventType` TEXT NOT NULL, PRIMARY KEY(`traceId`))");
        db.execSQL(MESSAGE_RECORD_V3);
        db.execSQL(INSERT_RECORD, new Object[]{"m1"});
        new AppDatabase_AutoMigration_9_10_Impl().migrate(db);
        db.execSQL("INSERT INTO intention_info VALUES ('i1', 'id', 'topic', 'c', 's', 'n', '{}', 1, 2, 0.5, 1, 1, 0, 't')");

        migrate(db, new Migration15To16(), new Migration16To17(), new Migration17To18(), new Migration18To19());

        assertFalse(hasTable(db, "trigger_event"));
        try (Cursor c = db.query("SELECT eventCase FROM intention_info WHERE intentionId = 'i1'")) {
            assertTrue(c.moveToFirst());
            assertEquals("", c.getString(0));
        }
        for (String table : new String[]{"location_collect_record", "base_station_collect_record", "wifi_scan_collect_record"}) {
            assertTrue(table, hasTable(db, table));
            assertTrue(table, TableInfo.read(db, table).indices.iterator().next().unique);
        }
        assertEquals(0, count(db, "message_record"));
    }
}

package com.xiaomi.zalneza.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A database file left at version 15 is opened by AppDatabase, migrated to 19 and passes Room's
 * schema check.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseMigrationTest {
    @Test
    public void versionFifteenFileOpensAtNineteen() {
        Context context = RuntimeEnvironment.getApplication();
        AppDatabase fresh = Room.databaseBuilder(context, AppDatabase.class, "migrating").allowMainThreadQueries().build();
        SupportSQLiteDatabase db = fresh.getOpenHelper().getWritableDatabase();
        // Back to the version 15 layout: no collect tables, intention_info without eventCase,
        // trigger_event still there.
        db.execSQL("DROP TABLE location_collect_record");
        db.execSQL("DROP TABLE base_station_collect_record");
        db.execSQL("DROP TABLE wifi_scan_collect_record");
        db.execSQL("DROP TABLE intention_info");
        db.execSQL("CREATE TABLE IF NOT EXISTS `intention_info` (`intentionId` TEXT NOT NULL, `id` TEXT NOT NULL, `topicName` TEXT NOT NULL, `category` TEXT NOT NULL, `subCategory` TEXT NOT NULL, `name` TEXT NOT NULL, `slots` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `confidence` REAL NOT NULL, `initScore` INTEGER NOT NULL, `defaultScore` INTEGER NOT NULL, `fromNet` INTEGER NOT NULL, `traceId` TEXT NOT NULL, PRIMARY KEY(`intentionId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trigger_event` (`traceId` TEXT NOT NULL, `time` INTEGER NOT NULL, `event` TEXT NOT NULL, `status` TEXT NOT NULL, `eventType` TEXT NOT NULL, PRIMARY KEY(`traceId`))");
        db.execSQL("INSERT INTO intention_info VALUES ('i1', 'id', 'travel', 'c', 's', 'n', '{}', 1, 2, 0.5, 1, 1, 0, 't')");
        db.execSQL("DROP TABLE room_master_table");
        db.setVersion(15);
        fresh.close();

        AppDatabase migrated = Room.databaseBuilder(context, AppDatabase.class, "migrating").allowMainThreadQueries().build();
        List<IntentionInfo> kept = migrated.getIntentionInfoDao().queryAll();
        assertEquals(1, kept.size());
        assertEquals("", kept.get(0).getEventCase());
        SupportSQLiteDatabase opened = migrated.getOpenHelper().getWritableDatabase();
        assertEquals(19, opened.getVersion());
        try (Cursor c = opened.query("SELECT name FROM sqlite_master WHERE name = 'trigger_event'")) {
            assertTrue(!c.moveToFirst());
        }
        migrated.close();
    }
}

package app.messagerecord.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Test harness: the Room database that CollectRecordDaoTest opens in memory, with the three
 * collect-record tables as AppDatabase_Impl creates them (its DDL, version 19). Stands in for
 * AppDatabase until that class builds; it then takes AppDatabase's place.
 */
public final class CollectRecordDaoTest_Db_Impl extends CollectRecordDaoTest.Db {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(19) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `base_station_collect_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `mnc` TEXT NOT NULL, `cid` TEXT NOT NULL, `connectedWifiId` TEXT NOT NULL, `connectedWifiName` TEXT NOT NULL, `wifiEnabled` INTEGER NOT NULL, `screenActive` INTEGER NOT NULL)");
                        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_base_station_collect_record_timestamp` ON `base_station_collect_record` (`timestamp`)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `location_collect_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locatingTimestamp` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `baseStation` TEXT NOT NULL, `wifiEnabled` INTEGER NOT NULL, `screenActive` INTEGER NOT NULL)");
                        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_location_collect_record_locatingTimestamp` ON `location_collect_record` (`locatingTimestamp`)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_scan_collect_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `wifiList` TEXT NOT NULL, `screenActive` INTEGER NOT NULL)");
                        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_wifi_scan_collect_record_timestamp` ON `wifi_scan_collect_record` (`timestamp`)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(),
                "base_station_collect_record", "location_collect_record", "wifi_scan_collect_record");
    }

    @Override
    public void clearAllTables() {
    }
}

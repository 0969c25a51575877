package com.xiaomi.zalneza.storage

import java.io.File
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.messagerecord.db.BaseStationCollectRecordDao
import app.messagerecord.db.GeofenceDao
import app.messagerecord.db.LocationCollectRecordDao
import app.messagerecord.db.WifiScanCollectRecordDao
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil

/**
 * The app's Room database (file "database", version 19); AppDatabase_Impl holds its schema and
 * migrations. One instance per process, opened on first use.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val soulmateKvDao: SoulmateKVDao
    abstract val featureDetailDao: FeatureDetailDao
    abstract val messageRecordDao: MessageRecordDao
    abstract val soulmateEventDao: LocalSoulmateEventDao
    abstract val geofenceDao: GeofenceDao
    abstract val cellInfoDao: CellInfoDao
    abstract val netRequestEventDao: NetRequestEventDao
    abstract val messageUserActionDao: MessageUserActionDao
    abstract val intentionInfoDao: IntentionInfoDao
    abstract val widgetUserActionDao: WidgetUserActionDao
    abstract val soulmateCacheEventDao: SoulmateCacheEventDao
    abstract val msgScoreSamplesDao: MsgScoreSamplesDao
    abstract val locationCollectRecordDao: LocationCollectRecordDao
    abstract val baseStationCollectRecordDao: BaseStationCollectRecordDao
    abstract val wifiScanCollectRecordDao: WifiScanCollectRecordDao

    companion object {
        // Callers read it from the main thread too (e.g. geofence events on the main scope).
        @JvmStatic
        val INSTANCE: AppDatabase by lazy {
            Room.databaseBuilder(ContextUtil.getContext(), AppDatabase::class.java, "database")
                .allowMainThreadQueries()
                .build()
        }

        @JvmStatic
        fun getInstance(): AppDatabase = INSTANCE

        @JvmStatic
        fun getInstanceLazy(): AppDatabase = INSTANCE

        /** The file the database above is kept in. */
        @JvmStatic
        val databaseFile: File
            get() = ContextUtil.getContext().getDatabasePath("database")
    }
}

/**
 * Wipes every row of message_record with no filter; the migration specs call it once from
 * onPostMigrate after their schema step.
 */
internal fun deleteMessageRecord(database: SupportSQLiteDatabase) {
    Logger.info("ZalneZaEngine_", "delete all messageRecord")
    database.execSQL("DELETE FROM message_record")
}

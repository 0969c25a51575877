/*
 * Implements a Room database over sixteen SQLite tables. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops and validates the schema and passes create and open events to
 * registered callbacks. It then asks the configured factory for the SQLite helper, and the file
 * opens lazily on first access. createInvalidationTracker names the tables whose writes reach
 * observers, and clearAllTables empties them in one transaction and then compacts the file, never
 * on the main thread. DAOs are built on first request, cached in volatile fields and shared across
 * threads through a lock on the database instance.
 */
package com.xiaomi.zalneza.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.messagerecord.db.BaseStationCollectRecordDao;
import app.messagerecord.db.BaseStationRecordDaoImpl;
import app.messagerecord.db.GeofenceDao;
import app.messagerecord.db.GeofenceDaoImpl;
import app.messagerecord.db.LocationCollectRecordDao;
import app.messagerecord.db.LocationRecordDaoImpl;
import app.messagerecord.db.WifiScanCollectRecordDao;
import app.messagerecord.db.WifiScanRecordDaoImpl;

/**
 * Room database implementation for sixteen tables. The schema is written out in four places that
 * must stay in step: the DELETE list in clearAllTables, the table names in
 * createInvalidationTracker, the DDL in createAllTables and dropAllTables, and the expected
 * TableInfo in onValidateSchema. A table added to only some of them either fails validation at
 * open or silently escapes clearing or change notification.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile because the getters read it without the lock first. Volatile makes
   * sure a reader that sees a non-null value also sees the DAO fully constructed.
   */
  private volatile SoulmateKVDao _soulmateKvDao;

  /**
   * Stays null until getFeatureDetailDao first runs. From then on it holds the single
   * FeatureDetailDao_Impl that every later call returns.
   */
  private volatile FeatureDetailDao _featureDetailDao;

  /**
   * Assigned only inside the synchronized, null-checked block of getMessageRecordDao and never
   * reset, so at most one MessageRecordDao_Impl is ever stored here.
   */
  private volatile MessageRecordDao _messageRecordDao;

  private volatile LocalSoulmateEventDao _soulmateEventDao;

  /**
   * Declared with an interface type from the messagerecord package. getGeofenceDao fills it with
   * GeofenceDaoImpl from that same package rather than with a class named in this one.
   */
  private volatile GeofenceDao _geofenceDao;

  private volatile CellInfoDao _cellInfoDao;

  private volatile NetRequestEventDao _netRequestEventDao;

  private volatile MessageUserActionDao _messageUserActionDao;

  private volatile IntentionInfoDao _intentionInfoDao;

  private volatile WidgetUserActionDao _widgetUserActionDao;

  private volatile SoulmateCacheEventDao _soulmateCacheEventDao;

  private volatile MsgScoreSamplesDao _msgScoreSamplesDao;

  /**
   * This field and the next two are typed by interfaces from the messagerecord package. Their
   * getters fill them with that package's Impl classes, each constructed with this database
   * instance.
   */
  private volatile LocationCollectRecordDao _locationCollectRecordDao;

  private volatile BaseStationCollectRecordDao _baseStationCollectRecordDao;

  private volatile WifiScanCollectRecordDao _wifiScanCollectRecordDao;

  /**
   * Removes every row from the sixteen tables but keeps their definitions and indexes.
   * room_master_table is not in the DELETE list, so the stored identity hash survives and the next
   * open still validates against this schema.
   */
  @Override
  public void clearAllTables() {
    // Room throws if this runs on the main thread. A full clear followed by VACUUM can take long
    // enough to block the UI.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if it is not open yet. That can run creation, migration
    // and schema validation through the delegate below before the first DELETE executes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The handle is fetched before the try block. If opening fails, the exception leaves before
    // beginTransaction, and the finally block, with its endTransaction, is never entered.
    try {
      // All DELETEs share one transaction. If any statement throws, setTransactionSuccessful is
      // never reached and endTransaction rolls back, so no table is left half cleared.
      super.beginTransaction();
      // No foreign keys are declared (every foreign key set in onValidateSchema is empty), so the
      // order of these DELETEs does not matter.
      _db.execSQL("DELETE FROM `soulmate_kv`");
      _db.execSQL("DELETE FROM `feature_detail`");
      // common_kv has no cached DAO field in this class, yet its rows are cleared here like the
      // others because it is one of the created tables.
      _db.execSQL("DELETE FROM `common_kv`");
      _db.execSQL("DELETE FROM `message_record`");
      _db.execSQL("DELETE FROM `soulmate_event`");
      _db.execSQL("DELETE FROM `geofence`");
      _db.execSQL("DELETE FROM `cell_info`");
      _db.execSQL("DELETE FROM `net_request_event`");
      _db.execSQL("DELETE FROM `message_user_action`");
      _db.execSQL("DELETE FROM `intention_info`");
      _db.execSQL("DELETE FROM `widget_user_action`");
      _db.execSQL("DELETE FROM `soulmate_cache_event`");
      _db.execSQL("DELETE FROM `msg_score_samples`");
      // Deleting rows also empties the unique timestamp indexes on this table and the next two. A
      // record with a previously used timestamp can be inserted again after a clear.
      _db.execSQL("DELETE FROM `base_station_collect_record`");
      _db.execSQL("DELETE FROM `location_collect_record`");
      _db.execSQL("DELETE FROM `wifi_scan_collect_record`");
      // This must stay the last statement in the try block. Any DELETE that throws skips it, and
      // endTransaction then rolls the whole batch back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in the finally block, so the transaction is closed even when a DELETE
      // fails. The checkpoint and VACUUM below still run in that case, against the rolled-back
      // data.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already holds an outer
      // transaction, the nested endTransaction above does not commit and VACUUM is skipped; the
      // deletions take effect only when the outer transaction commits.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the database file. Pages freed by the DELETEs go back to the filesystem,
        // so the file can shrink after a clear.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Room calls this once while the database is set up. The returned tracker watches writes to the
   * listed tables, so observers, such as LiveData or Flow queries, are told to reload when those
   * tables change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty. No table here is declared as an FTS table with a shadow table, and no
    // database view needs mapping onto its underlying tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the created tables exactly. A table left out of this list gets no
    // change tracking, so queries observing it would never be told to refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "soulmate_kv", "feature_detail", "common_kv", "message_record", "soulmate_event", "geofence", "cell_info", "net_request_event", "message_user_action", "intention_info", "widget_user_action", "soulmate_cache_event", "msg_score_samples", "base_station_collect_record", "location_collect_record", "wifi_scan_collect_record");
  }

  /**
   * Builds the SQLite helper for this database but does not open the file. The file is opened,
   * created, migrated and validated only on the first getWritableDatabase or getReadableDatabase
   * call.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to the delegate is 19. It must equal the version the database is declared
    // with, or Room will look for migrations to or from the wrong number.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {
      // RoomOpenHelper calls this when a fresh file is created, and again after dropAllTables
      // during a destructive migration. Each statement uses IF NOT EXISTS, so a rerun over tables
      // that already exist does not throw.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // SQLite lets a non-INTEGER primary key hold NULL unless it is declared NOT NULL. The
        // explicit NOT NULL on key is what keeps it required, and validation expects notNull true
        // for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `soulmate_kv` (`key` TEXT NOT NULL, `value` TEXT, `expireTime` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `feature_detail` (`key` TEXT NOT NULL, `featureDetail` TEXT, `enable` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // common_kv has the same three columns as soulmate_kv. It is a separate table, and it is
        // cleared, dropped, tracked and validated on its own.
        db.execSQL("CREATE TABLE IF NOT EXISTS `common_kv` (`key` TEXT NOT NULL, `value` TEXT, `expireTime` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // priority and score carry DEFAULT 0. Validation expects the default text "0", so dropping
        // or changing the clause here without changing it there fails the schema check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_record` (`id` TEXT NOT NULL, `groupId` TEXT, `createTime` INTEGER NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `priority` REAL NOT NULL DEFAULT 0, `score` REAL NOT NULL DEFAULT 0, `trigger` INTEGER NOT NULL, `feature` TEXT, `topicName` TEXT, `messageRecord` BLOB, `extra` TEXT, `status` INTEGER NOT NULL, `flushKey` TEXT, `intention` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. After clearAllTables the
        // sequence still continues from the highest id ever handed out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `soulmate_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `event` TEXT NOT NULL)");
        // fenceId is a text primary key, so inserting a second row with an existing fenceId is a
        // constraint conflict unless the insert uses a conflict strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `geofence` (`fenceId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `poiName` TEXT NOT NULL, `location` INTEGER NOT NULL, `status` INTEGER NOT NULL, `newFence` INTEGER NOT NULL, `createFenceTime` INTEGER NOT NULL, PRIMARY KEY(`fenceId`))");
        // cid and lac are INTEGER here, while base_station_collect_record declares cid as TEXT.
        // Each table's validation expects its own types, so the two definitions cannot be merged
        // without changing both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cell_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` INTEGER NOT NULL, `registered` INTEGER NOT NULL, `mcc` TEXT NOT NULL, `mnc` TEXT NOT NULL, `cid` INTEGER NOT NULL, `lac` INTEGER NOT NULL, `signalStrength` INTEGER NOT NULL, `belong` INTEGER NOT NULL)");
        // The unique index allows only one row per (mcc, mnc, cid, lac). A second insert with the
        // same four values fails with a constraint error unless the insert uses a conflict
        // strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cell_info_mcc_mnc_cid_lac` ON `cell_info` (`mcc`, `mnc`, `cid`, `lac`)");
        // id is declared last here. Validation compares columns by name, not position, so the
        // position does not affect the check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `net_request_event` (`url` TEXT NOT NULL, `request` TEXT NOT NULL, `requestBodySize` INTEGER NOT NULL, `responseBodySize` INTEGER NOT NULL, `requestSuccess` INTEGER NOT NULL, `requestStartTime` INTEGER NOT NULL, `requestEndTime` INTEGER NOT NULL, `errorStack` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The snake_case column names here and in widget_user_action must match validation's keys
        // exactly, because columns are looked up by their string name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_user_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` TEXT NOT NULL, `event_id` TEXT NOT NULL)");
        // SQLite accepts ALTER TABLE ADD COLUMN for a NOT NULL column only if it has a non-null
        // default. The empty-string default on eventCase satisfies that and must match the "''"
        // text in validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `intention_info` (`intentionId` TEXT NOT NULL, `id` TEXT NOT NULL, `topicName` TEXT NOT NULL, `category` TEXT NOT NULL, `subCategory` TEXT NOT NULL, `name` TEXT NOT NULL, `slots` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `confidence` REAL NOT NULL, `initScore` INTEGER NOT NULL, `defaultScore` INTEGER NOT NULL, `fromNet` INTEGER NOT NULL, `traceId` TEXT NOT NULL, `eventCase` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`intentionId`))");
        // offset is wrapped in backticks because OFFSET is an SQL keyword. Most text columns in
        // this table are nullable, matching notNull false in validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_user_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `expose_id` TEXT, `message_id` TEXT, `topic_name` TEXT, `time` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `widget_type` TEXT, `screen_no` TEXT, `sort_id` TEXT)");
        // The layout matches soulmate_event plus an INTEGER type column. Each keeps its own
        // AUTOINCREMENT sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `soulmate_cache_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `event` TEXT NOT NULL)");
        // id here lacks NOT NULL, unlike every other autoincrement id. Validation mirrors this
        // with notNull false, so the two must change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `msg_score_samples` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `value` TEXT NOT NULL)");
        // cid is TEXT in this table. Validation checks it with TEXT affinity, unlike the INTEGER
        // cid of cell_info.
        db.execSQL("CREATE TABLE IF NOT EXISTS `base_station_collect_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `mnc` TEXT NOT NULL, `cid` TEXT NOT NULL, `connectedWifiId` TEXT NOT NULL, `connectedWifiName` TEXT NOT NULL, `wifiEnabled` INTEGER NOT NULL, `screenActive` INTEGER NOT NULL)");
        // Only one base-station record per timestamp. An insert with an existing timestamp is a
        // constraint conflict.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_base_station_collect_record_timestamp` ON `base_station_collect_record` (`timestamp`)");
        // longitude, latitude and accuracy are REAL NOT NULL, so a row cannot be stored without
        // all three values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `location_collect_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locatingTimestamp` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `baseStation` TEXT NOT NULL, `wifiEnabled` INTEGER NOT NULL, `screenActive` INTEGER NOT NULL)");
        // Only one location record per locatingTimestamp.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_location_collect_record_locatingTimestamp` ON `location_collect_record` (`locatingTimestamp`)");
        // wifiList is a single TEXT column, so the whole scan result is stored in one value per
        // row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_scan_collect_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `wifiList` TEXT NOT NULL, `screenActive` INTEGER NOT NULL)");
        // Only one wifi-scan record per timestamp.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_wifi_scan_collect_record_timestamp` ON `wifi_scan_collect_record` (`timestamp`)");
        // room_master_table holds a single row with id 42. On open, RoomOpenHelper reads
        // identity_hash from that row and compares it with the identity hash passed to its
        // constructor below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps the table at one row even if this runs again
        // after a destructive migration.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a48d24347c7979d3d3bf85c35ac7f4a4')");
      }

      // Used for a destructive migration, before createAllTables runs again. SQLite drops a
      // table's indexes together with the table. room_master_table is left in place, and the
      // INSERT OR REPLACE in createAllTables then overwrites its hash.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `soulmate_kv`");
        db.execSQL("DROP TABLE IF EXISTS `feature_detail`");
        db.execSQL("DROP TABLE IF EXISTS `common_kv`");
        db.execSQL("DROP TABLE IF EXISTS `message_record`");
        db.execSQL("DROP TABLE IF EXISTS `soulmate_event`");
        db.execSQL("DROP TABLE IF EXISTS `geofence`");
        db.execSQL("DROP TABLE IF EXISTS `cell_info`");
        db.execSQL("DROP TABLE IF EXISTS `net_request_event`");
        db.execSQL("DROP TABLE IF EXISTS `message_user_action`");
        db.execSQL("DROP TABLE IF EXISTS `intention_info`");
        db.execSQL("DROP TABLE IF EXISTS `widget_user_action`");
        db.execSQL("DROP TABLE IF EXISTS `soulmate_cache_event`");
        db.execSQL("DROP TABLE IF EXISTS `msg_score_samples`");
        db.execSQL("DROP TABLE IF EXISTS `base_station_collect_record`");
        db.execSQL("DROP TABLE IF EXISTS `location_collect_record`");
        db.execSQL("DROP TABLE IF EXISTS `wifi_scan_collect_record`");
        // mCallbacks is null when no callback was registered. The indexed loop visits callbacks in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback receives the raw database after all tables are gone but before they
            // are recreated.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a newly created file. Each registered callback is called in
      // turn with the same database handle.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time the file is opened. mDatabase is assigned before the tracker setup and the
      // callbacks, so code reached from them sees the open handle. The invalidation tracker is
      // prepared on this connection before any callback gets it.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before migrations run. It drops the triggers Room uses to keep FTS content tables
      // in sync. No table in this schema is an FTS table, so there are normally none to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty. With no FTS tables, there are no sync triggers to recreate after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper calls this after the file is created or migrated. A false result makes
      // opening fail with an IllegalStateException that carries the message built here. Tables are
      // checked in order, and the first mismatch returns at once, so later tables are not reported
      // in the same run.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Map capacity equals the column count. Comparison is by column name, so map order does
        // not matter.
        final HashMap<String, TableInfo.Column> _columnsSoulmateKv = new HashMap<String, TableInfo.Column>(3);
        // Position 1 with no other positive positions means key is the only primary-key column.
        _columnsSoulmateKv.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches value TEXT without NOT NULL in the DDL. Declaring the column NOT
        // NULL in the file would make this table fail the check.
        _columnsSoulmateKv.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // expireTime is NOT NULL with no default, so an insert that omits it fails, and validation
        // expects null as the default text.
        _columnsSoulmateKv.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean a foreign key or index added to the file by other
        // means also fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoulmateKv = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoulmateKv = new HashSet<TableInfo.Index>(0);
        // The table name given here must equal the SQL table name, because equality compares names
        // as well as columns, foreign keys and indexes.
        final TableInfo _infoSoulmateKv = new TableInfo("soulmate_kv", _columnsSoulmateKv, _foreignKeysSoulmateKv, _indicesSoulmateKv);
        final TableInfo _existingSoulmateKv = TableInfo.read(db, "soulmate_kv");
        // Column types are compared by SQLite type affinity, so a declared type such as VARCHAR
        // would count as TEXT. Nullability, primary-key position and default text must match too.
        if (!_infoSoulmateKv.equals(_existingSoulmateKv)) {
          // The message starts with the table name and the entity class it maps to, then prints
          // both the expected and the found TableInfo so the differing column can be read off.
          return new RoomOpenHelper.ValidationResult(false, "soulmate_kv(com.xiaomi.zalneza.entity.SoulmateKV).\n"
                  + " Expected:\n" + _infoSoulmateKv + "\n"
                  + " Found:\n" + _existingSoulmateKv);
        }
        // The capacity of 3 matches the three columns of feature_detail: key, featureDetail and
        // enable.
        final HashMap<String, TableInfo.Column> _columnsFeatureDetail = new HashMap<String, TableInfo.Column>(3);
        _columnsFeatureDetail.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureDetail.put("featureDetail", new TableInfo.Column("featureDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureDetail.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatureDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatureDetail = new TableInfo("feature_detail", _columnsFeatureDetail, _foreignKeysFeatureDetail, _indicesFeatureDetail);
        final TableInfo _existingFeatureDetail = TableInfo.read(db, "feature_detail");
        if (!_infoFeatureDetail.equals(_existingFeatureDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "feature_detail(com.xiaomi.zalneza.entity.LocalFeatureDetail).\n"
                  + " Expected:\n" + _infoFeatureDetail + "\n"
                  + " Found:\n" + _existingFeatureDetail);
        }
        // This description repeats soulmate_kv's columns exactly. The two TableInfo objects differ
        // only in the table name passed to the constructor.
        final HashMap<String, TableInfo.Column> _columnsCommonKv = new HashMap<String, TableInfo.Column>(3);
        _columnsCommonKv.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonKv.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonKv.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonKv = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonKv = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonKv = new TableInfo("common_kv", _columnsCommonKv, _foreignKeysCommonKv, _indicesCommonKv);
        final TableInfo _existingCommonKv = TableInfo.read(db, "common_kv");
        if (!_infoCommonKv.equals(_existingCommonKv)) {
          return new RoomOpenHelper.ValidationResult(false, "common_kv(com.xiaomi.zalneza.entity.CommonKV).\n"
                  + " Expected:\n" + _infoCommonKv + "\n"
                  + " Found:\n" + _existingCommonKv);
        }
        // Fifteen entries, the same count as the message_record DDL. A column added to the file
        // but not here makes the maps unequal and fails validation.
        final HashMap<String, TableInfo.Column> _columnsMessageRecord = new HashMap<String, TableInfo.Column>(15);
        _columnsMessageRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRecord.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRecord.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRecord.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as SQL text, so it must read "0" to match DEFAULT 0 in the DDL.
        _columnsMessageRecord.put("priority", new TableInfo.Column("priority", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // score, like priority, must carry default text "0". A default of "0.0" would compare
        // unequal even though the value is the same.
        _columnsMessageRecord.put("score", new TableInfo.Column("score", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRecord.put("trigger", new TableInfo.Column("trigger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRecord.put("feature", new TableInfo.Column("feature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRecord.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // messageRecord is the only BLOB column in the schema, and it is nullable, so validation
        // expects notNull false.
        _columnsMessageRecord.put("messageRecord", new TableInfo.Column("messageRecord", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRecord.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRecord.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRecord.put("flushKey", new TableInfo.Column("flushKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRecord.put("intention", new TableInfo.Column("intention", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageRecord = new TableInfo("message_record", _columnsMessageRecord, _foreignKeysMessageRecord, _indicesMessageRecord);
        // Read after the expected description is built, so the comparison reflects the file as it
        // stands at this point in the open.
        final TableInfo _existingMessageRecord = TableInfo.read(db, "message_record");
        if (!_infoMessageRecord.equals(_existingMessageRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "message_record(com.xiaomi.zalneza.entity.LocalMessageRecord).\n"
                  + " Expected:\n" + _infoMessageRecord + "\n"
                  + " Found:\n" + _existingMessageRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsSoulmateEvent = new HashMap<String, TableInfo.Column>(3);
        // TableInfo has no notion of AUTOINCREMENT, so dropping that keyword from the DDL would
        // still pass here. Only the type, NOT NULL and primary-key position are compared for id.
        _columnsSoulmateEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoulmateEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoulmateEvent.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoulmateEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoulmateEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoulmateEvent = new TableInfo("soulmate_event", _columnsSoulmateEvent, _foreignKeysSoulmateEvent, _indicesSoulmateEvent);
        final TableInfo _existingSoulmateEvent = TableInfo.read(db, "soulmate_event");
        if (!_infoSoulmateEvent.equals(_existingSoulmateEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "soulmate_event(com.xiaomi.zalneza.entity.LocalSoulmateEvent).\n"
                  + " Expected:\n" + _infoSoulmateEvent + "\n"
                  + " Found:\n" + _existingSoulmateEvent);
        }
        // Nine columns, all NOT NULL, with fenceId as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsGeofence = new HashMap<String, TableInfo.Column>(9);
        _columnsGeofence.put("fenceId", new TableInfo.Column("fenceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofence.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofence.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofence.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofence.put("poiName", new TableInfo.Column("poiName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofence.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofence.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofence.put("newFence", new TableInfo.Column("newFence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofence.put("createFenceTime", new TableInfo.Column("createFenceTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofence = new TableInfo("geofence", _columnsGeofence, _foreignKeysGeofence, _indicesGeofence);
        final TableInfo _existingGeofence = TableInfo.read(db, "geofence");
        if (!_infoGeofence.equals(_existingGeofence)) {
          return new RoomOpenHelper.ValidationResult(false, "geofence(com.xiaomi.zalneza.entity.LocalGeofence).\n"
                  + " Expected:\n" + _infoGeofence + "\n"
                  + " Found:\n" + _existingGeofence);
        }
        // Eleven columns, the same count as the cell_info DDL.
        final HashMap<String, TableInfo.Column> _columnsCellInfo = new HashMap<String, TableInfo.Column>(11);
        _columnsCellInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("registered", new TableInfo.Column("registered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("mcc", new TableInfo.Column("mcc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("mnc", new TableInfo.Column("mnc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("lac", new TableInfo.Column("lac", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("signalStrength", new TableInfo.Column("signalStrength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("belong", new TableInfo.Column("belong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCellInfo = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the single unique index. Every other index set in this method has size 0
        // or 1.
        final HashSet<TableInfo.Index> _indicesCellInfo = new HashSet<TableInfo.Index>(1);
        // The index is described by name, uniqueness, column list and sort orders. A different
        // column order, a missing UNIQUE or a renamed index all fail validation.
        _indicesCellInfo.add(new TableInfo.Index("index_cell_info_mcc_mnc_cid_lac", true, Arrays.asList("mcc","mnc","cid","lac"), Arrays.asList("ASC","ASC","ASC","ASC")));
        final TableInfo _infoCellInfo = new TableInfo("cell_info", _columnsCellInfo, _foreignKeysCellInfo, _indicesCellInfo);
        // Indexes read from the file include the unique index created for cell_info. An index
        // added by another route shows up here and breaks equality.
        final TableInfo _existingCellInfo = TableInfo.read(db, "cell_info");
        if (!_infoCellInfo.equals(_existingCellInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "cell_info(com.xiaomi.zalneza.entity.LocalCellInfo).\n"
                  + " Expected:\n" + _infoCellInfo + "\n"
                  + " Found:\n" + _existingCellInfo);
        }
        // Nine columns. id is put last to follow the DDL order, though order does not affect the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsNetRequestEvent = new HashMap<String, TableInfo.Column>(9);
        _columnsNetRequestEvent.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetRequestEvent.put("request", new TableInfo.Column("request", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetRequestEvent.put("requestBodySize", new TableInfo.Column("requestBodySize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetRequestEvent.put("responseBodySize", new TableInfo.Column("responseBodySize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetRequestEvent.put("requestSuccess", new TableInfo.Column("requestSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetRequestEvent.put("requestStartTime", new TableInfo.Column("requestStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetRequestEvent.put("requestEndTime", new TableInfo.Column("requestEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetRequestEvent.put("errorStack", new TableInfo.Column("errorStack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 marks id as the key even though it is the last column in the DDL.
        _columnsNetRequestEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indexes, so url and request are not indexed and lookups on them
        // scan the table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetRequestEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetRequestEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetRequestEvent = new TableInfo("net_request_event", _columnsNetRequestEvent, _foreignKeysNetRequestEvent, _indicesNetRequestEvent);
        final TableInfo _existingNetRequestEvent = TableInfo.read(db, "net_request_event");
        if (!_infoNetRequestEvent.equals(_existingNetRequestEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "net_request_event(com.xiaomi.zalneza.entity.NetRequestEvent).\n"
                  + " Expected:\n" + _infoNetRequestEvent + "\n"
                  + " Found:\n" + _existingNetRequestEvent);
        }
        // Keys such as message_id and event_id use the snake_case names from the DDL. A camelCase
        // spelling here would count as a different column.
        final HashMap<String, TableInfo.Column> _columnsMessageUserAction = new HashMap<String, TableInfo.Column>(5);
        _columnsMessageUserAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUserAction.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUserAction.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUserAction.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUserAction.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageUserAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageUserAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageUserAction = new TableInfo("message_user_action", _columnsMessageUserAction, _foreignKeysMessageUserAction, _indicesMessageUserAction);
        final TableInfo _existingMessageUserAction = TableInfo.read(db, "message_user_action");
        if (!_infoMessageUserAction.equals(_existingMessageUserAction)) {
          return new RoomOpenHelper.ValidationResult(false, "message_user_action(com.xiaomi.zalneza.entity.MessageUserAction).\n"
                  + " Expected:\n" + _infoMessageUserAction + "\n"
                  + " Found:\n" + _existingMessageUserAction);
        }
        // Fifteen columns. intentionId is the primary key, and id is an ordinary column.
        final HashMap<String, TableInfo.Column> _columnsIntentionInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsIntentionInfo.put("intentionId", new TableInfo.Column("intentionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 0 means id is not part of the key here. Two rows may share an id as
        // long as their intentionId values differ.
        _columnsIntentionInfo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntentionInfo.put("topicName", new TableInfo.Column("topicName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntentionInfo.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntentionInfo.put("subCategory", new TableInfo.Column("subCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntentionInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntentionInfo.put("slots", new TableInfo.Column("slots", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntentionInfo.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntentionInfo.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // confidence is the only REAL column in intention_info.
        _columnsIntentionInfo.put("confidence", new TableInfo.Column("confidence", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntentionInfo.put("initScore", new TableInfo.Column("initScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntentionInfo.put("defaultScore", new TableInfo.Column("defaultScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntentionInfo.put("fromNet", new TableInfo.Column("fromNet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntentionInfo.put("traceId", new TableInfo.Column("traceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the SQL literal for an empty string, quotes included, matching DEFAULT ''
        // in the DDL.
        _columnsIntentionInfo.put("eventCase", new TableInfo.Column("eventCase", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntentionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntentionInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntentionInfo = new TableInfo("intention_info", _columnsIntentionInfo, _foreignKeysIntentionInfo, _indicesIntentionInfo);
        final TableInfo _existingIntentionInfo = TableInfo.read(db, "intention_info");
        if (!_infoIntentionInfo.equals(_existingIntentionInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "intention_info(com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo).\n"
                  + " Expected:\n" + _infoIntentionInfo + "\n"
                  + " Found:\n" + _existingIntentionInfo);
        }
        // Ten columns, the same count as the DDL. time and offset are the only NOT NULL columns
        // apart from id.
        final HashMap<String, TableInfo.Column> _columnsWidgetUserAction = new HashMap<String, TableInfo.Column>(10);
        _columnsWidgetUserAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetUserAction.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetUserAction.put("expose_id", new TableInfo.Column("expose_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetUserAction.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetUserAction.put("topic_name", new TableInfo.Column("topic_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetUserAction.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key is the bare name offset. The backticks in the DDL are quoting only and are
        // not part of the column name.
        _columnsWidgetUserAction.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetUserAction.put("widget_type", new TableInfo.Column("widget_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetUserAction.put("screen_no", new TableInfo.Column("screen_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetUserAction.put("sort_id", new TableInfo.Column("sort_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetUserAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetUserAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetUserAction = new TableInfo("widget_user_action", _columnsWidgetUserAction, _foreignKeysWidgetUserAction, _indicesWidgetUserAction);
        final TableInfo _existingWidgetUserAction = TableInfo.read(db, "widget_user_action");
        if (!_infoWidgetUserAction.equals(_existingWidgetUserAction)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_user_action(com.xiaomi.ai.soulmate.common.model.WidgetUserAction).\n"
                  + " Expected:\n" + _infoWidgetUserAction + "\n"
                  + " Found:\n" + _existingWidgetUserAction);
        }
        // Four columns, matching the soulmate_cache_event DDL. type here is INTEGER, unlike the
        // TEXT type columns in cell_info and message_user_action.
        final HashMap<String, TableInfo.Column> _columnsSoulmateCacheEvent = new HashMap<String, TableInfo.Column>(4);
        _columnsSoulmateCacheEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoulmateCacheEvent.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoulmateCacheEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoulmateCacheEvent.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoulmateCacheEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoulmateCacheEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoulmateCacheEvent = new TableInfo("soulmate_cache_event", _columnsSoulmateCacheEvent, _foreignKeysSoulmateCacheEvent, _indicesSoulmateCacheEvent);
        final TableInfo _existingSoulmateCacheEvent = TableInfo.read(db, "soulmate_cache_event");
        if (!_infoSoulmateCacheEvent.equals(_existingSoulmateCacheEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "soulmate_cache_event(com.xiaomi.zalneza.storage.SoulmateCacheEvent).\n"
                  + " Expected:\n" + _infoSoulmateCacheEvent + "\n"
                  + " Found:\n" + _existingSoulmateCacheEvent);
        }
        // Three columns: id, timestamp and value.
        final HashMap<String, TableInfo.Column> _columnsMsgScoreSamples = new HashMap<String, TableInfo.Column>(3);
        // notNull false here matches the id definition for msg_score_samples, which lacks NOT
        // NULL.
        _columnsMsgScoreSamples.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // timestamp has no index in msg_score_samples, so repeated timestamps are allowed there,
        // unlike the collect-record tables.
        _columnsMsgScoreSamples.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgScoreSamples.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgScoreSamples = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgScoreSamples = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgScoreSamples = new TableInfo("msg_score_samples", _columnsMsgScoreSamples, _foreignKeysMsgScoreSamples, _indicesMsgScoreSamples);
        final TableInfo _existingMsgScoreSamples = TableInfo.read(db, "msg_score_samples");
        if (!_infoMsgScoreSamples.equals(_existingMsgScoreSamples)) {
          return new RoomOpenHelper.ValidationResult(false, "msg_score_samples(com.xiaomi.zalneza.storage.MsgScoreSamplesEntity).\n"
                  + " Expected:\n" + _infoMsgScoreSamples + "\n"
                  + " Found:\n" + _existingMsgScoreSamples);
        }
        // Eight columns. The two connected-Wi-Fi columns are NOT NULL, so a record needs some text
        // for them even when no network is connected.
        final HashMap<String, TableInfo.Column> _columnsBaseStationCollectRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsBaseStationCollectRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStationCollectRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStationCollectRecord.put("mnc", new TableInfo.Column("mnc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT here matches the base_station_collect_record DDL. Switching it to INTEGER would
        // need the DDL, this entry and a migration to change together.
        _columnsBaseStationCollectRecord.put("cid", new TableInfo.Column("cid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStationCollectRecord.put("connectedWifiId", new TableInfo.Column("connectedWifiId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStationCollectRecord.put("connectedWifiName", new TableInfo.Column("connectedWifiName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStationCollectRecord.put("wifiEnabled", new TableInfo.Column("wifiEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStationCollectRecord.put("screenActive", new TableInfo.Column("screenActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseStationCollectRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaseStationCollectRecord = new HashSet<TableInfo.Index>(1);
        // Must match the unique timestamp index created for base_station_collect_record, including
        // its name.
        _indicesBaseStationCollectRecord.add(new TableInfo.Index("index_base_station_collect_record_timestamp", true, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        // Built with one unique index and no foreign keys. Both must match what TableInfo.read
        // finds for the table.
        final TableInfo _infoBaseStationCollectRecord = new TableInfo("base_station_collect_record", _columnsBaseStationCollectRecord, _foreignKeysBaseStationCollectRecord, _indicesBaseStationCollectRecord);
        final TableInfo _existingBaseStationCollectRecord = TableInfo.read(db, "base_station_collect_record");
        if (!_infoBaseStationCollectRecord.equals(_existingBaseStationCollectRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "base_station_collect_record(com.xiaomi.zalneza.storage.BaseStationCollectRecord).\n"
                  + " Expected:\n" + _infoBaseStationCollectRecord + "\n"
                  + " Found:\n" + _existingBaseStationCollectRecord);
        }
        // Eight columns, matching the location_collect_record DDL.
        final HashMap<String, TableInfo.Column> _columnsLocationCollectRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsLocationCollectRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCollectRecord.put("locatingTimestamp", new TableInfo.Column("locatingTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCollectRecord.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCollectRecord.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCollectRecord.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCollectRecord.put("baseStation", new TableInfo.Column("baseStation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCollectRecord.put("wifiEnabled", new TableInfo.Column("wifiEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCollectRecord.put("screenActive", new TableInfo.Column("screenActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationCollectRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationCollectRecord = new HashSet<TableInfo.Index>(1);
        // Same pattern as the base-station index: a unique, ascending, single-column index whose
        // name must equal the one created.
        _indicesLocationCollectRecord.add(new TableInfo.Index("index_location_collect_record_locatingTimestamp", true, Arrays.asList("locatingTimestamp"), Arrays.asList("ASC")));
        final TableInfo _infoLocationCollectRecord = new TableInfo("location_collect_record", _columnsLocationCollectRecord, _foreignKeysLocationCollectRecord, _indicesLocationCollectRecord);
        final TableInfo _existingLocationCollectRecord = TableInfo.read(db, "location_collect_record");
        if (!_infoLocationCollectRecord.equals(_existingLocationCollectRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "location_collect_record(com.xiaomi.zalneza.storage.LocationCollectRecord).\n"
                  + " Expected:\n" + _infoLocationCollectRecord + "\n"
                  + " Found:\n" + _existingLocationCollectRecord);
        }
        // Four columns, matching the wifi_scan_collect_record DDL.
        final HashMap<String, TableInfo.Column> _columnsWifiScanCollectRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsWifiScanCollectRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiScanCollectRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiScanCollectRecord.put("wifiList", new TableInfo.Column("wifiList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiScanCollectRecord.put("screenActive", new TableInfo.Column("screenActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifiScanCollectRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWifiScanCollectRecord = new HashSet<TableInfo.Index>(1);
        // The index must be named index_wifi_scan_collect_record_timestamp and be unique on
        // timestamp, as created for the table.
        _indicesWifiScanCollectRecord.add(new TableInfo.Index("index_wifi_scan_collect_record_timestamp", true, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoWifiScanCollectRecord = new TableInfo("wifi_scan_collect_record", _columnsWifiScanCollectRecord, _foreignKeysWifiScanCollectRecord, _indicesWifiScanCollectRecord);
        final TableInfo _existingWifiScanCollectRecord = TableInfo.read(db, "wifi_scan_collect_record");
        if (!_infoWifiScanCollectRecord.equals(_existingWifiScanCollectRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "wifi_scan_collect_record(com.xiaomi.zalneza.storage.WifiScanCollectRecord).\n"
                  + " Expected:\n" + _infoWifiScanCollectRecord + "\n"
                  + " Found:\n" + _existingWifiScanCollectRecord);
        }
        // Reached only when all sixteen tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a48d24347c7979d3d3bf85c35ac7f4a4", "2d1bce30f5bfdf819684d1f91111b5d8");
    // The file name comes from the Room configuration. A null name gives an in-memory database
    // that is lost when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory also comes from the configuration, so the SQLite implementation can be
    // replaced without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The returned helper is stored by Room and used for every later open. Creation, migration and
    // validation run through the callback the first time a database handle is requested.
    return _helper;
  }

  /**
   * Double-checked lazy creation. A caller that finds the field set returns it without locking.
   * Otherwise it takes the lock on this database, checks again, and constructs the DAO only if the
   * field is still null. Example: two threads both see null, one builds BaseStationRecordDaoImpl
   * inside the lock, and the other then sees it set and returns the same object.
   */
  @Override
  public BaseStationCollectRecordDao getBaseStationCollectRecordDao() {
    if (_baseStationCollectRecordDao != null) {
      return _baseStationCollectRecordDao;
    } else {
      // The lock is this database instance, shared by all fifteen getters, so building one DAO
      // briefly blocks another getter's slow path.
      synchronized(this) {
        // Re-checked because another thread may have created the DAO while this one waited for the
        // lock.
        if(_baseStationCollectRecordDao == null) {
          // The DAO is given this database, so it runs its queries through the same helper,
          // transactions and invalidation tracker.
          _baseStationCollectRecordDao = new BaseStationRecordDaoImpl(this);
        }
        return _baseStationCollectRecordDao;
      }
    }
  }

  /**
   * Same double-checked pattern. The fast path reads the volatile field once before locking.
   */
  @Override
  public CellInfoDao getCellInfoDao() {
    if (_cellInfoDao != null) {
      return _cellInfoDao;
    } else {
      synchronized(this) {
        if(_cellInfoDao == null) {
          _cellInfoDao = new CellInfoDao_Impl(this);
        }
        return _cellInfoDao;
      }
    }
  }

  /**
   * Returns the cached FeatureDetailDao_Impl, creating it on the first call under the database
   * lock.
   */
  @Override
  public FeatureDetailDao getFeatureDetailDao() {
    if (_featureDetailDao != null) {
      return _featureDetailDao;
    } else {
      synchronized(this) {
        if(_featureDetailDao == null) {
          _featureDetailDao = new FeatureDetailDao_Impl(this);
        }
        return _featureDetailDao;
      }
    }
  }

  /**
   * The returned object is a GeofenceDaoImpl, constructed once and returned again on every call.
   */
  @Override
  public GeofenceDao getGeofenceDao() {
    if (_geofenceDao != null) {
      return _geofenceDao;
    } else {
      synchronized(this) {
        if(_geofenceDao == null) {
          _geofenceDao = new GeofenceDaoImpl(this);
        }
        return _geofenceDao;
      }
    }
  }

  /**
   * Room calls this while the database is built. For each DAO interface, it lists the
   * type-converter classes that DAO needs, and Room checks that each listed converter was supplied
   * to the builder. A new map is built on every call.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Some keys here have no getter in this class; their entries still take part in the converter
    // check.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SoulmateKVDao.class, SoulmateKVDao_AppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeatureDetailDao.class, FeatureDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommonKVDao.class, CommonKVDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageRecordDao.class, MessageRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalSoulmateEventDao.class, LocalSoulmateEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeofenceDao.class, GeofenceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NetRequestEventDao.class, NetRequestEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageUserActionDao.class, MessageUserActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CellInfoDao.class, CellInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IntentionInfoDao.class, IntentionInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetUserActionDao.class, WidgetUserActionDao_AppDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoulmateCacheEventDao.class, SoulmateCacheEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MsgScoreSamplesDao.class, MsgScoreSamplesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationCollectRecordDao.class, LocationRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BaseStationCollectRecordDao.class, BaseStationRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WifiScanCollectRecordDao.class, WifiScanRecordDaoImpl.getRequiredConverters());
    // Sixteen entries, one more than the number of DAO getters, because CommonKVDao is listed as
    // well.
    return _typeConvertersMap;
  }

  /**
   * Returns the cached IntentionInfoDao_Impl, creating it on the first call under the database
   * lock.
   */
  @Override
  public IntentionInfoDao getIntentionInfoDao() {
    if (_intentionInfoDao != null) {
      return _intentionInfoDao;
    } else {
      synchronized(this) {
        if(_intentionInfoDao == null) {
          _intentionInfoDao = new IntentionInfoDao_Impl(this);
        }
        return _intentionInfoDao;
      }
    }
  }

  /**
   * The getter name differs from the field's type name. It returns a LocalSoulmateEventDao_Impl
   * that is created once.
   */
  @Override
  public LocalSoulmateEventDao getSoulmateEventDao() {
    if (_soulmateEventDao != null) {
      return _soulmateEventDao;
    } else {
      synchronized(this) {
        if(_soulmateEventDao == null) {
          _soulmateEventDao = new LocalSoulmateEventDao_Impl(this);
        }
        return _soulmateEventDao;
      }
    }
  }

  /**
   * The declared type is the LocationCollectRecordDao interface, and the instance is a
   * LocationRecordDaoImpl created once.
   */
  @Override
  public LocationCollectRecordDao getLocationCollectRecordDao() {
    if (_locationCollectRecordDao != null) {
      return _locationCollectRecordDao;
    } else {
      synchronized(this) {
        if(_locationCollectRecordDao == null) {
          _locationCollectRecordDao = new LocationRecordDaoImpl(this);
        }
        return _locationCollectRecordDao;
      }
    }
  }

  /**
   * Same lazy pattern. The MessageRecordDao_Impl is built once and cached in the volatile field.
   */
  @Override
  public MessageRecordDao getMessageRecordDao() {
    if (_messageRecordDao != null) {
      return _messageRecordDao;
    } else {
      synchronized(this) {
        if(_messageRecordDao == null) {
          _messageRecordDao = new MessageRecordDao_Impl(this);
        }
        return _messageRecordDao;
      }
    }
  }

  @Override
  public MessageUserActionDao getMessageUserActionDao() {
    if (_messageUserActionDao != null) {
      return _messageUserActionDao;
    } else {
      synchronized(this) {
        if(_messageUserActionDao == null) {
          _messageUserActionDao = new MessageUserActionDao_Impl(this);
        }
        return _messageUserActionDao;
      }
    }
  }

  /**
   * Returns the single MsgScoreSamplesDao_Impl, built on first use under the database lock.
   */
  @Override
  public MsgScoreSamplesDao getMsgScoreSamplesDao() {
    if (_msgScoreSamplesDao != null) {
      return _msgScoreSamplesDao;
    } else {
      synchronized(this) {
        if(_msgScoreSamplesDao == null) {
          _msgScoreSamplesDao = new MsgScoreSamplesDao_Impl(this);
        }
        return _msgScoreSamplesDao;
      }
    }
  }

  @Override
  public NetRequestEventDao getNetRequestEventDao() {
    if (_netRequestEventDao != null) {
      return _netRequestEventDao;
    } else {
      synchronized(this) {
        if(_netRequestEventDao == null) {
          _netRequestEventDao = new NetRequestEventDao_Impl(this);
        }
        return _netRequestEventDao;
      }
    }
  }

  @Override
  public SoulmateCacheEventDao getSoulmateCacheEventDao() {
    if (_soulmateCacheEventDao != null) {
      return _soulmateCacheEventDao;
    } else {
      synchronized(this) {
        if(_soulmateCacheEventDao == null) {
          _soulmateCacheEventDao = new SoulmateCacheEventDao_Impl(this);
        }
        return _soulmateCacheEventDao;
      }
    }
  }

  /**
   * The implementation class name carries an _AppDatabase_Impl suffix. It is constructed once like
   * the others.
   */
  @Override
  public SoulmateKVDao getSoulmateKvDao() {
    if (_soulmateKvDao != null) {
      return _soulmateKvDao;
    } else {
      synchronized(this) {
        if(_soulmateKvDao == null) {
          _soulmateKvDao = new SoulmateKVDao_AppDatabase_Impl(this);
        }
        return _soulmateKvDao;
      }
    }
  }

  /**
   * Like the soulmate KV DAO, this uses an _AppDatabase_Impl class, built lazily and cached.
   */
  @Override
  public WidgetUserActionDao getWidgetUserActionDao() {
    if (_widgetUserActionDao != null) {
      return _widgetUserActionDao;
    } else {
      synchronized(this) {
        if(_widgetUserActionDao == null) {
          _widgetUserActionDao = new WidgetUserActionDao_AppDatabase_Impl(this);
        }
        return _widgetUserActionDao;
      }
    }
  }

  /**
   * Returns the single WifiScanRecordDaoImpl, built on first use under the database lock.
   */
  @Override
  public WifiScanCollectRecordDao getWifiScanCollectRecordDao() {
    if (_wifiScanCollectRecordDao != null) {
      return _wifiScanCollectRecordDao;
    } else {
      synchronized(this) {
        if(_wifiScanCollectRecordDao == null) {
          _wifiScanCollectRecordDao = new WifiScanRecordDaoImpl(this);
        }
        return _wifiScanCollectRecordDao;
      }
    }
  }

  /**
   * Room adds these migrations when the database is built and chains them to move an older file
   * toward version 19. The autoMigrationSpecsMap argument is not read, which fits
   * getRequiredAutoMigrationSpecs returning an empty set.
   */
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A new list is built on every call, so callers may change it without touching state held
    // here.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Each step is a separate object whose class name gives its start and end version. Room
    // chooses among the steps by those versions, not by their position in the list.
    _autoMigrations.add(new AppDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_13_14_Impl());
    // These last entries are hand-named Migration classes placed in the same list, so Room uses
    // them the same way as the generated steps above.
    _autoMigrations.add(new Migration15To16());
    _autoMigrations.add(new Migration16To17());
    _autoMigrations.add(new Migration17To18());
    _autoMigrations.add(new Migration18To19());
    return _autoMigrations;
  }

  /**
   * Room checks that an instance of each class in this set was registered on the builder. The set
   * is empty, so no auto-migration spec needs to be supplied.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}

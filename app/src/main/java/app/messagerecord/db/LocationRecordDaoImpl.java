/*
 * Room data-access implementation for the location_collect_record table. It inserts records,
 * deletes them by count, by timestamp or through the interface's default methods, and reads a page
 * of records inside a time window. The insert adapter and delete statements are created once in
 * the constructor and reused through acquire and release, and each write runs in its own
 * transaction on the given RoomDatabase. Several entity properties sit in columns with other
 * names, but insert and queryRange use the same column for each property, so records round-trip
 * unchanged.
 */
package app.messagerecord.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationRecordDaoImpl implements LocationCollectRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationCollectRecord> __insertionAdapterOfLocationCollectRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExceptLatest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public LocationRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationCollectRecord = new EntityInsertionAdapter<LocationCollectRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database picks the key for a new record. A
        // non-zero id is written as given, and INSERT OR REPLACE replaces any row it conflicts
        // with.
        return "INSERT OR REPLACE INTO `location_collect_record` (`id`,`locatingTimestamp`,`longitude`,`latitude`,`accuracy`,`baseStation`,`wifiEnabled`,`screenActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationCollectRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocatingTimestamp());
        // Positions follow the column list. Latitude goes into the longitude column and longitude
        // into latitude, the address into baseStation, and the GPS and network flags into
        // wifiEnabled and screenActive as 1 or 0.
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        stmt.bindDouble(5, value.getAccuracy());
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        final int _tmp;
        _tmp = value.isFromGps() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFromNetwork() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM location_collect_record";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExceptLatest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the newest numToKeep rows by id, since OFFSET numToKeep-1 picks the id at that
        // rank. With ids 1 to 10 and numToKeep 3, the subquery yields 8 and ids 1 to 7 are
        // deleted. With fewer rows than numToKeep the subquery is empty, id < NULL matches
        // nothing, and nothing is deleted.
        final String _query = "DELETE FROM location_collect_record WHERE id < (SELECT id FROM location_collect_record ORDER BY id DESC LIMIT 1 OFFSET ? -1)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only strictly earlier timestamps; a row exactly at the cutoff is kept.
        final String _query = "DELETE FROM location_collect_record WHERE locatingTimestamp < ? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocationCollectRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records from one call are inserted in a single transaction, so a failure part-way
      // leaves none of them written.
      __insertionAdapterOfLocationCollectRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteOld() {
    // Delegates to the interface's default implementation, passing this DAO.
    return LocationCollectRecordDao.DefaultImpls.deleteOld(this);
  }

  @Override
  public int deleteExceeding(final int numToKeep) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally after the transaction ends, so it can be reused
    // on the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExceptLatest.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, numToKeep);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExceptLatest.release(_stmt);
    }
  }

  @Override
  public int deleteBefore(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public void deleteExpired() {
    __db.beginTransaction();
    try {
      // Runs the interface's default deleteExpired inside this transaction, so whatever deletions
      // it performs through this DAO commit or roll back together.
      LocationCollectRecordDao.DefaultImpls.deleteExpired(LocationRecordDaoImpl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocationCollectRecord> queryRange(final long endTime, final long startTime,
      final int limit, final int offset) {
    // Both bounds are exclusive and endTime is bound first, so the window is startTime <
    // locatingTimestamp < endTime. Rows come oldest first, and limit and offset page through them.
    final String _sql = "SELECT * FROM location_collect_record WHERE locatingTimestamp < ? AND locatingTimestamp > ? ORDER BY locatingTimestamp LIMIT ? OFFSET ?";
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocatingTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "locatingTimestamp");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      // Entity fields are read from the same renamed columns that insert writes: address from
      // baseStation, fromGps from wifiEnabled, and fromNetwork from screenActive.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "baseStation");
      final int _cursorIndexOfFromGps = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiEnabled");
      final int _cursorIndexOfFromNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "screenActive");
      final List<LocationCollectRecord> _result = new ArrayList<LocationCollectRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationCollectRecord _item;
        _item = new LocationCollectRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpLocatingTimestamp;
        _tmpLocatingTimestamp = _cursor.getLong(_cursorIndexOfLocatingTimestamp);
        _item.setLocatingTimestamp(_tmpLocatingTimestamp);
        final double _tmpLatitude;
        // The longitude column feeds setLatitude, matching insert, which stores latitude there.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpAccuracy;
        _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final boolean _tmpFromGps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromGps);
        // Any non-zero integer reads as true.
        _tmpFromGps = _tmp != 0;
        _item.setFromGps(_tmpFromGps);
        final boolean _tmpFromNetwork;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFromNetwork);
        _tmpFromNetwork = _tmp_1 != 0;
        _item.setFromNetwork(_tmpFromNetwork);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

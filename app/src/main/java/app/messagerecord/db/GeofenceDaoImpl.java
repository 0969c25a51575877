/*
 * Stores and reads geofence rows through Room on the given RoomDatabase. Writes bind their
 * arguments into the insertion adapter, a shared prepared statement or a statement compiled per
 * call. Each write then executes between beginTransaction and endTransaction, so a thrown error
 * skips setTransactionSuccessful and rolls the change back. Reads bind into a pooled
 * RoomSQLiteQuery and map each cursor row to a LocalGeofence through column indexes looked up by
 * name. The cursor is closed and the query released in finally. replaceAll wraps the interface's
 * default replaceAll in one outer transaction.
 */
package app.messagerecord.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xiaomi.zalneza.entity.LocalGeofence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to the geofence table. Each write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class GeofenceDaoImpl implements GeofenceDao {
  /**
   * The database that every method here queries and runs its transactions on; the adapter and
   * statements below are bound to it as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalGeofence> __insertionAdapterOfLocalGeofence;

  /**
   * Each SharedSQLiteStatement is reused across calls: a method acquires it, binds, executes and
   * releases it in finally, so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCreateFenceTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfResetNewFence;

  /**
   * Builds the adapter and the shared statements once per DAO instance; each createQuery supplies
   * the SQL that Room compiles for that object.
   */
  public GeofenceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalGeofence = new EntityInsertionAdapter<LocalGeofence>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that hits a constraint conflict is skipped without an error. An
        // existing row therefore keeps its old values; insertAll never updates one.
        return "INSERT OR IGNORE INTO `geofence` (`fenceId`,`latitude`,`longitude`,`radius`,`poiName`,`location`,`status`,`newFence`,`createFenceTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Binds the nine placeholders in the column order listed in createQuery, so index n must
      // stay aligned with the nth column there. fenceId and poiName may be null and then bind
      // NULL; the numeric fields bind directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, LocalGeofence value) {
        if (value.getFenceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFenceId());
        }
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getRadius());
        if (value.getPoiName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPoiName());
        }
        stmt.bindLong(6, value.getLocation());
        stmt.bindLong(7, value.getStatus());
        final int _tmp;
        // newFence is stored as 1 or 0. When read back, any nonzero value counts as true.
        _tmp = value.getNewFence() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getCreateFenceTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM geofence";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCreateFenceTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single statement flags the fence as new, stamps its creation time and resets status to
        // 0, so these three never disagree after the call.
        final String _query = "UPDATE geofence SET newFence = 1 , createFenceTime = ?, status = 0  WHERE `fenceId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE geofence SET status = ?  WHERE `fenceId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetNewFence = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE geofence SET newFence = 0, status = ? WHERE `fenceId` = ?";
        return _query;
      }
    };
  }

  /**
   * The whole list goes in under one transaction: if any insert throws, endTransaction runs
   * without the success mark and the entire batch is rolled back. Rows skipped by OR IGNORE do not
   * throw, so they do not abort the batch.
   */
  @Override
  public void insertAll(List<LocalGeofence> geofences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalGeofence.insert(geofences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the statement that writes status and also sets newFence to 0, so a fence flagged by
   * markFenceCreated loses that flag here. Example: updateStatus("f1", 2) leaves row f1 with
   * status 2 and newFence 0.
   */
  @Override
  public void updateStatus(String fenceId, int status) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfResetNewFence.acquire();
    int _argIndex = 1;
    // Argument order follows that SQL: status at index 1, fenceId at index 2.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null fenceId binds NULL. Since fenceId = NULL matches no row, the call then changes
    // nothing.
    if (fenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fenceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after endTransaction, so the shared statement is returned for reuse
      // even when the update throws.
      __preparedStmtOfResetNewFence.release(_stmt);
    }
  }

  /**
   * Example: markFenceCreated("f1", 1000) binds 1000 at index 1 and "f1" at index 2, which leaves
   * row f1 with newFence 1, createFenceTime 1000 and status 0. An unknown id changes no row and
   * raises no error.
   */
  @Override
  public void markFenceCreated(String fenceId, long createFenceTime) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCreateFenceTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, createFenceTime);
    _argIndex = 2;
    if (fenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fenceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCreateFenceTime.release(_stmt);
    }
  }

  @Override
  public void deleteNotIn(List<String> keepFenceIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM geofence WHERE fenceId not in (");
    final int _inputSize = keepFenceIds.size();
    // With an empty list no placeholders are appended, and SQLite accepts "not in ()" as true for
    // every row, so the whole table is deleted. Example: ["a","b"] gives "not in (?,?)", with "a"
    // bound at 1 and "b" at 2, and every other row is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call instead of shared, because the SQL text changes with the number of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : keepFenceIds) {
      // A null entry binds NULL. NOT IN can then only yield false or unknown, never true, so the
      // call deletes no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalGeofence> getAll() {
    // LIMIT 1000 caps the result. With no ORDER BY, SQLite decides the order and which rows fall
    // inside the cap when the table holds more.
    final String _sql = "SELECT * FROM geofence LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the mapping does not depend on the column order
      // of SELECT *; a missing column throws instead of being read as a default.
      final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfPoiName = CursorUtil.getColumnIndexOrThrow(_cursor, "poiName");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsNewFence = CursorUtil.getColumnIndexOrThrow(_cursor, "newFence");
      final int _cursorIndexOfCreateFenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createFenceTime");
      // Presized from the cursor's row count, which the LIMIT keeps at 1000 or fewer.
      final List<LocalGeofence> _result = new ArrayList<LocalGeofence>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalGeofence _item;
        final String _tmpFenceId;
        if (_cursor.isNull(_cursorIndexOfFenceId)) {
          _tmpFenceId = null;
        } else {
          _tmpFenceId = _cursor.getString(_cursorIndexOfFenceId);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpRadius;
        _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
        final String _tmpPoiName;
        if (_cursor.isNull(_cursorIndexOfPoiName)) {
          _tmpPoiName = null;
        } else {
          _tmpPoiName = _cursor.getString(_cursorIndexOfPoiName);
        }
        final int _tmpLocation;
        _tmpLocation = _cursor.getInt(_cursorIndexOfLocation);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsNewFence;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNewFence);
        _tmpIsNewFence = _tmp != 0;
        final long _tmpCreateFenceTime;
        _tmpCreateFenceTime = _cursor.getLong(_cursorIndexOfCreateFenceTime);
        _item = new LocalGeofence(_tmpFenceId,_tmpLatitude,_tmpLongitude,_tmpRadius,_tmpPoiName,_tmpLocation,_tmpStatus,_tmpIsNewFence,_tmpCreateFenceTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // a column lookup or a row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalGeofence getById(String fenceId) {
    final String _sql = "SELECT * FROM geofence WHERE fenceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fenceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfPoiName = CursorUtil.getColumnIndexOrThrow(_cursor, "poiName");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsNewFence = CursorUtil.getColumnIndexOrThrow(_cursor, "newFence");
      final int _cursorIndexOfCreateFenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createFenceTime");
      final LocalGeofence _result;
      if(_cursor.moveToFirst()) {
        final String _tmpFenceId;
        if (_cursor.isNull(_cursorIndexOfFenceId)) {
          _tmpFenceId = null;
        } else {
          _tmpFenceId = _cursor.getString(_cursorIndexOfFenceId);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpRadius;
        _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
        final String _tmpPoiName;
        if (_cursor.isNull(_cursorIndexOfPoiName)) {
          _tmpPoiName = null;
        } else {
          _tmpPoiName = _cursor.getString(_cursorIndexOfPoiName);
        }
        final int _tmpLocation;
        _tmpLocation = _cursor.getInt(_cursorIndexOfLocation);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsNewFence;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNewFence);
        _tmpIsNewFence = _tmp != 0;
        final long _tmpCreateFenceTime;
        _tmpCreateFenceTime = _cursor.getLong(_cursorIndexOfCreateFenceTime);
        _result = new LocalGeofence(_tmpFenceId,_tmpLatitude,_tmpLongitude,_tmpRadius,_tmpPoiName,_tmpLocation,_tmpStatus,_tmpIsNewFence,_tmpCreateFenceTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Opens an outer transaction around the interface's default replaceAll. Any writes it makes
   * through this DAO begin and end their own transactions nested inside this one, so they commit
   * together only when it returns normally. If it throws, setTransactionSuccessful is skipped and
   * endTransaction rolls everything back.
   */
  @Override
  public void replaceAll(List<LocalGeofence> geofences) {
    __db.beginTransaction();
    try {
      GeofenceDao.DefaultImpls.replaceAll(GeofenceDaoImpl.this, geofences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed for this entity.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

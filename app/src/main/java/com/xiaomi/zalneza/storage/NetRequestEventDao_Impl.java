/*
 * Room-backed data access for the net_request_event table: one insert adapter and two reusable
 * delete statements are built in the constructor over the shared RoomDatabase, and each public
 * method runs its statement inside a transaction or a cursor that is closed or released in a
 * finally block. Writes go through insert, deleteOldEvent and deleteAllEvent. Reads go through
 * queryEventByUrl and the paged queryEvent, both of which map each row column by column back into
 * a NetRequestEvent and then set its id separately. Each method first asserts it is not running
 * inside a suspending transaction.
 */
package com.xiaomi.zalneza.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xiaomi.zalneza.entity.NetRequestEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetRequestEventDao_Impl extends NetRequestEventDao {
  private final RoomDatabase __db;

  /**
   * Holds the upsert used by insert; the bind order in bind() must match the column list written
   * in createQuery().
   */
  private final EntityInsertionAdapter<NetRequestEvent> __insertionAdapterOfNetRequestEvent;

  /**
   * Reusable compiled DELETE statements; each is acquired before use and released in a finally
   * block so later calls can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvent;

  public NetRequestEventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNetRequestEvent = new EntityInsertionAdapter<NetRequestEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL for an id of 0, which lets the database assign the id; any
        // other id is written as given, and OR REPLACE overwrites a row that conflicts with it.
        return "INSERT OR REPLACE INTO `net_request_event` (`url`,`request`,`requestBodySize`,`responseBodySize`,`requestSuccess`,`requestStartTime`,`requestEndTime`,`errorStack`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final NetRequestEvent value) {
        // Nullable text fields bind SQL NULL; placeholder numbers 1 to 9 follow the column order
        // in createQuery.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getRequest() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequest());
        }
        stmt.bindLong(3, value.getRequestBodySize());
        stmt.bindLong(4, value.getResponseBodySize());
        final int _tmp;
        // The boolean is stored as the integer 1 or 0, and the read paths turn any non-zero value
        // back into true.
        _tmp = value.getRequestSuccess() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getRequestStartTime());
        stmt.bindLong(7, value.getRequestEndTime());
        if (value.getErrorStack() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getErrorStack());
        }
        // This value fills the nullif placeholder, so an unsaved entity with id 0 reaches the
        // table as NULL.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteOldEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with time 1000 a row starting at 999 is deleted and one
        // starting at 1000 is kept, and time must use the same unit that requestStartTime holds.
        final String _query = "DELETE FROM net_request_event WHERE requestStartTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM net_request_event";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NetRequestEvent netRequestEvent) {
    // The upsert runs in its own transaction; if it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNetRequestEvent.insert(netRequestEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteOldEvent(final long time) {
    __db.assertNotSuspendingTransaction();
    // The cutoff is bound into the shared statement after acquiring it; the release in finally
    // returns the statement even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldEvent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, and the deletion is committed only if execution did
      // not throw.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldEvent.release(_stmt);
    }
  }

  @Override
  public int deleteAllEvent() {
    __db.assertNotSuspendingTransaction();
    // Clears every row and returns how many were removed, which is 0 for an empty table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvent.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEvent.release(_stmt);
    }
  }

  @Override
  public List<NetRequestEvent> queryEventByUrl(final String url) {
    final String _sql = "SELECT * FROM net_request_event WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and because url = NULL is never true in SQL, that call returns an
    // empty list rather than the rows whose url is null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once per query, so the mapping does not depend on the column
      // order of SELECT *; a missing column throws before any row is read.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfRequestBodySize = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBodySize");
      final int _cursorIndexOfResponseBodySize = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBodySize");
      final int _cursorIndexOfRequestSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "requestSuccess");
      final int _cursorIndexOfRequestStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestStartTime");
      final int _cursorIndexOfRequestEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestEndTime");
      final int _cursorIndexOfErrorStack = CursorUtil.getColumnIndexOrThrow(_cursor, "errorStack");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the cursor's row count, so it does not grow during the loop.
      final List<NetRequestEvent> _result = new ArrayList<NetRequestEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NetRequestEvent _item;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpRequest;
        if (_cursor.isNull(_cursorIndexOfRequest)) {
          _tmpRequest = null;
        } else {
          _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
        }
        final long _tmpRequestBodySize;
        _tmpRequestBodySize = _cursor.getLong(_cursorIndexOfRequestBodySize);
        final long _tmpResponseBodySize;
        _tmpResponseBodySize = _cursor.getLong(_cursorIndexOfResponseBodySize);
        final boolean _tmpRequestSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequestSuccess);
        _tmpRequestSuccess = _tmp != 0;
        final long _tmpRequestStartTime;
        _tmpRequestStartTime = _cursor.getLong(_cursorIndexOfRequestStartTime);
        final long _tmpRequestEndTime;
        _tmpRequestEndTime = _cursor.getLong(_cursorIndexOfRequestEndTime);
        final String _tmpErrorStack;
        if (_cursor.isNull(_cursorIndexOfErrorStack)) {
          _tmpErrorStack = null;
        } else {
          _tmpErrorStack = _cursor.getString(_cursorIndexOfErrorStack);
        }
        // The constructor takes no id, so the stored id is copied in afterwards with setId; it is
        // read as an int although it was bound as a long.
        _item = new NetRequestEvent(_tmpUrl,_tmpRequest,_tmpRequestBodySize,_tmpResponseBodySize,_tmpRequestSuccess,_tmpRequestStartTime,_tmpRequestEndTime,_tmpErrorStack);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NetRequestEvent> queryEvent(final int offset) {
    // LIMIT ?, 50 is SQLite's offset, count form: offset 100 skips 100 rows and returns at most
    // the next 50, so callers page forward by adding 50.
    final String _sql = "SELECT * FROM net_request_event limit ?, 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfRequestBodySize = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBodySize");
      final int _cursorIndexOfResponseBodySize = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBodySize");
      final int _cursorIndexOfRequestSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "requestSuccess");
      final int _cursorIndexOfRequestStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestStartTime");
      final int _cursorIndexOfRequestEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestEndTime");
      final int _cursorIndexOfErrorStack = CursorUtil.getColumnIndexOrThrow(_cursor, "errorStack");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<NetRequestEvent> _result = new ArrayList<NetRequestEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NetRequestEvent _item;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpRequest;
        if (_cursor.isNull(_cursorIndexOfRequest)) {
          _tmpRequest = null;
        } else {
          _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
        }
        final long _tmpRequestBodySize;
        _tmpRequestBodySize = _cursor.getLong(_cursorIndexOfRequestBodySize);
        final long _tmpResponseBodySize;
        _tmpResponseBodySize = _cursor.getLong(_cursorIndexOfResponseBodySize);
        final boolean _tmpRequestSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequestSuccess);
        _tmpRequestSuccess = _tmp != 0;
        final long _tmpRequestStartTime;
        _tmpRequestStartTime = _cursor.getLong(_cursorIndexOfRequestStartTime);
        final long _tmpRequestEndTime;
        _tmpRequestEndTime = _cursor.getLong(_cursorIndexOfRequestEndTime);
        final String _tmpErrorStack;
        if (_cursor.isNull(_cursorIndexOfErrorStack)) {
          _tmpErrorStack = null;
        } else {
          _tmpErrorStack = _cursor.getString(_cursorIndexOfErrorStack);
        }
        _item = new NetRequestEvent(_tmpUrl,_tmpRequest,_tmpRequestBodySize,_tmpResponseBodySize,_tmpRequestSuccess,_tmpRequestStartTime,_tmpRequestEndTime,_tmpErrorStack);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list, since every field maps directly to SQLite text or integer columns without a
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

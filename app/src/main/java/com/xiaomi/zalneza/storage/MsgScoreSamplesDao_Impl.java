package com.xiaomi.zalneza.storage;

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

/**
 * Room DAO for the msg_score_samples table (id, timestamp, value); pages are in id order.
 */
public final class MsgScoreSamplesDao_Impl extends MsgScoreSamplesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MsgScoreSamplesEntity> __insertionAdapterOfMsgScoreSamplesEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldMsgScoreSamples;

  public MsgScoreSamplesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsgScoreSamplesEntity = new EntityInsertionAdapter<MsgScoreSamplesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `msg_score_samples` (`id`,`timestamp`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MsgScoreSamplesEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getTimestamp());
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    this.__preparedStmtOfDeleteOldMsgScoreSamples = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM msg_score_samples WHERE timestamp <= (SELECT strftime('%s', 'now', '-' || ? || ' day') * 1000)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<MsgScoreSamplesEntity> samples) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMsgScoreSamplesEntity.insert(samples);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Drops the samples older than obsoleteMsgDays days.
   */
  @Override
  public void deleteOldMsgScoreSamples(final int obsoleteMsgDays) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldMsgScoreSamples.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, obsoleteMsgDays);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldMsgScoreSamples.release(_stmt);
    }
  }

  @Override
  public List<MsgScoreSamplesEntity> queryLocalData(final int offset, final int limit) {
    final String _sql = "SELECT * FROM msg_score_samples ORDER BY id LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, offset);
    _statement.bindLong(2, limit);
    return __query(_statement);
  }

  /**
   * Both time bounds are inclusive.
   */
  @Override
  public List<MsgScoreSamplesEntity> queryLocalDataByTimestamp(final long startTime,
      final long endTime, final int offset, final int limit) {
    final String _sql = "SELECT * FROM msg_score_samples WHERE timestamp >= ? AND timestamp <= ? ORDER BY id LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, startTime);
    _statement.bindLong(2, endTime);
    _statement.bindLong(3, offset);
    _statement.bindLong(4, limit);
    return __query(_statement);
  }

  @Override
  public int count() {
    final String _sql = "SELECT count(id) FROM msg_score_samples";
    return (int) __queryLong(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public int count(final long startTime, final long endTime) {
    final String _sql = "SELECT count(id) FROM msg_score_samples WHERE timestamp >= ? AND timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startTime);
    _statement.bindLong(2, endTime);
    return (int) __queryLong(_statement);
  }

  /**
   * 0 on an empty table.
   */
  @Override
  public long queryMinTimestamp() {
    final String _sql = "SELECT min(timestamp) FROM msg_score_samples";
    return __queryLong(RoomSQLiteQuery.acquire(_sql, 0));
  }

  /**
   * 0 on an empty table.
   */
  @Override
  public long queryMaxTimestamp() {
    final String _sql = "SELECT max(timestamp) FROM msg_score_samples";
    return __queryLong(RoomSQLiteQuery.acquire(_sql, 0));
  }

  private long __queryLong(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<MsgScoreSamplesEntity> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<MsgScoreSamplesEntity> _result = new ArrayList<MsgScoreSamplesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
        _result.add(new MsgScoreSamplesEntity(_tmpId,_tmpTimestamp,_tmpValue));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

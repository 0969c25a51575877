package com.xiaomi.zalneza.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xiaomi.zalneza.entity.LocalSoulmateEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the soulmate_event queue. The controller drains it in batches: it reads the oldest
 * rows by id and then deletes up to the last id it handled.
 */
public final class LocalSoulmateEventDao_Impl implements LocalSoulmateEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalSoulmateEvent> __insertionAdapterOfLocalSoulmateEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBatch;

  public LocalSoulmateEventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalSoulmateEvent = new EntityInsertionAdapter<LocalSoulmateEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `soulmate_event` (`id`,`time`,`event`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LocalSoulmateEvent value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        if (value.getEvent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEvent());
        }
      }
    };
    this.__preparedStmtOfDeleteBatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soulmate_event WHERE id <= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalSoulmateEvent... events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalSoulmateEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBatch(final long maxCreateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBatch.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxCreateTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBatch.release(_stmt);
    }
  }

  @Override
  public List<LocalSoulmateEvent> queryBatch(final int limit) {
    final String _sql = "SELECT * FROM soulmate_event ORDER BY id LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final List<LocalSoulmateEvent> _result = new ArrayList<LocalSoulmateEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpEvent = _cursor.isNull(_cursorIndexOfEvent) ? null : _cursor.getString(_cursorIndexOfEvent);
        _result.add(new LocalSoulmateEvent(_tmpId,_tmpTime,_tmpEvent));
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

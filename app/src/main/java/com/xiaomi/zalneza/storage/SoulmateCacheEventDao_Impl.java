/*
 * Writes, prunes and reads cached event rows through one Room database. The constructor prepares
 * an insertion adapter and a delete statement once, and insert and deleteBeforeTime reuse them on
 * every call. queryByPeriod instead takes a pooled query for each call and maps every cursor row
 * back into a SoulmateCacheEvent. Both writes open their own transaction after
 * assertNotSuspendingTransaction, and each statement or cursor acquired here is released in a
 * finally block even when the SQL throws.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for soulmate_cache_event, with batch insert, time-based pruning and a period query.
 */
public final class SoulmateCacheEventDao_Impl implements SoulmateCacheEventDao {
  /**
   * The database that all statements bind to and on which each call opens its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Shared by all insert calls; its createQuery and bind together define the SQL and how an
   * entity's fields fill the four placeholders.
   */
  private final EntityInsertionAdapter<SoulmateCacheEvent> __insertionAdapterOfSoulmateCacheEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBeforeTime;

  public SoulmateCacheEventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoulmateCacheEvent = new EntityInsertionAdapter<SoulmateCacheEvent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites the row with a duplicate nonzero id; id 0 becomes NULL,
        // so a new id is generated.
        return "INSERT OR REPLACE INTO `soulmate_cache_event` (`id`,`type`,`time`,`event`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final SoulmateCacheEvent value) {
        // Placeholders are 1-based and follow the column list order: id, type, time, event.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getTime());
        // Event is the only nullable field, so a missing event is bound as SQL NULL rather than
        // passed to bindString.
        if (value.getEvent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEvent());
        }
      }
    };
    // Prepared once and reused; every acquire must be paired with a release so the shared
    // statement is handed back.
    this.__preparedStmtOfDeleteBeforeTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soulmate_cache_event WHERE time < ? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SoulmateCacheEvent... soulmateCacheEvent) {
    // Checks that no suspending transaction is open before this blocking transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the varargs array are written in one transaction, so either every row
      // commits or none does; an empty array commits nothing.
      __insertionAdapterOfSoulmateCacheEvent.insert(soulmateCacheEvent);
      // Without this mark, endTransaction rolls back the inserts.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Strict less-than: rows whose time equals the argument survive; returns the deleted count.
   */
  @Override
  public int deleteBeforeTime(final long time) {
    __db.assertNotSuspendingTransaction();
    // Binding is done before the transaction begins; the release in the finally block returns the
    // statement even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeforeTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 0 when no row is older than the cutoff.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBeforeTime.release(_stmt);
    }
  }

  /**
   * The bounds are inclusive at both ends, and at most 100 rows of the type are returned, in
   * ascending time order. If start is greater than end, the result is an empty list.
   */
  @Override
  public List<SoulmateCacheEvent> queryByPeriod(final long start, final long end, final int type) {
    final String _sql = "SELECT * FROM soulmate_cache_event WHERE time >= ? AND time <= ? AND type = ? ORDER BY time ASC LIMIT 100";
    // Taken from Room's query pool with three arguments and given back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    // The int type is widened to long for bindLong.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, so SELECT * works whatever the table's column order; a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      // Sized from the row count, which the LIMIT keeps at 100 or fewer.
      final List<SoulmateCacheEvent> _result = new ArrayList<SoulmateCacheEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SoulmateCacheEvent _item;
        _item = new SoulmateCacheEvent();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpEvent;
        // Mirrors bind: a NULL event column becomes a null field rather than being read as a
        // string.
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        _item.setEvent(_tmpEvent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

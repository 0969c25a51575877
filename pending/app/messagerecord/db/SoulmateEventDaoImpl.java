/*
 * Keeps a log of soulmate_event rows (id, time, event text) in a Room database. It supports batch
 * inserts, two ways of trimming old rows and a limited read back into SoulmateEventEntity objects.
 * Each write acquires its statement, runs it inside a database transaction and marks the
 * transaction successful only after the statement returns, so a statement that throws leaves the
 * table unchanged. Every method first checks that it is not called inside a suspending
 * transaction.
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

import app.localdb.SoulmateEventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SoulmateEventDaoImpl extends SoulmateEventDao {
  /**
   * Database that every statement, cursor and transaction in this class runs against; it is set
   * once by the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SoulmateEventEntity> __insertionAdapterOfSoulmateEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBeforeId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExcess;

  public SoulmateEventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the multi-row insert: the adapter binds and executes one row at a time with the same
    // INSERT OR ABORT statement.
    this.__insertionAdapterOfSoulmateEventEntity = new EntityInsertionAdapter<SoulmateEventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity built with id 0 is stored without a
        // caller-chosen key and the table's primary key supplies one; any other id is inserted as
        // given and aborts on a clash.
        return "INSERT OR ABORT INTO `soulmate_event` (`id`,`time`,`event`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoulmateEventEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        // A null event text is stored as SQL NULL rather than failing the bind.
        if (value.getEvent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEvent());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soulmate_event";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBeforeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soulmate_event WHERE id < ?";
        return _query;
      }
    };
    // Keeps only the rows with the highest ids: the bound count becomes OFFSET count-1 in the
    // subquery, which picks the count-th highest id as the cut-off.
    this.__preparedStmtOfDeleteExcess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With ids 1..10 and a count of 3, OFFSET is 2, the subquery returns 8, and ids 1..7 are
        // deleted; with fewer rows than the count the subquery is empty, id < NULL is never true,
        // and nothing is deleted.
        final String _query = "DELETE FROM soulmate_event WHERE id < (SELECT id FROM soulmate_event ORDER BY id DESC LIMIT 1 OFFSET ? -1)";
        return _query;
      }
    };
  }

  @Override
  public void deleteBeforeId(long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused; it must be released in the finally block
    // so the next call can acquire it again.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeforeId.acquire();
    int _argIndex = 1;
    // The comparison is strict: an id of 5 removes ids 1 to 4 and keeps 5.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBeforeId.release(_stmt);
    }
  }

  @Override
  public int deleteExceeding(int maxCount) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExcess.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxCount);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is 0 when the table already holds no more rows
      // than maxCount.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExcess.release(_stmt);
    }
  }

  @Override
  public void insert(SoulmateEventEntity... events) {
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs array are inserted in one transaction, so a constraint failure
    // on any of them rolls back the whole batch and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSoulmateEventEntity.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SoulmateEventEntity> getRecent(int limit) {
    // No ORDER BY is applied, so this returns up to limit rows in whatever order SQLite reads
    // them.
    final String _sql = "SELECT * FROM soulmate_event LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      // Sizing the list from the cursor count avoids regrowing it while rows are read.
      final List<SoulmateEventEntity> _result = new ArrayList<SoulmateEventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SoulmateEventEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        _item = new SoulmateEventEntity(_tmpId,_tmpTime,_tmpEvent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Reads and writes cell_info rows as LocalCellInfo through Room. insert binds each entity's eleven
 * fields into an INSERT OR REPLACE statement, all within one transaction. queryAll reads every row
 * of the table back into LocalCellInfo objects in column order. Both paths run against the
 * RoomDatabase passed to the constructor, and the table shape matches the cell_info schema with
 * its unique index on mcc, mnc, cid and lac.
 */
package com.xiaomi.zalneza.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xiaomi.zalneza.entity.LocalCellInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CellInfoDao_Impl implements CellInfoDao {
  // All statements and transactions in this class run on this database.
  private final RoomDatabase __db;

  // Compiles the insert SQL once and binds each entity into it.
  private final EntityInsertionAdapter<LocalCellInfo> __insertionAdapterOfLocalCellInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBatch;

  public CellInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalCellInfo = new EntityInsertionAdapter<LocalCellInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new id. For example, id 0
        // adds a row with the next id, while id 5 replaces row 5. A row that matches an existing
        // mcc, mnc, cid and lac is also replaced.
        return "INSERT OR REPLACE INTO `cell_info` (`id`,`time`,`type`,`status`,`registered`,`mcc`,`mnc`,`cid`,`lac`,`signalStrength`,`belong`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final LocalCellInfo entity) {
        // Bind indexes start at 1 and follow the column order in the SQL above.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        // A null string is bound as SQL NULL. The migration declared this column NOT NULL, so a
        // null type fails the insert.
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        statement.bindLong(4, entity.getStatus());
        // The boolean is stored as 1 or 0, and queryAll maps any value other than 0 back to true.
        final int _tmp = entity.getRegistered() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getMcc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMcc());
        }
        if (entity.getMnc() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMnc());
        }
        statement.bindLong(8, entity.getCid());
        statement.bindLong(9, entity.getLac());
        statement.bindLong(10, entity.getSignalStrength());
        statement.bindLong(11, entity.getBelong());
      }
    };
    this.__preparedStmtOfDeleteBatch = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM soulmate_event WHERE time < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalCellInfo... cells) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Every entity in cells is written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalCellInfo.insert(cells);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalCellInfo> queryAll() {
    final String _sql = "SELECT * FROM cell_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT and returns a cursor positioned before the first row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of SELECT * does not matter. A missing column
      // throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "registered");
      final int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
      final int _cursorIndexOfMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "mnc");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfLac = CursorUtil.getColumnIndexOrThrow(_cursor, "lac");
      final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signalStrength");
      final int _cursorIndexOfBelong = CursorUtil.getColumnIndexOrThrow(_cursor, "belong");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<LocalCellInfo> _result = new ArrayList<LocalCellInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalCellInfo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpType;
        // Nullable string columns are checked with isNull first, so NULL maps to a Java null
        // rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpRegistered;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRegistered);
        _tmpRegistered = _tmp != 0;
        final String _tmpMcc;
        if (_cursor.isNull(_cursorIndexOfMcc)) {
          _tmpMcc = null;
        } else {
          _tmpMcc = _cursor.getString(_cursorIndexOfMcc);
        }
        final String _tmpMnc;
        if (_cursor.isNull(_cursorIndexOfMnc)) {
          _tmpMnc = null;
        } else {
          _tmpMnc = _cursor.getString(_cursorIndexOfMnc);
        }
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        final int _tmpLac;
        _tmpLac = _cursor.getInt(_cursorIndexOfLac);
        final int _tmpSignalStrength;
        _tmpSignalStrength = _cursor.getInt(_cursorIndexOfSignalStrength);
        final int _tmpBelong;
        _tmpBelong = _cursor.getInt(_cursorIndexOfBelong);
        // Arguments must stay in the order of the LocalCellInfo constructor, and several
        // neighbouring ones share the int type. Swapping cid and lac, for instance, would still
        // compile.
        _item = new LocalCellInfo(_tmpId,_tmpTime,_tmpType,_tmpStatus,_tmpRegistered,_tmpMcc,_tmpMnc,_tmpCid,_tmpLac,_tmpSignalStrength,_tmpBelong);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every field maps directly to a SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

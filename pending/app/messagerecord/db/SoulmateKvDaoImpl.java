/*
 * Implements the abstract DAO against a RoomDatabase. The constructor builds reusable statements,
 * and each method binds its arguments, runs inside a database transaction and releases what it
 * acquired. Entities are mapped field by field: key and value are nullable strings, and
 * getUpdateTime/setUpdateTime are carried in the expireTime column. replace delegates to the
 * inherited logic but wraps it in an outer transaction, so its read and its insert commit
 * together.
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

import app.localdb.SoulmateKvEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SoulmateKvDaoImpl extends SoulmateKvDao {
  /**
   * Database that every statement and transaction here runs on.
   */
  private final RoomDatabase __db;

  /**
   * Writes one entity with INSERT OR REPLACE, so a row with an existing key is overwritten instead
   * of raising a conflict.
   */
  private final EntityInsertionAdapter<SoulmateKvEntity> __insertionAdapterOfSoulmateKvEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  public SoulmateKvDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoulmateKvEntity = new EntityInsertionAdapter<SoulmateKvEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `soulmate_kv` (`key`,`value`,`expireTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoulmateKvEntity value) {
        // A null key or value is bound as SQL NULL; parameter indices 1 to 3 follow the column
        // order key, value, expireTime in the query above.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        // The entity's update time fills the expireTime column, which is the value both the expiry
        // sweep and the store's validity check compare against.
        stmt.bindLong(3, value.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM soulmate_kv";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM soulmate_kv WHERE `key` = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM soulmate_kv WHERE expireTime > 0 AND expireTime <= ?";
        return query;
      }
    };
  }

  @Override
  public void insert(SoulmateKvEntity soulmateKVEntity) {
    // Insert runs in its own transaction; when called from replace it nests inside the outer one,
    // so nothing commits until replace finishes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSoulmateKvEntity.insert(soulmateKVEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SoulmateKvEntity replace(SoulmateKvEntity kvEntity) {
    // The outer transaction makes the getByKey read and the insert one unit; if the insert throws,
    // endTransaction runs without setTransactionSuccessful and nothing is committed.
    __db.beginTransaction();
    try {
      final SoulmateKvEntity _result = super.replace(kvEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteExpired(long currentTime) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally, so later calls can
    // reuse it even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currentTime);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted; e.g. with currentTime 1000, rows with expireTime 1 to
      // 1000 go, while rows with 0 or 1001 stay.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpired.release(_stmt);
    }
  }

  @Override
  public SoulmateKvEntity getByKey(String key) {
    final String _sql = "SELECT * FROM soulmate_kv WHERE `key` = ? ";
    // Pooled query object with one argument slot; it is released in finally together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and because `key = NULL` is never true in SQL, the lookup then finds
    // no row and returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once by name and throw if the result lacks a column.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
      final SoulmateKvEntity _result;
      // Only the first row is read; with no row the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new SoulmateKvEntity();
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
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
   * This DAO needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

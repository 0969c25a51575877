/*
 * Keeps string key/value pairs with a long time column in one Room table. insertAll writes through
 * an insertion adapter, and findOneByKey runs a pooled query for each call and maps at most one
 * row back into a SoulmateKvEntity. A delete-by-key statement is prepared once in the constructor.
 * insertOrUpdate wraps the logic inherited from SoulmateKVDao in a single transaction, so that
 * logic's reads and writes commit or roll back together.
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

import app.localdb.SoulmateKvEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room-generated implementation of SoulmateKVDao for the app database.
 */
public final class SoulmateKVDao_AppDatabase_Impl extends SoulmateKVDao {
  /**
   * The database that the adapter, the delete statement and every transaction here use.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SoulmateKvEntity> __insertionAdapterOfSoulmateKV;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public SoulmateKVDao_AppDatabase_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoulmateKV = new EntityInsertionAdapter<SoulmateKvEntity>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes any row with the same key and inserts the new one, so a key keeps only
        // its latest value.
        return "INSERT OR REPLACE INTO `soulmate_kv` (`key`,`value`,`expireTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SoulmateKvEntity value) {
        // Key and value may be null; each null is bound as SQL NULL, because bindString is not
        // given null.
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
        // The expireTime column is filled from getUpdateTime, and findOneByKey reads it back with
        // setUpdateTime, so the same long round-trips unchanged.
        stmt.bindLong(3, value.getUpdateTime());
      }
    };
    // Prepared once for deleting one key; callers must acquire it and then release it afterwards.
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soulmate_kv WHERE `key` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final SoulmateKvEntity soulmateKV) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the single entity inside the transaction opened just above.
      __insertionAdapterOfSoulmateKV.insert(soulmateKV);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The transaction makes the lookup and the replace atomic, so the returned old value belongs to
   * the row actually overwritten. No assertNotSuspendingTransaction here; the nested DAO calls
   * make that check themselves.
   */
  @Override
  public SoulmateKvEntity insertOrUpdate(final SoulmateKvEntity soulmateKV) {
    final SoulmateKvEntity _result;
    __db.beginTransaction();
    try {
      // If the inherited logic throws, setTransactionSuccessful is skipped, endTransaction rolls
      // back any writes it made, and the exception still propagates.
      _result = SoulmateKVDao_AppDatabase_Impl.super.insertOrUpdate(soulmateKV);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  /**
   * Returns null when no row matches; only the first row is read.
   */
  @Override
  public SoulmateKvEntity findOneByKey(final String key) {
    final String _sql = "SELECT * FROM soulmate_kv WHERE `key` = ? ";
    // Taken from the pool with one argument and given back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL and so never matches any row.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * works whatever the column order; a missing
      // column throws.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
      final SoulmateKvEntity _result;
      // moveToFirst is false on an empty cursor, which is how a key with no row yields null.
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
        final long _tmpExpireTime;
        _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        _result.setUpdateTime(_tmpExpireTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the columns map only to String and long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

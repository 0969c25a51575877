package com.xiaomi.zalneza.storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xiaomi.zalneza.entity.LocalFeatureDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

import app.messagerecord.db.FeatureDetailConverter;

/**
 * Room DAO for the feature_detail table; featureDetail is stored as JSON through
 * FeatureDetailConverter and enable as 1 or 0.
 */
public final class FeatureDetailDao_Impl extends FeatureDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalFeatureDetail> __insertionAdapterOfLocalFeatureDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEnable;

  public FeatureDetailDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalFeatureDetail = new EntityInsertionAdapter<LocalFeatureDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `feature_detail` (`key`,`featureDetail`,`enable`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LocalFeatureDetail value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        final String _tmp = FeatureDetailConverter.featureDetailToString(value.getFeatureDetail());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.isEnable() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feature_detail";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEnable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feature_detail SET enable = ? WHERE `key` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<LocalFeatureDetail> features) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalFeatureDetail.insert(features);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceFeatureDetails(final List<LocalFeatureDetail> features) {
    __db.beginTransaction();
    try {
      FeatureDetailDao_Impl.super.replaceFeatureDetails(features);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateEnable(final String key, final boolean enable) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnable.acquire();
    _stmt.bindLong(1, enable ? 1 : 0);
    if (key == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEnable.release(_stmt);
    }
  }

  @Override
  public List<String> queryKeys() {
    return __queryKeys(RoomSQLiteQuery.acquire("SELECT `key` FROM feature_detail", 0));
  }

  @Override
  public List<String> queryEnableKeys(final boolean enable) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `key` FROM feature_detail WHERE enable = ?", 1);
    _statement.bindLong(1, enable ? 1 : 0);
    return __queryKeys(_statement);
  }

  @Override
  public List<String> queryEnableKeys() {
    return __queryKeys(RoomSQLiteQuery.acquire("SELECT `key` FROM feature_detail WHERE enable = 1", 0));
  }

  /**
   * Empty when no row has this key.
   */
  @Override
  public Optional<Boolean> queryEnableByKey(final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT enable FROM feature_detail WHERE `key` = ?", 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return Optional.of(_cursor.getInt(0) != 0);
      }
      return Optional.empty();
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalFeatureDetail> queryAllFeatureDetails() {
    __db.assertNotSuspendingTransaction();
    return __queryDetails(RoomSQLiteQuery.acquire("SELECT * FROM feature_detail", 0), true);
  }

  /**
   * Re-runs the query and emits whenever feature_detail changes while observed.
   */
  @Override
  public LiveData<List<LocalFeatureDetail>> findByEnableData(final boolean enable) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM feature_detail WHERE enable = ?", 1);
    _statement.bindLong(1, enable ? 1 : 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"feature_detail"}, false, new Callable<List<LocalFeatureDetail>>() {
      @Override
      public List<LocalFeatureDetail> call() {
        return __queryDetails(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<String> __queryKeys(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<LocalFeatureDetail> __queryDetails(final RoomSQLiteQuery _statement,
      final boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfFeatureDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "featureDetail");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final List<LocalFeatureDetail> _result = new ArrayList<LocalFeatureDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalFeatureDetail _item = new LocalFeatureDetail();
        _item.setKey(_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey));
        _item.setFeatureDetail(FeatureDetailConverter.featureDetailFromString(
            _cursor.isNull(_cursorIndexOfFeatureDetail) ? null : _cursor.getString(_cursorIndexOfFeatureDetail)));
        _item.setEnable(_cursor.getInt(_cursorIndexOfEnable) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

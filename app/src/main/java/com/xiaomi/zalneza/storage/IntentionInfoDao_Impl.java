package com.xiaomi.zalneza.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.zalneza.entity.IntentionInfoConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the intention_info table; slots are stored as JSON text through
 * IntentionInfoConverter.
 */
public final class IntentionInfoDao_Impl implements IntentionInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IntentionInfo> __insertionAdapterOfIntentionInfo;

  private final IntentionInfoConverter __intentionInfoConverter = new IntentionInfoConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteIntentionList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIntentionByTopic;

  public IntentionInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIntentionInfo = new EntityInsertionAdapter<IntentionInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `intention_info` (`intentionId`,`id`,`topicName`,`category`,`subCategory`,`name`,`slots`,`beginTime`,`endTime`,`confidence`,`initScore`,`defaultScore`,`fromNet`,`traceId`,`eventCase`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final IntentionInfo value) {
        __bindString(stmt, 1, value.getIntentionId());
        __bindString(stmt, 2, value.getId());
        __bindString(stmt, 3, value.getTopicName());
        __bindString(stmt, 4, value.getCategory());
        __bindString(stmt, 5, value.getSubCategory());
        __bindString(stmt, 6, value.getName());
        __bindString(stmt, 7, __intentionInfoConverter.mapToString(value.getSlots()));
        stmt.bindLong(8, value.getBeginTime());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindDouble(10, value.getConfidence());
        stmt.bindLong(11, value.getInitScore());
        stmt.bindLong(12, value.getDefaultScore());
        stmt.bindLong(13, value.isFromNet() ? 1 : 0);
        __bindString(stmt, 14, value.getTraceId());
        __bindString(stmt, 15, value.getEventCase());
      }
    };
    this.__preparedStmtOfDeleteIntentionList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM intention_info";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIntentionByTopic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM intention_info WHERE topicName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends IntentionInfo> intentions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIntentionInfo.insert(intentions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final IntentionInfo... intentions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIntentionInfo.insert(intentions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceNetIntentionInfos(final List<? extends IntentionInfo> intentions) {
    __db.beginTransaction();
    try {
      IntentionInfoDao.DefaultImpls.replaceNetIntentionInfos(IntentionInfoDao_Impl.this, intentions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteIntentionList(final boolean clear) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIntentionList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIntentionList.release(_stmt);
    }
  }

  @Override
  public void deleteIntentionByTopic(final String topicName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIntentionByTopic.acquire();
    int _argIndex = 1;
    if (topicName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIntentionByTopic.release(_stmt);
    }
  }

  @Override
  public List<IntentionInfo> queryAll() {
    final String _sql = "SELECT * FROM intention_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  @Override
  public List<IntentionInfo> queryByTopicName(final String topicName) {
    final String _sql = "SELECT * FROM intention_info WHERE topicName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (topicName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicName);
    }
    return __query(_statement);
  }

  private List<IntentionInfo> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIntentionId = CursorUtil.getColumnIndexOrThrow(_cursor, "intentionId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlots = CursorUtil.getColumnIndexOrThrow(_cursor, "slots");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
      final int _cursorIndexOfInitScore = CursorUtil.getColumnIndexOrThrow(_cursor, "initScore");
      final int _cursorIndexOfDefaultScore = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultScore");
      final int _cursorIndexOfFromNet = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNet");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final int _cursorIndexOfEventCase = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCase");
      final List<IntentionInfo> _result = new ArrayList<IntentionInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IntentionInfo _item = new IntentionInfo();
        _item.setIntentionId(_cursor.isNull(_cursorIndexOfIntentionId) ? null : _cursor.getString(_cursorIndexOfIntentionId));
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setTopicName(_cursor.isNull(_cursorIndexOfTopicName) ? null : _cursor.getString(_cursorIndexOfTopicName));
        _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _item.setSubCategory(_cursor.isNull(_cursorIndexOfSubCategory) ? null : _cursor.getString(_cursorIndexOfSubCategory));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setSlots(__intentionInfoConverter.stringToMap(_cursor.isNull(_cursorIndexOfSlots) ? null : _cursor.getString(_cursorIndexOfSlots)));
        _item.setBeginTime(_cursor.getLong(_cursorIndexOfBeginTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setConfidence(_cursor.getDouble(_cursorIndexOfConfidence));
        _item.setInitScore(_cursor.getInt(_cursorIndexOfInitScore));
        _item.setDefaultScore(_cursor.getInt(_cursorIndexOfDefaultScore));
        _item.setFromNet(_cursor.getInt(_cursorIndexOfFromNet) != 0);
        _item.setTraceId(_cursor.isNull(_cursorIndexOfTraceId) ? null : _cursor.getString(_cursorIndexOfTraceId));
        _item.setEventCase(_cursor.isNull(_cursorIndexOfEventCase) ? null : _cursor.getString(_cursorIndexOfEventCase));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IntentionInfo queryById(final String id) {
    final String _sql = "SELECT * FROM intention_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    final List<IntentionInfo> _result = __query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void deleteById(final String id) {
    __delete("DELETE FROM intention_info WHERE id = ?", id);
  }

  @Override
  public void deleteNetByEventCase(final String eventCase) {
    __delete("DELETE FROM intention_info WHERE fromNet = 1 AND eventCase = ?", eventCase);
  }

  @Override
  public void replaceByEventCase(final List<? extends IntentionInfo> intentions,
      final String eventCase) {
    __db.beginTransaction();
    try {
      IntentionInfoDao.DefaultImpls.replaceByEventCase(IntentionInfoDao_Impl.this, intentions, eventCase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private void __delete(final String _sql, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __bindString(_stmt, 1, value);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private static void __bindString(final SupportSQLiteStatement stmt, final int index,
      final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

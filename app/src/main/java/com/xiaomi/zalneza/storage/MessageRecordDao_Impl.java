package com.xiaomi.zalneza.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.zalneza.entity.IntentionConverter;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.entity.MessageRecordTypeConvert;
import com.xiaomi.zalneza.entity.TypeConverts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the message_record table. Records are ordered by createTime, the time they were
 * queued; the finish, prepare and delete marks are values of the status column
 * (LocalMessageRecord.STATUS_*), and the additional data is the extra column.
 */
public final class MessageRecordDao_Impl extends MessageRecordDao {
  private static final String COLUMNS = "`id`,`groupId`,`createTime`,`beginTime`,`endTime`,`priority`,`score`,`trigger`,`feature`,`topicName`,`messageRecord`,`extra`,`status`,`flushKey`,`intention`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalMessageRecord> __insertionAdapterOfLocalMessageRecord;

  private final TypeConverts __typeConverts = new TypeConverts();

  private final IntentionConverter __intentionConverter = new IntentionConverter();

  public MessageRecordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalMessageRecord = new EntityInsertionAdapter<LocalMessageRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `message_record` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LocalMessageRecord value) {
        __bindString(stmt, 1, value.getId());
        __bindString(stmt, 2, value.getGroupId());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getBeginTime());
        stmt.bindLong(5, value.getEndTime());
        stmt.bindDouble(6, value.getPriority());
        stmt.bindDouble(7, value.getScore());
        stmt.bindLong(8, value.getTrigger());
        __bindString(stmt, 9, value.getFeature());
        __bindString(stmt, 10, value.getTopicName());
        final byte[] _tmp = MessageRecordTypeConvert.messageRecordToStr(value.getMessageRecord());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, _tmp);
        }
        __bindString(stmt, 12, __typeConverts.fromJSONObject(value.getExtra()));
        stmt.bindLong(13, value.getStatus());
        __bindString(stmt, 14, value.getFlushKey());
        __bindString(stmt, 15, __intentionConverter.intentionInfoToString(value.getIntention()));
      }
    };
  }

  @Override
  public void updateDatabaseMessage(final List<? extends LocalMessageRecord> addMR, final List<String> delIds,
      final List<String> finishedIds) {
    __db.beginTransaction();
    try {
      MessageRecordDao_Impl.super.updateDatabaseMessage(addMR, delIds, finishedIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInnerMessageRecordByIdAndCreateTime(
      final List<? extends LocalMessageRecord> localMessageRecords) {
    __db.beginTransaction();
    try {
      MessageRecordDao_Impl.super.updateInnerMessageRecordByIdAndCreateTime(localMessageRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LocalMessageRecord messageRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalMessageRecord.insert(messageRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends LocalMessageRecord> messageRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalMessageRecord.insert(messageRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalMessageRecord> queryAll() {
    return __query("SELECT * FROM message_record ORDER BY createTime", null, Collections.emptyList());
  }

  /**
   * Prefix match; a "%" or "_" inside topicPrefix is itself a wildcard.
   */
  @Override
  public List<LocalMessageRecord> queryAllByTopicPrefix(final String topicPrefix) {
    return __query("SELECT * FROM message_record WHERE topicName LIKE ? || '%' ORDER BY createTime", topicPrefix, Collections.emptyList());
  }

  @Override
  public List<LocalMessageRecord> queryByFeature(final String category) {
    return __query("SELECT * FROM message_record WHERE feature = ? ORDER BY createTime LIMIT 0,500", category, Collections.emptyList());
  }

  @Override
  public List<LocalMessageRecord> queryByFeatures(final List<String> categories) {
    return __query("SELECT * FROM message_record WHERE feature IN (%s) ORDER BY createTime LIMIT 0,500", null, categories);
  }

  @Override
  public List<LocalMessageRecord> queryByTrigger(final int trigger) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message_record WHERE `trigger` = ?", 1);
    _statement.bindLong(1, trigger);
    return __query(_statement);
  }

  @Override
  public LocalMessageRecord queryByTopicName(final String topicName) {
    final List<LocalMessageRecord> _result = __query("SELECT * FROM message_record WHERE topicName = ? LIMIT 1", topicName, Collections.emptyList());
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<LocalMessageRecord> queryByTopicNames(final List<String> topicNames) {
    return __query("SELECT * FROM message_record WHERE topicName IN (%s)", null, topicNames);
  }

  @Override
  public LocalMessageRecord queryById(final String id) {
    final List<LocalMessageRecord> _result = __query("SELECT * FROM message_record WHERE id = ?", id, Collections.emptyList());
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<LocalMessageRecord> queryByIds(final List<String> ids) {
    return __query("SELECT * FROM message_record WHERE id IN (%s)", null, ids);
  }

  /**
   * Rows marked finished through markFinish or markDeleteByIds are left out.
   */
  @Override
  public List<LocalMessageRecord> queryNotDelete() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message_record WHERE status != ?", 1);
    _statement.bindLong(1, LocalMessageRecord.STATUS_FINISHED);
    return __query(_statement);
  }

  @Override
  public void deleteAll() {
    __update("DELETE FROM message_record", Collections.emptyList());
  }

  @Override
  public void deleteByFeature(final String feature) {
    __update("DELETE FROM message_record WHERE feature = ?", Collections.singletonList(feature));
  }

  @Override
  public void deleteByFeatures(final List<String> features) {
    __update("DELETE FROM message_record WHERE feature IN (%s)", features);
  }

  @Override
  public int deleteByTopicName(final String topicName) {
    return __update("DELETE FROM message_record WHERE topicName = ?", Collections.singletonList(topicName));
  }

  @Override
  public int deleteByTopicNames(final List<String> topicName) {
    return __update("DELETE FROM message_record WHERE topicName IN (%s)", topicName);
  }

  @Override
  public int deleteById(final String id) {
    return __update("DELETE FROM message_record WHERE id = ?", Collections.singletonList(id));
  }

  @Override
  public int deleteByIds(final List<String> id) {
    return __update("DELETE FROM message_record WHERE id IN (%s)", id);
  }

  /**
   * Does nothing when createTime differs, so a stale record does not overwrite a newer row.
   */
  @Override
  public void updateInnerMessageRecordByIdAndCreateTime(final String id, final long createTime,
      final MessageRecord messageRecord) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE message_record SET messageRecord = ? WHERE id = ? AND createTime = ?");
    final byte[] _tmp = MessageRecordTypeConvert.messageRecordToStr(messageRecord);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindBlob(1, _tmp);
    }
    __bindString(_stmt, 2, id);
    _stmt.bindLong(3, createTime);
    __execute(_stmt);
  }

  @Override
  public void updatePrepared(final String id) {
    __setStatus(id, LocalMessageRecord.STATUS_PREPARED);
  }

  /**
   * Sets the record's extra and status.
   */
  @Override
  public void updateAdditional(final String id, final String additionalData,
      final int additionalDataType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE message_record SET extra = ?, status = ? WHERE id = ?");
    __bindString(_stmt, 1, additionalData);
    _stmt.bindLong(2, additionalDataType);
    __bindString(_stmt, 3, id);
    __execute(_stmt);
  }

  @Override
  public int markFinishImmediately(final String id) {
    return __setStatus(id, LocalMessageRecord.STATUS_FINISH_IMMEDIATELY);
  }

  @Override
  public int markFinish(final String id) {
    return __setStatus(id, LocalMessageRecord.STATUS_FINISHED);
  }

  /**
   * Soft delete: the rows stay, marked finished, until deleted by id or in bulk.
   */
  @Override
  public int markDeleteByIds(final List<String> id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE message_record SET status = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.size());
    _stringBuilder.append(")");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    _stmt.bindLong(1, LocalMessageRecord.STATUS_FINISHED);
    int _argIndex = 2;
    for (String _item : id) {
      __bindString(_stmt, _argIndex, _item);
      _argIndex++;
    }
    return __execute(_stmt);
  }

  private int __setStatus(final String id, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE message_record SET status = ? WHERE id = ?");
    _stmt.bindLong(1, status);
    __bindString(_stmt, 2, id);
    return __execute(_stmt);
  }

  /**
   * Runs a delete whose "%s" (if any) is an IN list of the given values, else binds them in order.
   */
  private int __update(final String sql, final List<String> args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(__expand(sql, args.size()));
    int _argIndex = 1;
    for (String _item : args) {
      __bindString(_stmt, _argIndex, _item);
      _argIndex++;
    }
    return __execute(_stmt);
  }

  private int __execute(final SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private List<LocalMessageRecord> __query(final String sql, final String arg,
      final List<String> inArgs) {
    final int _argCount = (sql.contains("?") ? 1 : 0) + inArgs.size();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__expand(sql, inArgs.size()), _argCount);
    int _argIndex = 1;
    if (sql.contains("?")) {
      if (arg == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, arg);
      }
      _argIndex++;
    }
    for (String _item : inArgs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __query(_statement);
  }

  private static String __expand(final String sql, final int inCount) {
    if (!sql.contains("%s")) {
      return sql;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    StringUtil.appendPlaceholders(_stringBuilder, inCount);
    return sql.replace("%s", _stringBuilder.toString());
  }

  private List<LocalMessageRecord> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfMessageRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "messageRecord");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFlushKey = CursorUtil.getColumnIndexOrThrow(_cursor, "flushKey");
      final int _cursorIndexOfIntention = CursorUtil.getColumnIndexOrThrow(_cursor, "intention");
      final List<LocalMessageRecord> _result = new ArrayList<LocalMessageRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageRecord _tmpMessageRecord = MessageRecordTypeConvert.messageRecordFromStr(
            _cursor.isNull(_cursorIndexOfMessageRecord) ? null : _cursor.getBlob(_cursorIndexOfMessageRecord));
        final LocalMessageRecord _item = new LocalMessageRecord(_tmpMessageRecord);
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setBeginTime(_cursor.getLong(_cursorIndexOfBeginTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setPriority(_cursor.getDouble(_cursorIndexOfPriority));
        _item.setScore(_cursor.getDouble(_cursorIndexOfScore));
        _item.setTrigger(_cursor.getInt(_cursorIndexOfTrigger));
        _item.setFeature(_cursor.isNull(_cursorIndexOfFeature) ? null : _cursor.getString(_cursorIndexOfFeature));
        _item.setTopicName(_cursor.isNull(_cursorIndexOfTopicName) ? null : _cursor.getString(_cursorIndexOfTopicName));
        _item.setExtra(__typeConverts.toJSONObject(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra)));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setFlushKey(_cursor.isNull(_cursorIndexOfFlushKey) ? null : _cursor.getString(_cursorIndexOfFlushKey));
        _item.setIntention(__intentionConverter.stringToIntention(_cursor.isNull(_cursorIndexOfIntention) ? null : _cursor.getString(_cursorIndexOfIntention)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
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

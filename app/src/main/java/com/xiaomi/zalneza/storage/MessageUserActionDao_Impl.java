package com.xiaomi.zalneza.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xiaomi.zalneza.entity.MessageUserAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the message_user_action table (id, message_id, time, type, event_id).
 */
public final class MessageUserActionDao_Impl implements MessageUserActionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageUserAction> __insertionAdapterOfMessageUserAction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserActionId;

  public MessageUserActionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageUserAction = new EntityInsertionAdapter<MessageUserAction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `message_user_action` (`id`,`message_id`,`time`,`type`,`event_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MessageUserAction value) {
        stmt.bindLong(1, value.getId());
        if (value.getMessage_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage_id());
        }
        stmt.bindLong(3, value.getTime());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getEvent_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEvent_id());
        }
      }
    };
    this.__preparedStmtOfDeleteUserActionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_user_action WHERE message_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MessageUserAction... messageUserAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageUserAction.insert(messageUserAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every action recorded for the message and returns how many went.
   */
  @Override
  public int deleteUserActionId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserActionId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserActionId.release(_stmt);
    }
  }

  /**
   * Counts the actions of this type on the message after time (exclusive).
   */
  @Override
  public int queryWithMessageIdAndTypeWithTime(final String messageId, final String type,
      final long time) {
    final String _sql = "SELECT COUNT(*) FROM message_user_action WHERE type = ? AND message_id = ? AND time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Effective exposures after time (exclusive), counted per message.
   */
  @Override
  public List<MessageEffectExposeCount> queryAllEffectExposeCountFrom(final long time) {
    final String _sql = "SELECT message_id,COUNT(1) as count FROM message_user_action WHERE time > ? AND type = ? GROUP BY message_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindString(_argIndex, "effectExpose");
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = 0;
      final int _cursorIndexOfCount = 1;
      final List<MessageEffectExposeCount> _result = new ArrayList<MessageEffectExposeCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEffectExposeCount _item;
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new MessageEffectExposeCount(_tmpMessageId,_tmpCount);
        _result.add(_item);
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

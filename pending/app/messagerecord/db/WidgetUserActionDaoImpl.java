/*
 * Records widget user actions in the widget_user_action table through Room. It inserts one action
 * at a time, deletes by age or by keeping the highest ids, and reads back an inclusive time range
 * as WidgetUserAction objects. The Type and WidgetType enums are stored as the text of their
 * constant names by four private converters: the insert path writes with the enum-to-string pair
 * and queryRange reads with the string-to-enum pair. Each write runs inside a transaction that
 * commits only after the statement returns, and each reusable delete statement is released in a
 * finally block.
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

import com.xiaomi.ai.soulmate.common.model.WidgetUserAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WidgetUserActionDaoImpl implements WidgetUserActionDao {
  /**
   * Database that every statement, cursor and transaction in this class uses; it is set once by
   * the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WidgetUserAction> __insertionAdapterOfWidgetUserAction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExcess;

  public WidgetUserActionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetUserAction = new EntityInsertionAdapter<WidgetUserAction>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL so the primary key supplies one, while a non-zero id is
        // inserted as given and aborts on a conflict.
        return "INSERT OR ABORT INTO `widget_user_action` (`id`,`type`,`expose_id`,`message_id`,`topic_name`,`time`,`offset`,`widget_type`,`screen_no`,`sort_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetUserAction value) {
        // Columns are bound in the order of the INSERT list: id, type, expose_id, message_id,
        // topic_name, time, offset, widget_type, screen_no, sort_id.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          // The enum is written as its constant name, so CLICK is stored as the text CLICK and
          // read back by __Type_stringToEnum.
          stmt.bindString(2, __Type_enumToString(value.getType()));
        }
        if (value.getExposeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExposeId());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTopicName());
        }
        // time and offset are primitives and are always bound; each of the nullable object fields
        // is written as SQL NULL when absent.
        stmt.bindLong(6, value.getTime());
        stmt.bindLong(7, value.getOffset());
        if (value.getWidgetType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, __WidgetType_enumToString(value.getWidgetType()));
        }
        if (value.getScreenNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getScreenNo());
        }
        if (value.getSortId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSortId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM widget_user_action";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM widget_user_action WHERE time < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExcess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the maxCount rows with the highest ids: OFFSET maxCount-1 selects the cut-off id,
        // so with ids 1..10 and maxCount 4 the subquery returns 7 and ids 1..6 go; if fewer rows
        // exist than maxCount, the subquery is empty and nothing is deleted.
        final String _query = "DELETE FROM widget_user_action WHERE id < (SELECT id FROM widget_user_action ORDER BY id DESC LIMIT 1 OFFSET ? -1)";
        return _query;
      }
    };
  }

  @Override
  public void insert(WidgetUserAction action) {
    __db.assertNotSuspendingTransaction();
    // The single insert is wrapped in a transaction, so a constraint failure throws without
    // leaving a partial row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWidgetUserAction.insert(action);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  @Override
  public int deleteOld(long timeMillSec) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared between calls and is released in the finally block, so the
    // next call can acquire it.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlder.acquire();
    int _argIndex = 1;
    // The cut-off is strict: with 1000, a row at time 999 is deleted and one at time 1000 is kept;
    // the return value is the number of deleted rows.
    _stmt.bindLong(_argIndex, timeMillSec);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlder.release(_stmt);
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
      // Returns the number of deleted rows, which is 0 when the table already fits within
      // maxCount.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExcess.release(_stmt);
    }
  }

  @Override
  public List<WidgetUserAction> queryRange(long startMillSec, long endMillSec) {
    // Both ends are inclusive: with start 1000 and end 2000, rows at exactly 1000 and 2000 are
    // returned; if start is greater than end, no rows match.
    final String _sql = "SELECT * FROM widget_user_action WHERE time >= ? AND time <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMillSec);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMillSec);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly without being copied first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop; a missing column throws here
      // rather than inside the row loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "expose_id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfWidgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_type");
      final int _cursorIndexOfScreenNo = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_no");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_id");
      final List<WidgetUserAction> _result = new ArrayList<WidgetUserAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetUserAction _item;
        _item = new WidgetUserAction();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final WidgetUserAction.Type _tmpType;
        final String _tmp;
        // type is read without an isNull check and handed to the converter, which throws
        // IllegalArgumentException for any stored text that is not one of the listed constant
        // names, ending the whole query.
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __Type_stringToEnum(_tmp);
        _item.setType(_tmpType);
        final String _tmpExposeId;
        if (_cursor.isNull(_cursorIndexOfExposeId)) {
          _tmpExposeId = null;
        } else {
          _tmpExposeId = _cursor.getString(_cursorIndexOfExposeId);
        }
        _item.setExposeId(_tmpExposeId);
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        _item.setMessageId(_tmpMessageId);
        final String _tmpTopicName;
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _tmpTopicName = null;
        } else {
          _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        }
        _item.setTopicName(_tmpTopicName);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpOffset;
        // offset is read as an int although the insert binds it through bindLong.
        _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
        _item.setOffset(_tmpOffset);
        final  WidgetUserAction.WidgetType _tmpWidgetType;
        final String _tmp_1;
        // widget_type goes through the same unchecked read as type, so an unrecognised stored name
        // also makes the query throw.
        _tmp_1 = _cursor.getString(_cursorIndexOfWidgetType);
        _tmpWidgetType = __WidgetType_stringToEnum(_tmp_1);
        _item.setWidgetType(_tmpWidgetType);
        final String _tmpScreenNo;
        if (_cursor.isNull(_cursorIndexOfScreenNo)) {
          _tmpScreenNo = null;
        } else {
          _tmpScreenNo = _cursor.getString(_cursorIndexOfScreenNo);
        }
        _item.setScreenNo(_tmpScreenNo);
        final String _tmpSortId;
        if (_cursor.isNull(_cursorIndexOfSortId)) {
          _tmpSortId = null;
        } else {
          _tmpSortId = _cursor.getString(_cursorIndexOfSortId);
        }
        _item.setSortId(_tmpSortId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when a converter or column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    // Delegates to the interface's DefaultImpls.count and passes this DAO, so the counting logic
    // defined there runs against this instance.
    return WidgetUserActionDao.DefaultImpls.count(WidgetUserActionDaoImpl.this);
  }

  /**
   * Maps each Type constant to its exact name; null stays null. Renaming a constant or adding one
   * without a case here makes inserts of that value throw.
   */
  private String __Type_enumToString(WidgetUserAction.Type _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case UNKNOWN:
          return "UNKNOWN";
        case EXPOSE:
          return "EXPOSE";
        case EFFECT_EXPOSE:
          return "EFFECT_EXPOSE";
        case CLICK:
          return "CLICK";
        case NEXT:
          return "NEXT";
        default:
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Inverse of __Type_stringToEnum's partner: the stored name must match exactly and
   * case-sensitively, so "click" or a name dropped from the enum throws instead of returning a
   * value.
   */
  private WidgetUserAction.Type __Type_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "UNKNOWN":
          return WidgetUserAction.Type.UNKNOWN;
        case "EXPOSE":
          return WidgetUserAction.Type.EXPOSE;
        case "EFFECT_EXPOSE":
          return WidgetUserAction.Type.EFFECT_EXPOSE;
        case "CLICK":
          return WidgetUserAction.Type.CLICK;
        case "NEXT":
          return WidgetUserAction.Type.NEXT;
        default:
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Writes each WidgetType as its constant name, for example WIDGET_2x2; null stays null, and a
   * constant without a case here throws on insert.
   */
  private String __WidgetType_enumToString(WidgetUserAction.WidgetType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case UNKNOWN:
          return "UNKNOWN";
        case WIDGET_4x2:
          return "WIDGET_4x2";
        case WIDGET_2x2:
          return "WIDGET_2x2";
        default:
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Reads a stored widget_type name back into its constant by exact, case-sensitive match; null
   * yields null and any other text throws.
   */
  private  WidgetUserAction.WidgetType __WidgetType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "UNKNOWN":
          return  WidgetUserAction.WidgetType.UNKNOWN;
        case "WIDGET_4x2":
          return  WidgetUserAction.WidgetType.WIDGET_4x2;
        case "WIDGET_2x2":
          return  WidgetUserAction.WidgetType.WIDGET_2x2;
        default:
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Reports that this DAO needs no type converter classes, because its enum columns are converted
   * by the private methods above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Room-backed data access for widget user action records in the widget_user_action table. The
 * constructor builds two reusable statements tied to one database: an insertion adapter that binds
 * each entity field in column order, and a shared delete-by-time statement. The two writes, insert
 * and deleteBefore, each run inside their own database transaction. queryAll reads a cursor and
 * maps each row back into a new WidgetUserAction. The two enum fields are stored as fixed strings
 * through private converter pairs, which must stay in step so every stored string maps back to the
 * same constant.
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

import com.xiaomi.ai.soulmate.common.model.WidgetUserAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WidgetUserActionDao_AppDatabase_Impl implements WidgetUserActionDao {
    /**
     * Database that every statement and transaction in this class is bound to; all three DAO
     * methods go through it.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused for every insert; it supplies the INSERT SQL and the column binding
     * for one entity.
     */
    private final EntityInsertionAdapter<WidgetUserAction> __insertionAdapterOfWidgetUserAction;

    /**
     * Shared statement handed out by acquire and release, so deleteBefore does not recompile the
     * DELETE on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

    public WidgetUserActionDao_AppDatabase_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidgetUserAction = new EntityInsertionAdapter<WidgetUserAction>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, letting SQLite assign the row id for an
                // unsaved entity; a nonzero id is inserted as given, and OR ABORT makes a
                // constraint conflict abort the statement instead of replacing the row.
                return "INSERT OR ABORT INTO `widget_user_action` (`id`,`type`,`expose_id`,`message_id`,`topic_name`,`time`,`offset`,`widget_type`,`screen_no`,`sort_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WidgetUserAction value) {
                // Placeholders are numbered from 1 in the column order of the INSERT list; a
                // change to that list must be mirrored in every bind index here.
                stmt.bindLong(1, value.getId());
                // Nullable fields bind SQL NULL when absent; enum fields are first turned into
                // their stored string, e.g. CLICK becomes "Click".
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    String _tmp;
                    _tmp = __WidgetUserAction_Type_enumToString(value.getType());
                    stmt.bindString(2, _tmp);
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
                // time and offset are primitives, so they are always bound as integers with no
                // null case.
                stmt.bindLong(6, value.getTime());
                stmt.bindLong(7, value.getOffset());
                if (value.getWidgetType() == null) {
                    stmt.bindNull(8);
                } else {
                    String _tmp_1;
                    _tmp_1 = __WidgetUserAction_WidgetType_enumToString(value.getWidgetType());
                    stmt.bindString(8, _tmp_1);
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
        this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Strictly less than: deleteBefore(100) removes a row with time 99 but keeps one
                // with time 100.
                return "DELETE FROM widget_user_action WHERE time < ?";
            }
        };
    }

    @Override
    public void insert(final WidgetUserAction widgetUserAction) {
        // Room guard that rejects this blocking call when it is made from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfWidgetUserAction.insert(widgetUserAction);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<WidgetUserAction> queryAll(final long beginTime, final long endTime) {
        // Both bounds are inclusive: queryAll(100, 200) returns rows with time 100, 150 and 200
        // but not 99 or 201; a beginTime greater than endTime yields an empty list.
        final String _sql = "SELECT * FROM widget_user_action WHERE time >= ? AND time <= ?";
        // Pooled query object sized for two arguments; it is released in the finally block to
        // return it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, beginTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        __db.assertNotSuspendingTransaction();
        // Runs without a cancellation signal (null) and without copying the cursor (false).
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once before the loop; a missing column throws instead
            // of reading the wrong index.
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
            // Presized from the row count; each cursor row becomes one new entity in cursor order,
            // with no deduplication.
            final List<WidgetUserAction> _result = new ArrayList<WidgetUserAction>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WidgetUserAction _item;
                _item = new WidgetUserAction();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final WidgetUserAction.Type _tmpType;
                final String _tmp;
                // The stored string goes through the matching converter; a value not in its switch
                // throws IllegalArgumentException and aborts the whole query.
                _tmp = _cursor.getString(_cursorIndexOfType);
                _tmpType = __WidgetUserAction_Type_stringToEnum(_tmp);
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
                // offset is read back with getInt although it was bound with bindLong, matching
                // the entity's int field.
                _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
                _item.setOffset(_tmpOffset);
                final WidgetUserAction.WidgetType _tmpWidgetType;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfWidgetType);
                _tmpWidgetType = __WidgetUserAction_WidgetType_stringToEnum(_tmp_1);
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
            // Cursor is closed and the query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteBefore(final long time) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; the outer finally returns it so a later call can
        // reuse it even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        try {
            // The delete commits only if executeUpdateDelete returns without throwing; the count
            // of removed rows is discarded.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteBefore.release(_stmt);
        }
    }

    /**
     * No type converters are needed because the enums are mapped by the private methods below.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Maps each Type constant to its stored string and null to null; must mirror
     * __WidgetUserAction_Type_stringToEnum exactly.
     */
    private String __WidgetUserAction_Type_enumToString(final WidgetUserAction.Type _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case UNKNOWN:
                return "Unknown";
                case EXPOSE:
                return "Expose";
                case EFFECT_EXPOSE:
                return "EffectExpose";
                case CLICK:
                return "Click";
                case NEXT:
                return "Next";
                default:
                // Reached only by a Type constant that has no case in this switch.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Same scheme for WidgetType, e.g. WIDGET_4x2 is stored as "Widget4X2".
     */
    private String __WidgetUserAction_WidgetType_enumToString(
            final WidgetUserAction.WidgetType _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case UNKNOWN:
                return "Unknown";
                case WIDGET_4x2:
                return "Widget4X2";
                case WIDGET_2x2:
                return "Widget2X2";
                default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Inverse of the Type encoder; matching is exact and case-sensitive, so "click" would throw.
     */
    private WidgetUserAction.Type __WidgetUserAction_Type_stringToEnum(final String _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case "Unknown":
                return WidgetUserAction.Type.UNKNOWN;
                case "Expose":
                return WidgetUserAction.Type.EXPOSE;
                case "EffectExpose":
                return WidgetUserAction.Type.EFFECT_EXPOSE;
                case "Click":
                return WidgetUserAction.Type.CLICK;
                case "Next":
                return WidgetUserAction.Type.NEXT;
                default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    /**
     * Inverse of the WidgetType encoder; a null argument comes back as null.
     */
    private WidgetUserAction.WidgetType __WidgetUserAction_WidgetType_stringToEnum(
            final String _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case "Unknown":
                return WidgetUserAction.WidgetType.UNKNOWN;
                case "Widget4X2":
                return WidgetUserAction.WidgetType.WIDGET_4x2;
                case "Widget2X2":
                return WidgetUserAction.WidgetType.WIDGET_2x2;
                default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }
}

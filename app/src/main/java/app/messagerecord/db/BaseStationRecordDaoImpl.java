package app.messagerecord.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to base_station_collect_record, in the form of LocationRecordDaoImpl. Columns and
 * fields pair as the collector and SoulmateRecordConverter use them: mnc = data, cid = station,
 * connectedWifiId = neighbors, connectedWifiName = extra, wifiEnabled = isUploaded,
 * screenActive = isValid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseStationRecordDaoImpl implements BaseStationCollectRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BaseStationCollectRecord> __insertionAdapterOfBaseStationCollectRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOverLimit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public BaseStationRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseStationCollectRecord = new EntityInsertionAdapter<BaseStationCollectRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `base_station_collect_record` (`id`,`timestamp`,`mnc`,`cid`,`connectedWifiId`,`connectedWifiName`,`wifiEnabled`,`screenActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseStationCollectRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindString(3, value.getData());
        stmt.bindString(4, value.getStation());
        stmt.bindString(5, value.getNeighbors());
        stmt.bindString(6, value.getExtra());
        stmt.bindLong(7, value.isUploaded() ? 1 : 0);
        stmt.bindLong(8, value.isValid() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteOverLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM base_station_collect_record WHERE id < (SELECT id FROM base_station_collect_record ORDER BY id DESC LIMIT 1 OFFSET ? -1)";
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM base_station_collect_record WHERE timestamp < ? ";
      }
    };
  }

  @Override
  public void insert(final BaseStationCollectRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBaseStationCollectRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteOld() {
    return BaseStationCollectRecordDao.DefaultImpls.deleteOld(this);
  }

  @Override
  public int deleteOverLimit(final int maxCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOverLimit.acquire();
    _stmt.bindLong(1, maxCount);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOverLimit.release(_stmt);
    }
  }

  @Override
  public int deleteBefore(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    _stmt.bindLong(1, time);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public void deleteExpired() {
    __db.beginTransaction();
    try {
      BaseStationCollectRecordDao.DefaultImpls.deleteExpired(BaseStationRecordDaoImpl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseStationCollectRecord> queryBetween(final long endTime, final long startTime,
      final int limit, final int offset) {
    final String _sql = "SELECT * FROM base_station_collect_record WHERE timestamp < ? AND timestamp > ? ORDER BY timestamp LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, endTime);
    _statement.bindLong(2, startTime);
    _statement.bindLong(3, limit);
    _statement.bindLong(4, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "mnc");
      final int _cursorIndexOfStation = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfNeighbors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedWifiId");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedWifiName");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiEnabled");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "screenActive");
      final List<BaseStationCollectRecord> _result = new ArrayList<BaseStationCollectRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseStationCollectRecord _item = new BaseStationCollectRecord();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setData(_cursor.getString(_cursorIndexOfData));
        _item.setStation(_cursor.getString(_cursorIndexOfStation));
        _item.setNeighbors(_cursor.getString(_cursorIndexOfNeighbors));
        _item.setExtra(_cursor.getString(_cursorIndexOfExtra));
        _item.setUploaded(_cursor.getInt(_cursorIndexOfUploaded) != 0);
        _item.setValid(_cursor.getInt(_cursorIndexOfValid) != 0);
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

/*
 * Room data-access implementation for wifi_scan_collect_record, with the same shape as the
 * location DAO: batch insert, deletion by count, by timestamp or through interface defaults, and a
 * page query over a timestamp window. The wifi list is stored as text through one
 * WifiInfoListConverter used in both directions. The scanned flag lives in the screenActive column
 * as 1 or 0. Statements are built once and reused, and each write runs in its own transaction.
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

import app.localdb.WifiInfoListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WifiScanRecordDaoImpl implements WifiScanCollectRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WifiScanCollectRecord> __insertionAdapterOfWifiScanCollectRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExceptLatest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  // Shared by bind and queryRange, so a stored list is parsed by the same converter that wrote it.
  private final WifiInfoListConverter __wifiInfoListConverter = new WifiInfoListConverter();

  public WifiScanRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiScanCollectRecord = new EntityInsertionAdapter<WifiScanCollectRecord>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif so the database assigns the key. Other ids are
        // written as given and replace any conflicting row.
        return "INSERT OR REPLACE INTO `wifi_scan_collect_record` (`id`,`timestamp`,`wifiList`,`screenActive`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiScanCollectRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        final String _tmp;
        // A null serialized list is stored as SQL NULL and handed back to parseWifiInfoList as
        // null when read.
        _tmp = __wifiInfoListConverter.serializeWifiInfoList(value.getWifiInfoList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        // isScanned is written to the screenActive column.
        _tmp_1 = value.isScanned() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wifi_scan_collect_record";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExceptLatest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose id is below the numToKeep-th newest id. With ids 1 to 5 and
        // numToKeep 2, the subquery gives 4 and ids 1 to 3 are deleted. If there are fewer rows
        // than numToKeep, nothing is deleted.
        final String _query = "DELETE FROM wifi_scan_collect_record WHERE id < (SELECT id FROM wifi_scan_collect_record ORDER BY id DESC LIMIT 1 OFFSET ? -1)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The strict comparison keeps rows stamped exactly at the cutoff.
        final String _query = "DELETE FROM wifi_scan_collect_record WHERE timestamp < ? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WifiScanCollectRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Records passed together are inserted in one transaction and commit or fail as a group.
      __insertionAdapterOfWifiScanCollectRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteOld() {
    // Delegates to the interface default, passing this DAO.
    return WifiScanCollectRecordDao.DefaultImpls.deleteOld(this);
  }

  @Override
  public int deleteExceeding(final int numToKeep) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and released in finally after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExceptLatest.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, numToKeep);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExceptLatest.release(_stmt);
    }
  }

  @Override
  public int deleteBefore(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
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
      // The default deletion logic runs inside this transaction, so its deletes commit together.
      WifiScanCollectRecordDao.DefaultImpls.deleteExpired(WifiScanRecordDaoImpl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WifiScanCollectRecord> queryRange(final long endTime, final long startTime,
      final int limit, final int offset) {
    // The window is exclusive, startTime < timestamp < endTime, with endTime bound first. Results
    // come oldest first, paged by limit and offset.
    final String _sql = "SELECT * FROM wifi_scan_collect_record WHERE timestamp < ? AND timestamp > ? ORDER BY timestamp LIMIT ? OFFSET ?";
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfWifiInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiList");
      // The screenActive column is read back into scanned, matching bind.
      final int _cursorIndexOfScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "screenActive");
      final List<WifiScanCollectRecord> _result = new ArrayList<WifiScanCollectRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WifiScanCollectRecord _item;
        _item = new WifiScanCollectRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWifiInfoList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWifiInfoList);
        }
        _item.setWifiInfoList(__wifiInfoListConverter.parseWifiInfoList(_tmp));
        final boolean _tmpScanned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScanned);
        // Any non-zero value reads as true.
        _tmpScanned = _tmp_1 != 0;
        _item.setScanned(_tmpScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are released even when parsing a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

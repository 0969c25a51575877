/*
 * Stores, reads and deletes IntentionInfo records in the intention_info SQLite table through Room.
 * Writes go through an insertion adapter that binds fifteen entity fields to an INSERT OR REPLACE
 * statement, after JsonMapConverter has turned the slots map into text. Reads run SELECT queries
 * and rebuild each entity column by column, parsing the slots text back through the same
 * converter. Each delete reuses one cached shared statement per query: it is acquired, bound, run
 * inside a transaction, then released. The two replace methods run the inherited logic inside one
 * transaction so that all of its database steps commit or roll back together.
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

import app.localdb.JsonMapConverter;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Room DAO for IntentionInfo. All database work goes through the one RoomDatabase passed to the
 * constructor, and the statement fields below are built once there and reused for the life of the
 * object.
 */
public final class IntentionInfoDaoImpl extends IntentionInfoDao {
    /**
     * Owns the connection and the transactions. Every method here begins and ends its transaction
     * on this object, so all of them share its locking and nesting rules.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR REPLACE statement. An incoming row that collides with an existing one on
     * a primary or unique key overwrites it instead of failing, so inserting the same record twice
     * leaves one up-to-date row.
     */
    private final EntityInsertionAdapter<IntentionInfo> insertionAdapter;

    /**
     * The same instance writes slots through serializeStringMap and reads them back through
     * parseStringMap. Any change to the stored text format has to round-trip through both calls,
     * or rows written earlier will no longer parse.
     */
    private final JsonMapConverter slotsConverter = new JsonMapConverter();

    /**
     * Deletes every row in the table. The statement has no parameters, so nothing needs binding
     * before it runs.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Cached delete keyed on topicName. SharedSQLiteStatement hands the same compiled statement to
     * each caller that pairs acquire with release.
     */
    private final SharedSQLiteStatement deleteByTopicNameStatement;

    /**
     * Cached delete keyed on the id column. It is separate from the intentionId column, which is
     * also written and read by this class.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Deletes by origin flag. The flag is bound as 1 or 0 because the insert side stores the
     * boolean that way.
     */
    private final SharedSQLiteStatement deleteFromNetStatement;

    /**
     * Removes only rows that came from the network and carry the given eventCase. Local rows with
     * the same eventCase are left alone.
     */
    private final SharedSQLiteStatement deleteByEventCaseStatement;

    /**
     * Builds the adapter and the statements without running any SQL. Room compiles a shared
     * statement's query the first time it is acquired.
     */
    public IntentionInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<IntentionInfo>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes placeholder positions 1 to 15, which bind() relies
                // on. Adding or moving a column means changing this list, the number of question
                // marks and every index in bind() together.
                return "INSERT OR REPLACE INTO `intention_info` (`intentionId`,`id`,`topicName`,`category`,`subCategory`,`name`,`slots`,`beginTime`,`endTime`,`confidence`,`initScore`,`defaultScore`,`fromNet`,`traceId`,`eventCase`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IntentionInfo entity) {
                // Each nullable string is bound with bindNull rather than bindString, because
                // Android's SQLite binding rejects a null string argument with an exception.
                if (entity.getIntentionId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getIntentionId());
                }
                if (entity.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getId());
                }
                if (entity.getTopicName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getTopicName());
                }
                if (entity.getCategory() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getCategory());
                }
                if (entity.getSubCategory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getSubCategory());
                }
                if (entity.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getName());
                }
                // The slots map is stored as a single text column. When the converter returns
                // null, column 7 gets SQL NULL instead of a string.
                String _tmp = IntentionInfoDaoImpl.this.slotsConverter.serializeStringMap(entity.getSlots());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                // Primitive fields cannot be null, so they are bound directly. The two times go in
                // as 64-bit integers, confidence as a REAL, and both scores are widened to long
                // for binding.
                stmt.bindLong(8, entity.getBeginTime());
                stmt.bindLong(9, entity.getEndTime());
                stmt.bindDouble(10, entity.getConfidence());
                stmt.bindLong(11, entity.getInitScore());
                stmt.bindLong(12, entity.getDefaultScore());
                // SQLite has no boolean type, so the flag is written as 1 for true and 0 for
                // false. The read side treats any non-zero value as true.
                stmt.bindLong(13, entity.isFromNet() ? 1 : 0);
                if (entity.getTraceId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getTraceId());
                }
                if (entity.getEventCase() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getEventCase());
                }
            }
        };
        // Shared statement that empties the whole table.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM intention_info";
                return _query;
            }
        };
        // Compiled once and reused by deleteByTopic.
        this.deleteByTopicNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM intention_info WHERE `topicName` = ?";
                return _query;
            }
        };
        // Compiled once and reused by deleteById.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM intention_info WHERE `id` = ?";
                return _query;
            }
        };
        // Compiled once and reused by deleteFromNet.
        this.deleteFromNetStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM intention_info WHERE `fromNet` = ?";
                return _query;
            }
        };
        this.deleteByEventCaseStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The origin flag is fixed at 1 in the SQL, so only eventCase is bound. A row
                // stored with fromNet false never matches, whatever its eventCase.
                final String _query = "DELETE FROM intention_info WHERE `fromNet` = 1 AND `eventCase` = ?";
                return _query;
            }
        };
    }

    /**
     * Deletes every row whose id equals the argument. A null id binds SQL NULL, and since `id =
     * NULL` is never true in SQL, that call deletes nothing rather than deleting rows with a null
     * id.
     */
    @Override
    public void deleteById(String id) {
        // Room's check against running this blocking call while a suspending transaction is open
        // on the same database.
        this.database.assertNotSuspendingTransaction();
        // Takes the cached statement if it is free, or a freshly compiled one if another caller
        // holds it. Either way it must be released in the finally block below.
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        // Even a single statement runs in an explicit transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Ending the transaction before releasing keeps the statement checked out until the
            // commit or rollback finishes. Releasing in finally returns it to the shared slot even
            // on failure, so later calls can reuse it.
            this.database.endTransaction();
            this.deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Deletes all rows with the given topicName. As with deleteById, a null topicName matches no
     * row, so nothing is removed.
     */
    @Override
    public void deleteByTopic(String topicName) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByTopicNameStatement.acquire();
        if (topicName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, topicName);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByTopicNameStatement.release(_stmt);
        }
    }

    /**
     * Deletes all rows by origin: true binds 1 and removes network rows, false binds 0 and removes
     * the others. No null case exists because the parameter is a primitive.
     */
    @Override
    public void deleteFromNet(boolean fromNet) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteFromNetStatement.acquire();
        _stmt.bindLong(1, fromNet ? 1 : 0);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteFromNetStatement.release(_stmt);
        }
    }

    /**
     * Deletes network rows for one eventCase. For example, eventCase "A" removes rows with fromNet
     * 1 and eventCase "A" but keeps local rows with "A". A null eventCase matches nothing.
     */
    @Override
    public void deleteNetByEventCase(String eventCase) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByEventCaseStatement.acquire();
        if (eventCase == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, eventCase);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByEventCaseStatement.release(_stmt);
        }
    }

    /**
     * Writes every given entity in one transaction, so either all of them are stored or, if any
     * bind or insert fails, none are. An empty array writes nothing and still commits.
     */
    @Override
    public void insert(IntentionInfo... intentions) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter acquires its statement once and rebinds it for each entity, which is
            // cheaper than preparing the statement once per row.
            this.insertionAdapter.insert(intentions);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same behavior as insert, but for a list. The wildcard type lets callers pass lists of
     * IntentionInfo subtypes.
     */
    @Override
    public void insertAll(List<? extends IntentionInfo> intentions) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(intentions);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Loads the whole table into memory as new entity objects. Changing the returned list does not
     * affect the database.
     */
    @Override
    public List<IntentionInfo> getAll() {
        final String _sql = "SELECT * FROM intention_info";
        // Takes a pooled query object sized for zero arguments. It is handed back to the pool in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Runs the query on the calling thread. The false argument tells Room not to copy the
        // cursor into memory first, so the cursor must be closed below.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the physical column
            // order of SELECT * does not matter. A missing column throws IllegalArgumentException
            // here, before any row is read.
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
            // The list is sized from the row count. An empty table yields an empty list, never
            // null.
            final List<IntentionInfo> _result = new ArrayList<IntentionInfo>(_cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row one, and the
            // loop ends after the last row.
            while (_cursor.moveToNext()) {
                final IntentionInfo _item;
                _item = new IntentionInfo();
                final String _tmpIntentionId;
                // The NULL check keeps a stored NULL as a Java null. It runs before getString so
                // the result does not rely on how the cursor treats NULL for that call.
                if (_cursor.isNull(_cursorIndexOfIntentionId)) {
                    _tmpIntentionId = null;
                } else {
                    _tmpIntentionId = _cursor.getString(_cursorIndexOfIntentionId);
                }
                _item.setIntentionId(_tmpIntentionId);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpTopicName;
                if (_cursor.isNull(_cursorIndexOfTopicName)) {
                    _tmpTopicName = null;
                } else {
                    _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
                }
                _item.setTopicName(_tmpTopicName);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.setCategory(_tmpCategory);
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                _item.setSubCategory(_tmpSubCategory);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                // Raw slots text, possibly null, is fetched first and then handed to the
                // converter. Whatever parseStringMap returns for null or malformed text becomes
                // the entity's slots value.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSlots)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSlots);
                }
                final Map<String, String> _tmpSlots;
                _tmpSlots = this.slotsConverter.parseStringMap(_tmp);
                _item.setSlots(_tmpSlots);
                // The numeric columns are read without NULL checks, because the insert side always
                // binds them from primitives.
                final long _tmpBeginTime;
                _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
                _item.setBeginTime(_tmpBeginTime);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item.setEndTime(_tmpEndTime);
                final double _tmpConfidence;
                _tmpConfidence = _cursor.getDouble(_cursorIndexOfConfidence);
                _item.setConfidence(_tmpConfidence);
                // The scores were bound as long but are read back as int to match the entity
                // setters.
                final int _tmpInitScore;
                _tmpInitScore = _cursor.getInt(_cursorIndexOfInitScore);
                _item.setInitScore(_tmpInitScore);
                final int _tmpDefaultScore;
                _tmpDefaultScore = _cursor.getInt(_cursorIndexOfDefaultScore);
                _item.setDefaultScore(_tmpDefaultScore);
                final boolean _tmpFromNet;
                final int _tmp_1;
                // Rebuilds the boolean from the stored integer, so 1 from bind() becomes true and
                // 0 becomes false.
                _tmp_1 = _cursor.getInt(_cursorIndexOfFromNet);
                _tmpFromNet = _tmp_1 != 0;
                _item.setFromNet(_tmpFromNet);
                final String _tmpTraceId;
                if (_cursor.isNull(_cursorIndexOfTraceId)) {
                    _tmpTraceId = null;
                } else {
                    _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
                }
                _item.setTraceId(_tmpTraceId);
                final String _tmpEventCase;
                if (_cursor.isNull(_cursorIndexOfEventCase)) {
                    _tmpEventCase = null;
                } else {
                    _tmpEventCase = _cursor.getString(_cursorIndexOfEventCase);
                }
                _item.setEventCase(_tmpEventCase);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor frees its window, and release returns the pooled query object.
            // Both run even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one entity for the given id, or null when no row matches. A null id binds SQL NULL,
     * which matches no row, so it also returns null.
     */
    @Override
    public IntentionInfo getById(String id) {
        final String _sql = "SELECT * FROM intention_info WHERE id = ?";
        // A pooled query object with room for one argument, bound just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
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
            final IntentionInfo _result;
            // Only the first row is read. If several rows share the id, the others are ignored,
            // and without ORDER BY the row returned among them is not fixed.
            if (_cursor.moveToFirst()) {
                _result = new IntentionInfo();
                final String _tmpIntentionId;
                if (_cursor.isNull(_cursorIndexOfIntentionId)) {
                    _tmpIntentionId = null;
                } else {
                    _tmpIntentionId = _cursor.getString(_cursorIndexOfIntentionId);
                }
                _result.setIntentionId(_tmpIntentionId);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpTopicName;
                if (_cursor.isNull(_cursorIndexOfTopicName)) {
                    _tmpTopicName = null;
                } else {
                    _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
                }
                _result.setTopicName(_tmpTopicName);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _result.setCategory(_tmpCategory);
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                _result.setSubCategory(_tmpSubCategory);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSlots)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSlots);
                }
                final Map<String, String> _tmpSlots;
                _tmpSlots = this.slotsConverter.parseStringMap(_tmp);
                _result.setSlots(_tmpSlots);
                final long _tmpBeginTime;
                _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
                _result.setBeginTime(_tmpBeginTime);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                _result.setEndTime(_tmpEndTime);
                final double _tmpConfidence;
                _tmpConfidence = _cursor.getDouble(_cursorIndexOfConfidence);
                _result.setConfidence(_tmpConfidence);
                final int _tmpInitScore;
                _tmpInitScore = _cursor.getInt(_cursorIndexOfInitScore);
                _result.setInitScore(_tmpInitScore);
                final int _tmpDefaultScore;
                _tmpDefaultScore = _cursor.getInt(_cursorIndexOfDefaultScore);
                _result.setDefaultScore(_tmpDefaultScore);
                final boolean _tmpFromNet;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFromNet);
                _tmpFromNet = _tmp_1 != 0;
                _result.setFromNet(_tmpFromNet);
                final String _tmpTraceId;
                if (_cursor.isNull(_cursorIndexOfTraceId)) {
                    _tmpTraceId = null;
                } else {
                    _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
                }
                _result.setTraceId(_tmpTraceId);
                final String _tmpEventCase;
                if (_cursor.isNull(_cursorIndexOfEventCase)) {
                    _tmpEventCase = null;
                } else {
                    _tmpEventCase = _cursor.getString(_cursorIndexOfEventCase);
                }
                _result.setEventCase(_tmpEventCase);
            } else {
                // No matching row gives null rather than an exception, so callers must check the
                // result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows with the given topicName as a new list. The list is empty, not null, when
     * nothing matches, including when topicName is null.
     */
    @Override
    public List<IntentionInfo> getByTopic(String topicName) {
        final String _sql = "SELECT * FROM intention_info WHERE topicName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (topicName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, topicName);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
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
            // Capacity comes from the cursor's row count. Each row becomes a separate entity,
            // built with the same column mapping that getAll uses.
            final List<IntentionInfo> _result = new ArrayList<IntentionInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IntentionInfo _item;
                _item = new IntentionInfo();
                final String _tmpIntentionId;
                if (_cursor.isNull(_cursorIndexOfIntentionId)) {
                    _tmpIntentionId = null;
                } else {
                    _tmpIntentionId = _cursor.getString(_cursorIndexOfIntentionId);
                }
                _item.setIntentionId(_tmpIntentionId);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpTopicName;
                if (_cursor.isNull(_cursorIndexOfTopicName)) {
                    _tmpTopicName = null;
                } else {
                    _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
                }
                _item.setTopicName(_tmpTopicName);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.setCategory(_tmpCategory);
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                    _tmpSubCategory = null;
                } else {
                    _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                _item.setSubCategory(_tmpSubCategory);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSlots)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSlots);
                }
                final Map<String, String> _tmpSlots;
                // Slots are parsed per row through the shared converter, mirroring the serialize
                // step in the insertion adapter.
                _tmpSlots = this.slotsConverter.parseStringMap(_tmp);
                _item.setSlots(_tmpSlots);
                final long _tmpBeginTime;
                _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
                _item.setBeginTime(_tmpBeginTime);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item.setEndTime(_tmpEndTime);
                final double _tmpConfidence;
                _tmpConfidence = _cursor.getDouble(_cursorIndexOfConfidence);
                _item.setConfidence(_tmpConfidence);
                final int _tmpInitScore;
                _tmpInitScore = _cursor.getInt(_cursorIndexOfInitScore);
                _item.setInitScore(_tmpInitScore);
                final int _tmpDefaultScore;
                _tmpDefaultScore = _cursor.getInt(_cursorIndexOfDefaultScore);
                _item.setDefaultScore(_tmpDefaultScore);
                final boolean _tmpFromNet;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFromNet);
                _tmpFromNet = _tmp_1 != 0;
                _item.setFromNet(_tmpFromNet);
                final String _tmpTraceId;
                if (_cursor.isNull(_cursorIndexOfTraceId)) {
                    _tmpTraceId = null;
                } else {
                    _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
                }
                _item.setTraceId(_tmpTraceId);
                final String _tmpEventCase;
                if (_cursor.isNull(_cursorIndexOfEventCase)) {
                    _tmpEventCase = null;
                } else {
                    _tmpEventCase = _cursor.getString(_cursorIndexOfEventCase);
                }
                _item.setEventCase(_tmpEventCase);
                _result.add(_item);
            }
            // The list is returned before the finally block runs, but it holds only plain objects,
            // so closing the cursor does not affect it.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the inherited replaceNetIntentions inside one transaction, without the
     * suspending-transaction check the other methods make. If the inherited code calls this DAO's
     * own methods, their transactions nest inside this one, and all of it commits only when the
     * inherited call returns normally.
     */
    @Override
    public void replaceNetIntentions(List<? extends IntentionInfo> intentions) {
        this.database.beginTransaction();
        try {
            super.replaceNetIntentions(intentions);
            // Reached only if the inherited call returns without throwing. An exception skips this
            // line, so endTransaction rolls back every change made since beginTransaction.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction wrapping as replaceNetIntentions, for the inherited replaceByEventCase. Its
     * deletes and inserts take effect together or not at all.
     */
    @Override
    public void replaceByEventCase(List<? extends IntentionInfo> intentions, String eventCase) {
        this.database.beginTransaction();
        try {
            super.replaceByEventCase(intentions, eventCase);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns Java's shared immutable empty list, so trying to add to the result throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}

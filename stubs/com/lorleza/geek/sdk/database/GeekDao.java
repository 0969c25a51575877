/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.lorleza.geek.sdk.data.GeoPoint;
import com.lorleza.geek.sdk.data.NetworkIdentity;
import com.lorleza.geek.sdk.data.UploadTask;
import com.lorleza.geek.sdk.event.EventRecord;
import com.lorleza.geek.sdk.request.GeekConfigParser;
import com.lorleza.geek.sdk.util.PolygonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the geek SDK's data access object, which the tree does not hold. It runs the reads
 * and writes the SDK's files ask for on DatabaseHelper's database:
 * <ul>
 * <li>cell values (key, version, value) in CellTables' table, written with its insert statement;
 * <li>fence rows (category, JSON, version) in PointKeys' table, written with its insert statement
 * and backed up with its copy statement;
 * <li>access-point identities in ApTables' table (ssid and bssid are the columns its
 * apIndex_ssid_bssid index names);
 * <li>per-version deletes on the main and bak tables, by the version column the table classes name
 * (sd3440515683).
 * </ul>
 * Events, crash counts and upload tasks have no insert statement or named columns in the tree, so
 * they go to three tables of this stand-in (geek_event, geek_crash, geek_upload).
 */
public final class GeekDao {
    private static final String VERSION = "sd3440515683";
    private static final String VALUE = "sd474640";
    private static final String CELL = "sd183542236434336232343936";
    private static final String CELL_KEY = "sd34364343";
    private static final String POINTS = "sd183542536453436232343936";
    private static final String POINTS_KEY = "sd474640455150";
    private static final String AP = "sd183542047232343936";
    private static final String AP_SSID = "sd50504035";
    private static final String AP_BSSID = "sd3350504035";
    private static final String AP_NAME = "sd4932514046";
    private static final String BSSID = "sd18354214336232343936";
    private static final String BEACON = "sd18354213632344645232343936";
    private static final String BAK = "bak";
    private static final int CRASH_KEEP = 50;
    private static final int UPLOAD_KEEP = 200;

    private static SQLiteDatabase prepared;

    /** Fence test the SDK's fence code hands over: returns Boolean.TRUE for a match. */
    public interface Matcher2 {
        Object match(double longitude, double latitude, List polygon, JSONArray categoryArray);
    }

    private static synchronized SQLiteDatabase db() {
        DatabaseHelper.getInstance();
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        if (database != null && database != prepared) {
            database.execSQL("CREATE TABLE IF NOT EXISTS geek_event (unique_id TEXT, code INTEGER, tag TEXT,"
                    + " label TEXT, time INTEGER, uploaded INTEGER)");
            database.execSQL("CREATE TABLE IF NOT EXISTS geek_crash (hash INTEGER PRIMARY KEY, thread TEXT,"
                    + " trace TEXT, count INTEGER, time INTEGER)");
            database.execSQL("CREATE TABLE IF NOT EXISTS geek_upload (type INTEGER, content TEXT, time INTEGER)");
            prepared = database;
        }
        return database;
    }

    private static long count(String sql, String... args) {
        SQLiteDatabase database = db();
        if (database == null) {
            return 0L;
        }
        try (Cursor cursor = database.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    private static boolean exec(String sql, Object... args) {
        SQLiteDatabase database = db();
        if (database == null) {
            return false;
        }
        try {
            database.execSQL(sql, args);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void deleteVersion(String table, int version) {
        exec("DELETE FROM " + table + " WHERE " + VERSION + " = ?", version);
    }

    // --- schema helpers for DatabaseHelper

    public static boolean indexExists(SQLiteDatabase database, String indexName) {
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'index' AND name = ?",
                new String[]{indexName})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean tableHasColumn(SQLiteDatabase database, String table, String column) {
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(nameIndex))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void dropTable(SQLiteDatabase database, String table) {
        try {
            database.execSQL("DROP TABLE IF EXISTS " + table);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // --- cell values

    public static boolean saveStringPairs(List<GeekConfigParser.ParsedConfig.StringPair> pairs, int version) {
        SQLiteDatabase database = db();
        if (database == null || pairs == null) {
            return false;
        }
        database.beginTransaction();
        try {
            SQLiteStatement insert = database.compileStatement(CellTables.buildInsertStatement());
            for (GeekConfigParser.ParsedConfig.StringPair pair : pairs) {
                insert.clearBindings();
                insert.bindString(1, pair.key);
                insert.bindLong(2, version);
                insert.bindString(3, pair.value);
                insert.executeInsert();
            }
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.endTransaction();
        }
    }

    /** The value stored for a cell key, or null. */
    public static String queryCellValue(String key) {
        SQLiteDatabase database = db();
        if (database == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try (Cursor cursor = database.rawQuery("SELECT " + VALUE + " FROM " + CELL + " WHERE " + CELL_KEY + " = ? LIMIT 1",
                new String[]{key})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static long countByTypeB(int version) {
        return count("SELECT COUNT(*) FROM " + CELL + " WHERE " + VERSION + " = ?", String.valueOf(version));
    }

    public static void clearByType(int version) {
        deleteVersion(CELL, version);
    }

    public static void deleteCellPrimary(int version) {
        deleteVersion(CELL, version);
    }

    public static void deleteCellSecondary(int version) {
        deleteVersion(CELL + BAK, version);
    }

    // --- fences

    public static boolean saveJsonArray(JSONArray rows, int version, String category) {
        return saveJsonRows(rows, version, category);
    }

    /**
     * One row per element. A JSON object may name its own "category"; otherwise the given one is
     * kept.
     */
    public static boolean saveJsonRows(JSONArray rows, int version, String category) {
        SQLiteDatabase database = db();
        if (database == null || rows == null) {
            return false;
        }
        database.beginTransaction();
        try {
            SQLiteStatement insert = database.compileStatement(PointKeys.getPointsAlias());
            for (int i = 0; i < rows.length(); i++) {
                Object row = rows.get(i);
                String rowCategory = row instanceof JSONObject ? ((JSONObject) row).optString("category", category) : category;
                insert.clearBindings();
                insert.bindString(1, rowCategory == null ? "" : rowCategory);
                insert.bindString(2, row.toString());
                insert.bindLong(3, version);
                insert.bindNull(4);
                insert.executeInsert();
            }
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.endTransaction();
        }
    }

    public static void clearFenceRows(int version) {
        deleteVersion(POINTS, version);
    }

    public static void deleteTypeA(int version) {
        deleteVersion(POINTS, version);
    }

    public static void deleteFingerprintSecondary(int version) {
        deleteVersion(POINTS + BAK, version);
    }

    /** Replaces the bak copy of the version with the rows now stored for it. */
    public static void commitFences(int version) {
        deleteVersion(POINTS + BAK, version);
        exec(PointKeys.getBackupPointsFileName(version));
    }

    /**
     * The polygons stored for the category (all of them for an empty one). A row holds a polygon
     * as a JSON array of [longitude, latitude] pairs, or an object with such a "polygon".
     */
    public static List<List<GeoPoint>> queryCoordinateLists(String category) {
        List<List<GeoPoint>> polygons = new ArrayList<>();
        SQLiteDatabase database = db();
        if (database == null) {
            return polygons;
        }
        boolean all = TextUtils.isEmpty(category);
        String sql = "SELECT " + VALUE + " FROM " + POINTS + (all ? "" : " WHERE " + POINTS_KEY + " = ?");
        try (Cursor cursor = database.rawQuery(sql, all ? null : new String[]{category})) {
            while (cursor.moveToNext()) {
                List<GeoPoint> polygon = parsePolygon(cursor.getString(0));
                if (!polygon.isEmpty()) {
                    polygons.add(polygon);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return polygons;
    }

    private static List<GeoPoint> parsePolygon(String json) {
        List<GeoPoint> polygon = new ArrayList<>();
        try {
            JSONArray points = json.trim().startsWith("[") ? new JSONArray(json) : new JSONObject(json).optJSONArray("polygon");
            for (int i = 0; points != null && i < points.length(); i++) {
                JSONArray point = points.optJSONArray(i);
                if (point != null && point.length() == 2) {
                    polygon.add(new GeoPoint(point.getDouble(1), point.getDouble(0)));
                }
            }
        } catch (Exception e) {
            polygon.clear();
        }
        return polygon;
    }

    /**
     * Distance in metres from the point to the nearest stored polygon of the category (all of them
     * for null); 0 inside one. With none stored it is PolygonUtil's "none" distance.
     */
    public static double queryBestScore(GeoPoint point, String category) {
        List<List<GeoPoint>> polygons = queryCoordinateLists(category);
        if (PolygonUtil.isInPolygon(point, polygons)) {
            return 0.0;
        }
        return PolygonUtil.getMinDistance(point.latitude, point.longitude, polygons);
    }

    // --- access points and identities

    /** Rows for the identity table; false when any row is refused. */
    public static boolean insertContentValues(List<ContentValues> rows, int version) {
        SQLiteDatabase database = db();
        if (database == null || rows == null) {
            return false;
        }
        database.beginTransaction();
        try {
            for (ContentValues row : rows) {
                database.insertOrThrow(AP, null, row);
            }
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            database.endTransaction();
        }
    }

    public static NetworkIdentity queryIdentity(String ssid, String bssid) {
        List<NetworkIdentity> found = queryIdentities(AP_SSID + " = ? AND " + AP_BSSID + " = ?", ssid, bssid);
        return found.isEmpty() ? null : found.get(0);
    }

    public static List<NetworkIdentity> queryItemsByKey(String value) {
        return queryIdentities(VALUE + " = ?", value);
    }

    private static List<NetworkIdentity> queryIdentities(String where, String... args) {
        List<NetworkIdentity> list = new ArrayList<>();
        SQLiteDatabase database = db();
        if (database == null) {
            return list;
        }
        String sql = "SELECT " + AP_SSID + ", " + AP_BSSID + ", " + VALUE + ", " + AP_NAME + " FROM " + AP + " WHERE " + where;
        try (Cursor cursor = database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                NetworkIdentity identity = new NetworkIdentity();
                identity.ssid = cursor.getString(0);
                identity.bssid = cursor.getString(1);
                identity.poi = cursor.getString(2);
                identity.displayName = cursor.getString(3);
                identity.hidden = true;
                list.add(identity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void clearVersion(int version) {
        deleteVersion(AP + BAK, version);
    }

    public static void deleteWifiPrimary(int version) {
        deleteVersion(AP, version);
    }

    public static void deleteWifiSecondary(int version) {
        deleteVersion(AP + BAK, version);
    }

    public static void deleteSensorPrimary(int version) {
        deleteVersion(BSSID, version);
    }

    public static void deleteSensorSecondary(int version) {
        deleteVersion(BSSID + BAK, version);
    }

    public static void deleteSyncPrimary(int version) {
        deleteVersion(BEACON, version);
    }

    public static void deleteSyncSecondary(int version) {
        deleteVersion(BEACON + BAK, version);
    }

    // --- events

    public static void insertEvent(EventRecord record) {
        if (record == null) {
            return;
        }
        // uniqueId is serverTime-eventCode-eventCount-globalCount
        String[] parts = record.uniqueId.split("-");
        int code = parts.length > 1 && TextUtils.isDigitsOnly(parts[1]) && !parts[1].isEmpty() ? Integer.parseInt(parts[1]) : 0;
        exec("INSERT INTO geek_event (unique_id, code, tag, label, time, uploaded) VALUES (?, ?, ?, ?, ?, ?)",
                record.uniqueId, code, record.tag, record.label, record.timestamp, record.uploaded ? 1 : 0);
    }

    /** The id of the latest enter event (5001) stored for the shop, as a one-entry array, or null. */
    public static JSONArray queryLatestValue(String tag) {
        SQLiteDatabase database = db();
        if (database == null || TextUtils.isEmpty(tag)) {
            return null;
        }
        try (Cursor cursor = database.rawQuery(
                "SELECT unique_id FROM geek_event WHERE code = 5001 AND tag = ? ORDER BY time DESC LIMIT 1", new String[]{tag})) {
            if (cursor.moveToFirst()) {
                return new JSONArray().put(cursor.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void deleteEventsByKey(String tag) {
        exec("DELETE FROM geek_event WHERE tag = ?", tag);
    }

    // --- crash counts

    public static long countPending() {
        return count("SELECT COUNT(*) FROM geek_crash");
    }

    /** Keeps the newest records only. */
    public static void trimRecords() {
        exec("DELETE FROM geek_crash WHERE hash NOT IN (SELECT hash FROM geek_crash ORDER BY time DESC LIMIT ?)", CRASH_KEEP);
    }

    public static int queryCountByHash(int hash) {
        return (int) count("SELECT count FROM geek_crash WHERE hash = ?", String.valueOf(hash));
    }

    public static void insertTypedEvent(String threadName, String trace, int hash) {
        exec("INSERT OR REPLACE INTO geek_crash (hash, thread, trace, count, time) VALUES (?, ?, ?, 1, ?)",
                hash, threadName, trace, System.currentTimeMillis());
    }

    public static void updateCount(int hash, int count) {
        exec("UPDATE geek_crash SET count = ?, time = ? WHERE hash = ?", count, System.currentTimeMillis(), hash);
    }

    // --- upload tasks

    /** Keeps the newest UPLOAD_KEEP tasks. */
    public static void insertUploadTask(UploadTask task) {
        if (task != null) {
            exec("INSERT INTO geek_upload (type, content, time) VALUES (?, ?, ?)", task.type, task.content, task.createTime);
            exec("DELETE FROM geek_upload WHERE rowid NOT IN (SELECT rowid FROM geek_upload ORDER BY time DESC LIMIT ?)",
                    UPLOAD_KEEP);
        }
    }

    /** The stored tasks, oldest first. */
    public static List<UploadTask> queryUploadTasks() {
        List<UploadTask> tasks = new ArrayList<>();
        SQLiteDatabase database = db();
        if (database == null) {
            return tasks;
        }
        try (Cursor cursor = database.rawQuery("SELECT type, content, time FROM geek_upload ORDER BY time", null)) {
            while (cursor.moveToNext()) {
                tasks.add(new UploadTask(cursor.getInt(0), cursor.getString(1), cursor.getLong(2)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tasks;
    }

    public static void deleteUploadTasks(long upToTime) {
        exec("DELETE FROM geek_upload WHERE time <= ?", upToTime);
    }
}

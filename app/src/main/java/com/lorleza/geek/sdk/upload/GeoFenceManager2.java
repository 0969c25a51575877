/*
 * Keeps the device's geofence data in step with server-side versions and answers geometric
 * questions about points and polygons. onFenceListReceived checks an incoming DeviceInfo2 against
 * the stored version and the last applied cloud version. It then either records the data at once
 * or starts a fetch through CacheManager, with this object as the DatabaseCallback. onResult
 * stores the response, either as a full replacement or as an incremental update, commits it
 * through GeekDao and records progress in preferences. The pending and pendingInfo fields carry
 * the state from the start of the fetch to onResult. Static helpers use ray casting and edge
 * distances with configured buffers to test whether a point is inside, near, entering or leaving a
 * set of polygons.
 */
package com.lorleza.geek.sdk.upload;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.database.DatabaseCallback;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.data.DeviceInfo2;
import com.lorleza.geek.sdk.data.GeoCoordinate;
import com.lorleza.geek.sdk.data.GeoPoint;
import com.lorleza.geek.sdk.request.CacheManager;
import com.lorleza.geek.sdk.util.AppLogger;
import com.lorleza.geek.sdk.util.CryptoUtil;
import com.lorleza.geek.sdk.util.DeviceUtils;
import com.lorleza.geek.sdk.util.FenceBufferUtil;
import com.lorleza.geek.sdk.util.FileCache;
import com.lorleza.geek.sdk.util.PrefsUtil;
import com.lorleza.geek.sdk.util.ScrambleCodec;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeoFenceManager2 implements DatabaseCallback {

    /**
     * The field is volatile so that the double-checked locking in getInstance never hands out a
     * half-built instance; reset() clears it.
     */
    private static volatile GeoFenceManager2 instance = null;

    /**
     * Set to true when a fetch starts in onFenceListReceived. It is cleared in onResult's finally
     * block and by reset().
     */
    public volatile boolean pending = false;

    public static final String idsKey = ScrambleCodec.unscrambleToString(new byte[]{});

    public static final String rangesKey = ScrambleCodec.unscrambleToString(new byte[]{});

    public static final String fencesKey = ScrambleCodec.unscrambleToString(new byte[]{});

    /**
     * The DeviceInfo2 whose fetch is in flight. onResult passes it to saveFenceInfo and then nulls
     * it, so onResult is only useful after onFenceListReceived has set it.
     */
    public DeviceInfo2 pendingInfo;

    /**
     * The string form of the last applied cloud version (the screenHeight field).
     * onFenceListReceived compares it with incoming data to skip repeats, and "0" means nothing
     * has been recorded.
     */
    private String lastVersion;

    public GeoFenceManager2() {
        super();
        // The value is loaded from preferences under the key for the currently stored int,
        // defaulting to "0".
        lastVersion = PrefsUtil.getString(GeekCore.getInstance().appContext, toKey(DeviceUtils.getStoredInt()), "0");
    }

    public static GeoFenceManager2 getInstance() {
        if (instance == null) {
            synchronized (GeoFenceManager2.class) {
                if (instance == null) {
                    instance = new GeoFenceManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Records that a data set has been applied. It stores the version, keeps the cloud version in
     * memory and in preferences, and stores androidId under the enter or leave key. A later list
     * with the same androidId is then recognised in onFenceListReceived and saved without a new
     * fetch. A null info does nothing.
     */
    private void saveFenceInfo(final DeviceInfo2 info, final boolean isEnter) {
        if (info == null) {
            return;
        }

        int version = info.screenWidth;
        Context appContext = GeekCore.getInstance().appContext;
        PrefsUtil.putInt(appContext, "", version);
        lastVersion = String.valueOf(info.screenHeight);
        PrefsUtil.putString(appContext, toKey(version), lastVersion);
        // A null androidId is turned into a non-null string, so the later TextUtils.equals
        // comparison works on stored text.
        String androidId = TextUtils.isEmpty(info.androidId) ? "" : info.androidId;
        PrefsUtil.putString(appContext, isEnter ? enterKey(version) : leaveKey(version), androidId);
        FileCache.deleteExpiredFiles();
    }

    /**
     * Collects ids from the top-level id array and from each fence object's item id, dropping
     * empty strings and duplicates. Each id is then removed from DataCollector and its stored
     * events are deleted. For example, ids ["7","9"] plus fences with ids 9 and 12 remove 7, 9 and
     * 12 once each.
     */
    private static void removeFences(final JSONObject responseObject) {
        List<String> ids = new ArrayList<String>();
        JSONArray idArray = responseObject.optJSONArray(idsKey);
        if (idArray != null) {
            for (int index = 0; index < idArray.length(); index++) {
                String id = idArray.optString(index);
                if (!TextUtils.isEmpty(id) && !ids.contains(id)) {
                    ids.add(id);
                }
            }
        }

        JSONArray fenceArray = responseObject.optJSONArray(fencesKey);
        if (fenceArray != null) {
            for (int x = 0; x < fenceArray.length(); x++) {
                JSONObject fenceObject = fenceArray.optJSONObject(x);
                // Entries that are not JSON objects are skipped instead of ending the scan.
                if (fenceObject == null) {
                    continue;
                }
                String id = fenceObject.optString(ObfuscatedStrings.itemIdKey);
                if (!TextUtils.isEmpty(id) && !ids.contains(id)) {
                    ids.add(id);
                }
            }
        }

        for (String id : ids) {
            if (!TextUtils.isEmpty(id)) {
                DataCollector.getInstance().removeKey(id);
                GeekDao.deleteEventsByKey(id);
            }
        }
    }

    /**
     * Only the first list element is used. An empty list makes get(0) throw
     * IndexOutOfBoundsException, which this method does not catch.
     */
    final void onFenceListReceived(final List<DeviceInfo2> deviceList, final boolean clear) {
        final DeviceInfo2 localInfo = deviceList.get(0);

        final int currentVersion = DeviceUtils.getStoredInt();
        int dataVersion = localInfo.screenWidth;
        // A data version of 0 is taken to be the current one, and any other mismatch is ignored.
        // With a stored value of 3, data version 0 becomes 3 and is processed, while data version
        // 4 is dropped.
        if (dataVersion == 0) {
            AppLogger.logFormattedResource(R.string.geek_sdk_log_688, currentVersion);
            localInfo.screenWidth = currentVersion;
        } else if (dataVersion != currentVersion) {
            AppLogger.logFormattedResource(R.string.geek_sdk_log_689, dataVersion, currentVersion);
            return;
        }

        int cloudVersion = localInfo.screenHeight;
        // The incoming cloud version is skipped when it equals the one already applied. For
        // example, with lastVersion "12" and screenHeight 12 it returns here, while a cloud
        // version of 0 is never skipped.
        if (cloudVersion != 0 && TextUtils.equals(lastVersion, String.valueOf(cloudVersion))) {
            AppLogger.logResource(R.string.geek_sdk_log_690);
            return;
        }

        // clear selects the enter key and false selects the leave key. If the stored androidId
        // already matches, the data is considered present and only the bookkeeping runs.
        String key = clear ? enterKey(currentVersion) : leaveKey(currentVersion);
        if (TextUtils.equals(PrefsUtil.getString(GeekCore.getInstance().appContext, key, ""), localInfo.androidId)) {
            AppLogger.logResource(R.string.geek_sdk_log_387);
            saveFenceInfo(localInfo, clear);
        } else {
            // pendingInfo and pending are set before the fetch call because onResult reads
            // pendingInfo and may run as soon as the fetch finishes.
            pendingInfo = localInfo;
            pending = true;
            CacheManager.fetchCacheData(5013, localInfo, this, clear, currentVersion);
        }
    }

    /**
     * Applies an incremental response: top-level ids, range rows, and fence rows together with
     * their numeric item ids. It returns true only when every store succeeds, and a missing or
     * empty array counts as success. Empty json returns false. Any throwable is reported and gives
     * false, for example a fence entry whose item id is not a number (NumberFormatException from
     * Long.parseLong) or a non-object entry.
     */
    private static boolean parseFenceResponse(final String json, final int version) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        boolean flag = true;

        try {
            JSONObject responseObject = new JSONObject(json);

            JSONArray idArray = responseObject.optJSONArray(idsKey);
            if (idArray != null && idArray.length() != 0) {
                flag = saveFenceIds(idArray, version);
            }

            JSONArray rangesArray = responseObject.optJSONArray(rangesKey);
            boolean rangesFlag = true;
            if (rangesArray != null && rangesArray.length() != 0) {
                rangesFlag = GeekDao.saveJsonArray(rangesArray, version, "");
            }

            JSONArray fencesArray = responseObject.optJSONArray(fencesKey);
            boolean fencesFlag = true;
            if (fencesArray != null && fencesArray.length() != 0) {
                JSONArray idsArray = new JSONArray();
                for (int x = 0; x < fencesArray.length(); x++) {
                    JSONObject fenceObject = fencesArray.optJSONObject(x);
                    long fenceId = Long.parseLong(fenceObject.optString(ObfuscatedStrings.itemIdKey));
                    idsArray.put(fenceId);
                }
                // saveFenceIds is placed first in the expression so it still runs when flag is
                // already false; the result only stays true if both saves succeed.
                flag = saveFenceIds(idsArray, version) && flag;
                fencesFlag = GeekDao.saveJsonArray(fencesArray, version, "");
            }

            // Stale entries are removed when either the id save or the fence-row save succeeded,
            // even if the overall result is false.
            if (flag || fencesFlag) {
                removeFences(responseObject);
            }
            return (flag && rangesFlag && fencesFlag);
        } catch (Throwable e) {
            CrashReporter.getInstance().reportException(e);
            return false;
        }
    }

    /**
     * Completes a fetch started in onFenceListReceived. clear chooses a full replacement through
     * saveFences, otherwise parseFenceResponse applies an update. Only a successful store reaches
     * commitFences, the cell-file rewrite and saveFenceInfo.
     */
    @Override
    public final void onResult(boolean success, String json, boolean clear, int version) {
        int logRes;
        try {
            if (success) {
                boolean flag;
                if (clear) {
                    Context applicationContext = GeekCore.getInstance().appContext;
                    PrefsUtil.putInt(applicationContext, "", version);
                    flag = saveFences(json, version, "");
                } else {
                    flag = parseFenceResponse(json, version);
                }

                if (!flag) {
                    SdkLogger.logResource(R.string.geek_sdk_log_697);
                    // This early return still passes through finally, so a rejected response
                    // leaves pending false and keeps the old progress markers. The same version
                    // can then be fetched again.
                    return;
                }
                SdkLogger.logResource(R.string.geek_sdk_log_694);
                GeekDao.commitFences(version);

                String filename = FileCache.getCellFileName(version);
                // The version's cell file is rewritten after the fences are committed.
                FileCache.writeEncodedFile(filename, "");
                SdkLogger.logFormattedResource(R.string.geek_sdk_log_695, filename);
                SdkLogger.logResource(R.string.geek_sdk_log_696);

                saveFenceInfo(pendingInfo, clear);
                logRes = R.string.geek_sdk_log_268;
            } else {
                logRes = R.string.geek_sdk_log_670;
            }
            AppLogger.logResource(logRes);
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
        } finally {
            // The finally block runs on success, early return and exception alike, so pending
            // never stays set after a callback.
            pending = false;
            pendingInfo = null;
        }
    }

    /**
     * Reloads lastVersion for the given version. The default "0" cannot cause a skip in
     * onFenceListReceived, because cloud version 0 bypasses that check.
     */
    public final void refreshVersion(int version) {
        SdkLogger.logResource(R.string.geek_sdk_log_668);
        lastVersion = PrefsUtil.getString(GeekCore.getInstance().appContext, toKey(version), "0");
    }

    public static String toKey(final int version) {
        return version + "";
    }

    private static String enterKey(final int version) {
        return version + "";
    }

    private static String leaveKey(final int version) {
        return version + "";
    }

    public static int getVersion() {
        return DeviceUtils.getStoredInt();
    }

    /**
     * Replaces all fence rows of a version with a JSON array. An empty array returns false without
     * clearing the existing rows. Empty text and parse errors also return false.
     */
    public static boolean saveFences(final String json, int maxVersion, final String addresses) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            boolean flag = false;
            JSONArray responseArray = new JSONArray(json);
            if (responseArray.length() > 0) {
                GeekDao.clearFenceRows(maxVersion);
                flag = GeekDao.saveJsonArray(responseArray, maxVersion, addresses);
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stores each id as its CryptoUtil.encodeXor form together with the version, in one batch
     * insert. A null or empty array is treated as success.
     */
    private static boolean saveFenceIds(final JSONArray idArray, final int version) {
        if (idArray == null || idArray.length() == 0) {
            return true;
        }
        List<ContentValues> contentValuesList = new ArrayList<ContentValues>();
        for (int x = 0; x < idArray.length(); x++) {
            ContentValues values = new ContentValues();
            values.put("", CryptoUtil.encodeXor(String.valueOf(idArray.opt(x))));
            values.put("", version);
            contentValuesList.add(values);
        }
        return GeekDao.insertContentValues(contentValuesList, version);
    }

    public static void clearSharedPreferences(final int version) {
        final Context appContext = GeekCore.getInstance().appContext;
        PrefsUtil.putString(appContext, enterKey(version), "");
        PrefsUtil.putString(appContext, leaveKey(version), "");
    }

    /**
     * Resetting to "0" matches the default used by the constructor and refreshVersion, so the next
     * list for this version is not skipped as a repeat.
     */
    public static void clearVersion(final int version) {
        final String key = toKey(version);
        PrefsUtil.putString(GeekCore.getInstance().appContext, key, "0");
    }

    /**
     * Drops the singleton under the class lock. The next getInstance builds a fresh object that
     * reloads lastVersion from preferences.
     */
    public static void reset() {
        synchronized (GeoFenceManager2.class) {
            if (instance != null) {
                instance.pending = false;
                instance = null;
            }
        }
    }

    public static boolean hasFenceData(final String catalogs) {
        return !GeekDao.queryCoordinateLists(catalogs).isEmpty();
    }

    /**
     * Returns the shortest distance from the point to any edge of the polygon, including the
     * closing edge from the last vertex back to the first. For a four-vertex polygon the edges are
     * 0-1, 1-2, 2-3 and 3-0. It returns -1 for a non-finite point or vertex, for an empty polygon
     * (the loop never runs) and for any throwable, such as a null list.
     */
    public static float minDistanceToPolygon(double curLongitude, double curLatitude, List<GeoPoint> polygon) {
        try {
            if (Double.isInfinite(curLongitude) || Double.isNaN(curLongitude) ||
                    Double.isInfinite(curLatitude) || Double.isNaN(curLatitude)) {
                return -1;
            }
            GeoCoordinate cur = new GeoCoordinate(curLongitude, curLatitude);

            int polySize = polygon.size();
            double minDistance = -1;
            for (int x = 0; x < polySize; x++) {
                // 取多边形第N个点p1和第N+1（第1个）点p2
                int j = x == polySize - 1 ? 0 : x + 1;
                GeoPoint p1 = polygon.get(x);
                GeoPoint p2 = polygon.get(j);

                if (Double.isInfinite(p1.latitude) || Double.isNaN(p1.latitude) ||
                        Double.isInfinite(p1.longitude) || Double.isNaN(p1.longitude) ||
                        Double.isInfinite(p2.latitude) || Double.isNaN(p2.latitude) ||
                        Double.isInfinite(p2.longitude) || Double.isNaN(p2.longitude)) {
                    return -1;
                }

                GeoCoordinate polyCoord1 = new GeoCoordinate(p1.latitude, p1.longitude);
                GeoCoordinate polyCoord2 = new GeoCoordinate(p2.latitude, p2.longitude);
                double distance = cur.distanceToSegment(polyCoord1, polyCoord2);
                // The first edge seeds the minimum, so the starting -1 is never reported for a
                // non-empty polygon.
                if (x == 0) {
                    minDistance = distance;
                }
                if (distance < minDistance) {
                    minDistance = distance;
                }
            }

            return (float) minDistance;
        } catch (Throwable e) {
            return -1;
        }
    }

    /**
     * Returns true for the first polygon in order that the point is outside of and whose distance,
     * less fenceBias, lies in (50, 500]. For example, a raw distance of 120 with bias 20 gives 100
     * and returns true, while 60 gives 40 and does not. If the point is inside a polygon, the
     * inside distance is recorded on LocationTracker and false is returned at once. A null or
     * empty polygon also stops the scan with false.
     */
    public static boolean isNearFence(GeoPoint curPoint, List<List<GeoPoint>> polygons) {
        try {
            if (!polygons.isEmpty()) {
                for (int x = 0; x < polygons.size(); x++) {
                    final List<GeoPoint> polygon = polygons.get(x);

                    if (isInsidePolygon(curPoint, polygon))
                    {
                        LocationTracker.getInstance();
                        float insideDistance = LocationTracker.minDistanceToPolygon(curPoint.latitude, curPoint.longitude, polygon, null) - ConfigStore.fenceBias;
                        LocationTracker.getInstance().addAccuracy(insideDistance);
                        LocationTracker.getInstance().defaultWeight = insideDistance;
                        return false;
                    }

                    if (polygon == null || polygon.isEmpty())
                    {
                        return false;
                    }

                    LocationTracker.getInstance();

                    float minDistance = LocationTracker.minDistanceToPolygon(curPoint.latitude, curPoint.longitude, polygon, null) - ConfigStore.fenceBias;

                    SdkLogger.logFormattedResource(R.string.geek_sdk_log_669, minDistance);
                    if (minDistance > 50.0F && minDistance <= 500.0F) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
            return false;
        }
    }

    /**
     * The buffer comes from the category list, or from ConfigStore.leaveThreshold when that gives
     * null. If the point is inside a polygon, the recorded weight is the inside distance plus the
     * buffer, and the method returns true. If the point is outside but within the buffer, the
     * weight is buffer minus distance: with a buffer of 300 and a distance of 100 the weight is
     * 200 and the result is true, while a distance of 300 does not match.
     */
    public static boolean isLeaveFence(GeoPoint curPoint, List<List<GeoPoint>> polygons, List<Integer> categoryList) {
        try {
            if (!polygons.isEmpty()) {

                Integer defaultFenceBuffer = FenceBufferUtil.getFenceBufferByCategory(categoryList);
                SdkLogger.logMessage("fence buffer for category is " + defaultFenceBuffer);
                SdkLogger.logMessage("fence buffer for leave is " + ConfigStore.leaveThreshold);
                long fenceBuffer = defaultFenceBuffer == null ? ConfigStore.leaveThreshold : defaultFenceBuffer;

                for (int x = 0; x < polygons.size(); x++) {
                    List<GeoPoint> polygon = polygons.get(x);
                    if (isInsidePolygon(curPoint, polygon))
                    {
                        LocationTracker.getInstance();

                        float insideDistance = LocationTracker.minDistanceToPolygon(curPoint.latitude, curPoint.longitude, polygon, categoryList) - ConfigStore.fenceBias;
                        LocationTracker tracker = LocationTracker.getInstance();
                        float weight = insideDistance + fenceBuffer;
                        tracker.addAccuracy(weight);
                        LocationTracker.getInstance().defaultWeight = weight;

                        return true;
                    }
                    // A null or empty polygon ends the scan with false, even when later polygons
                    // remain.
                    if (polygon == null || polygon.isEmpty())
                    {
                        return false;
                    }

                    LocationTracker.getInstance();

                    float minDistance = LocationTracker.minDistanceToPolygon(curPoint.latitude, curPoint.longitude, polygon, categoryList) - ConfigStore.fenceBias;
                    float bufferDistance = fenceBuffer;
                    if (minDistance < bufferDistance)
                    {
                        LocationTracker tracker = LocationTracker.getInstance();
                        float weight = bufferDistance - minDistance;
                        tracker.addAccuracy(weight);
                        LocationTracker.getInstance().defaultWeight = weight;

                        SdkLogger.logFormattedResource(R.string.geek_sdk_log_364, fenceBuffer);
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
            return false;
        }
    }

    /**
     * Delegates to GeekDao.queryBestScore with a null category, and calcDistanceForCategory
     * differs only by passing its category. The GeoPoint is built latitude first.
     */
    public static double calcDistance(double longitude, double latitude) {
        return GeekDao.queryBestScore(new GeoPoint(latitude, longitude), null);
    }

    public static double calcDistanceForCategory(double longitude, double latitude, String category) {
        return GeekDao.queryBestScore(new GeoPoint(latitude, longitude), category);
    }

    // Ray casting test; a point on a vertex or an edge counts as inside.
    public static boolean isInsidePolygon(GeoPoint geoPoint, List<GeoPoint> polygon) {
        if (polygon == null || polygon.isEmpty())
            return false;
        // 节点个数
        int polygonSize = polygon.size();
        boolean atLeastOneRayIntersects = false;
        // j trails i as the previous vertex and starts at the last one, so each pass checks the
        // edge (j, i), including the closing edge.
        int j = polygonSize - 1;
        for (int i = 0; i < polygonSize;) {
            if (geoPoint.longitude == polygon.get(i).longitude && geoPoint.latitude == polygon.get(i).latitude ||
                    geoPoint.longitude == polygon.get(j).longitude && geoPoint.latitude == polygon.get(j).latitude) {
                return true;
            }
            // An edge is used only if it straddles the point's latitude and is not wholly west of
            // it. The half-open test (< on one end, >= on the other) counts a shared vertex once.
            // Because of the straddle test the two latitudes differ, so the division below never
            // divides by zero.
            if ((!(polygon.get(i).longitude < geoPoint.longitude) || !(polygon.get(j).longitude < geoPoint.longitude)) &&
                    (polygon.get(i).latitude < geoPoint.latitude && polygon.get(j).latitude >= geoPoint.latitude ||
                    polygon.get(i).latitude >= geoPoint.latitude && polygon.get(j).latitude < geoPoint.latitude)) {
                // Finds the edge's longitude at the point's latitude. For the point (0.5, 0.5) in
                // the unit square, the edge from (1, 0) to (1, 1) gives 1, which lies east of the
                // point, so the result flips to inside.
                double crossLongitude = polygon.get(i).longitude + (geoPoint.latitude - polygon.get(i).latitude) *
                        (polygon.get(j).longitude - polygon.get(i).longitude) / (polygon.get(j).latitude - polygon.get(i).latitude);
                if (crossLongitude == geoPoint.longitude) {
                    return true;
                }
                if (crossLongitude > geoPoint.longitude) {
                    // Each crossing east of the point flips the result, so an odd number of
                    // crossings means the point is inside.
                    atLeastOneRayIntersects = !atLeastOneRayIntersects;
                }
            }
            j = i++;
        }
        return atLeastOneRayIntersects;
    }

    /**
     * Returns true if the point is inside any polygon, or lies within the buffer of one. The
     * buffer comes from the categories, or from ConfigStore.enterThreshold when that gives null. A
     * polygon whose distance comes back as -1, such as a null or empty one, is skipped rather than
     * ending the scan. Exceptions give false.
     */
    public static boolean isEnterFence(GeoPoint curPoint, List<List<GeoPoint>> polygons, List<Integer> categoryList) {
        try {
            if (!polygons.isEmpty()) {
                for (int i = 0; i < polygons.size(); i++) {
                    List<GeoPoint> polygon = polygons.get(i);
                    if (isInsidePolygon(curPoint, polygon)){
                        return true;
                    }
                    getInstance();

                    float distanceToPolygon = minDistanceToPolygon(curPoint.latitude,
                        curPoint.longitude, polygon);
                    if (distanceToPolygon != -1) {
                        Integer defaultFenceBuffer = FenceBufferUtil.getFenceBufferByCategory(categoryList);
                        SdkLogger.logMessage("fence buffer for category is " + defaultFenceBuffer);
                        SdkLogger.logMessage("fence buffer for enter is " + ConfigStore.enterThreshold);

                        long fenceBuffer = defaultFenceBuffer == null ? ConfigStore.enterThreshold : defaultFenceBuffer;
                        // The comparison is strict: with a buffer of 100, a distance of 99.5
                        // counts as entering, while a distance of exactly 100 moves on to the next
                        // polygon.
                        if (distanceToPolygon < fenceBuffer) {
                            SdkLogger.logFormattedResource(R.string.geek_sdk_log_794, curPoint.longitude, curPoint.latitude);
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

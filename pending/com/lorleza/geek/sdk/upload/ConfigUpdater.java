/*
 * Keeps a database of named networks and a list of keyword groups current, and uses them to lower
 * the scores of matching access points. handleConfigList compares the first offered entry with
 * markers saved in preferences. On a match it only loads the keyword groups. Otherwise it stores
 * the entry as pendingConfig and sends a ConfigRequest, whose answer returns through onResult.
 * onResult applies the JSON as a full or incremental update, saves the markers and reloads the
 * groups. applyDiscount and isMatched read the groups and database under lock.
 */
package com.lorleza.geek.sdk.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.data.ApInfo;
import com.lorleza.geek.sdk.data.DeviceInfo2;
import com.lorleza.geek.sdk.data.KeywordStats;
import com.lorleza.geek.sdk.data.NetworkIdentity;
import com.lorleza.geek.sdk.database.DatabaseCallback;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.request.ConfigRequest;
import com.lorleza.geek.sdk.request.GeekConfigParser;
import com.lorleza.geek.sdk.util.AppLogger;
import com.lorleza.geek.sdk.util.DeviceUtils;
import com.lorleza.geek.sdk.util.FileCache;
import com.lorleza.geek.sdk.util.PrefsUtil;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUpdater implements DatabaseCallback {
    private static volatile ConfigUpdater instance = null;
    /**
     * Keyword groups from GeekDao.queryGroups, guarded by lock. Null means they are not loaded
     * yet, and applyDiscount and isMatched then rely on the database alone.
     */
    private List<KeywordStats> configs;
    /**
     * Counts consecutive empty loads. applyDiscount stops triggering loads at 5, and any
     * successful load or update resets the count to 0.
     */
    private int failCount;
    private final Object lock;
    /**
     * The entry whose data ConfigRequest is fetching. onResult reads it and clears it on every
     * path.
     */
    private DeviceInfo2 pendingConfig;
    /**
     * Starts from preferences, holding the literal text "null" when nothing was stored.
     */
    private String currentVersion = PrefsUtil.getString(GeekCore.getInstance().appContext, "sd50504035232343936213649504046453053-16", "null");

    private ConfigUpdater() {
        Object obj = new Object();
        this.lock = obj;
        this.failCount = 0;
        this.configs = null;
    }

    public static ConfigUpdater getInstance() {
        if (instance == null) {
            synchronized (ConfigUpdater.class) {
                if (instance == null) {
                    instance = new ConfigUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * Saves screenHeight as the version text and androidId (empty when missing) under two
     * preference keys. These are the two markers that handleConfigList compares against. Null
     * input changes nothing.
     */
    private void saveVersion(DeviceInfo2 deviceInfo2) {
        if (deviceInfo2 == null) {
            return;
        }
        this.currentVersion = String.valueOf(deviceInfo2.screenHeight);
        Context context = GeekCore.getInstance().appContext;
        PrefsUtil.putString(context, "sd50504035232343936213649504046453053-16", this.currentVersion);
        PrefsUtil.putString(context, "sd50504035332513224645513645511235-12", !TextUtils.isEmpty(deviceInfo2.androidId) ? deviceInfo2.androidId : "");
    }

    /**
     * Sends callback 102 with event code 3012 only for a failed full update and only on one
     * channel id. A JSONException is only printed.
     */
    private static void reportEvent(boolean z) {
        if (z) {
            try {
                if ("xiaomiaireco".equals(ObfuscatedStrings.CHANNEL_ID)) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(ObfuscatedStrings.KEY_EVENT_CODE, 3012);
                    GeekCore.getInstance().sendCallback(102, jSONObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepts only a non-empty JSON array whose first element is an object without a KEY_SUB_ITEMS
     * array. Example: "[{}]" gives true and "[]" gives false. A parse error, or a first element
     * that is not an object, lands in the catch, logs and gives false.
     */
    static boolean isValidResponse(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            JSONArray jSONArray = new JSONArray(str);
            return jSONArray.length() > 0 && jSONArray.optJSONObject(0).optJSONArray(ObfuscatedStrings.KEY_SUB_ITEMS) == null;
        } catch (Throwable th) {
            SdkLogger.logFormattedResource(R.string.geek_sdk_log_777, ObfuscatedStrings.LOG_TAG, Log.getStackTraceString(th));
            return false;
        }
    }

    /**
     * Applies an incremental update. Empty input returns true because there is nothing to apply,
     * and a parse failure logs and returns false. The result is true when either replace call
     * reports true.
     */
    private boolean applyJsonUpdate(String str) {
        boolean z = false;
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONArray optJSONArray = jSONObject.optJSONArray(GeekConfigParser.extraKeyL);
            JSONArray optJSONArray2 = jSONObject.optJSONArray(GeekConfigParser.extraKeyM);
            JSONArray optJSONArray3 = jSONObject.optJSONArray(GeekConfigParser.extraKeyN);
            // Deleting the extraKeyM and extraKeyN rows before the replaces means the replaced
            // extraKeyN rows are written after their old copies are removed. Holding this
            // serializes these writes with applyFullJson and with the read in ensureLoaded.
            synchronized (this) {
                GeekDao.deleteJsonRows(optJSONArray2);
                GeekDao.deleteJsonRows(optJSONArray3);
                boolean replaceJsonRows = GeekDao.replaceJsonRows("增量", optJSONArray);
                boolean replaceJsonRows2 = GeekDao.replaceJsonRows("更新", optJSONArray3);
                if (replaceJsonRows || replaceJsonRows2) {
                    z = true;
                }
            }
        } catch (Throwable th) {
            SdkLogger.logFormattedResource(R.string.geek_sdk_log_774, ObfuscatedStrings.LOG_TAG, Log.getStackTraceString(th));
        }
        return z;
    }

    /**
     * Empties the keyword list before dropping the singleton. The next getInstance then builds a
     * fresh object that reads its version from preferences again.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance.clearList();
            instance = null;
        }
    }

    /**
     * Parsing comes first, so malformed input throws before dropLegacyTables runs and the old
     * tables survive. The parsed array then replaces the rows in one call under this.
     */
    private boolean applyFullJson(String str) {
        try {
            JSONArray jSONArray = new JSONArray(str);
            GeekDao.dropLegacyTables();
            synchronized (this) {
                return GeekDao.replaceJsonRows("全量", jSONArray);
            }
        } catch (Throwable th) {
            SdkLogger.logFormattedResource(R.string.geek_sdk_log_773, ObfuscatedStrings.LOG_TAG, Log.getStackTraceString(th));
            return false;
        }
    }

    /**
     * The argument is only logged. With both markers cleared, handleConfigList sends a new request
     * for any entry whose androidId is non-empty.
     */
    public final void clearConfig(int i) {
        SdkLogger.logFormattedResource(R.string.geek_sdk_log_775, Integer.valueOf(i));
        this.currentVersion = "";
        Context context = GeekCore.getInstance().appContext;
        PrefsUtil.putString(context, "sd50504035232343936213649504046453053-16", "");
        PrefsUtil.putString(context, "sd50504035332513224645513645511235-12", "");
        FileCache.deleteFile("sd505040352323439365404336");
    }

    /**
     * Only the first list element counts. A null or empty list just loads the groups and logs, and
     * a null first element returns without loading anything.
     */
    final void handleConfigList(List<DeviceInfo2> list, boolean z) {
        int i;
        if (list != null && list.size() > 0) {
            DeviceInfo2 deviceInfo2 = list.get(0);
            if (deviceInfo2 == null) {
                return;
            }
            String string2 = PrefsUtil.getString(GeekCore.getInstance().appContext, "sd50504035332513224645513645511235-12", "");
            // A match on either marker is enough. Example: a saved version "12" with screenHeight
            // 12 skips the request even when androidId differs, and the markers are then saved
            // again from the new entry.
            if (TextUtils.equals(this.currentVersion, String.valueOf(deviceInfo2.screenHeight)) || TextUtils.equals(string2, deviceInfo2.androidId)) {
                ensureLoaded();
                saveVersion(deviceInfo2);
                i = R.string.geek_sdk_log_242;
            } else {
                this.pendingConfig = deviceInfo2;
                // Request code 5011 passes the entry, this as callback, the caller's flag and
                // screenWidth. The flag comes back as z2 in onResult to choose a full or
                // incremental update.
                ConfigRequest.send(5011, deviceInfo2, this, z, deviceInfo2.screenWidth);
                return;
            }
        } else {
            ensureLoaded();
            i = R.string.geek_sdk_log_240;
        }
        AppLogger.logResource(i);
    }

    @Override // com.lorleza.geek.sdk.database.DatabaseCallback
    public final void onResult(boolean z, String str, boolean z2, int i) {
        if (z) {
            if (!TextUtils.isEmpty(str)) {
                DeviceInfo2 deviceInfo2 = this.pendingConfig;
                // Without a pending entry there is no version to save, so the body is logged and
                // dropped.
                if (deviceInfo2 == null) {
                    AppLogger.logResource(R.string.geek_sdk_log_270);
                } else if (z2 ? applyFullJson(str) : applyJsonUpdate(str)) {
                    try {
                        long countRecords = GeekDao.countRecords();
                        SdkLogger.logFormattedResource(R.string.geek_sdk_log_771, ObfuscatedStrings.LOG_TAG, Long.valueOf(countRecords));
                        saveVersion(deviceInfo2);
                        this.failCount = 0;
                        synchronized (this.lock) {
                            // Nulling the list makes the following ensureLoaded read the updated
                            // database and clear the block and ratio caches.
                            this.configs = null;
                        }
                        ensureLoaded();
                    } catch (Throwable th) {
                        SdkLogger.logFormattedResource(R.string.geek_sdk_log_772, ObfuscatedStrings.LOG_TAG, th);
                    }
                } else {
                    // reportEvent acts only when z2 is true, so only failed full updates are
                    // reported.
                    reportEvent(z2);
                }
            }
        } else {
            reportEvent(z2);
        }
        this.pendingConfig = null;
    }

    /**
     * Divides the score by a ratio and floors it. Example: score 80 with ratio 1.5 gives
     * floor(53.33) = 53. A BSSID found in blockCache is never discounted. A ratioCache hit is
     * reused. Otherwise a database row for the SSID and BSSID is tried, then the keyword groups,
     * and any match is cached. Returns true when a ratio was applied or a cache entry was found,
     * and false for an empty SSID.
     */
    public final boolean applyDiscount(ApInfo apInfo) {
        NetworkIdentity networkIdentity;
        synchronized (this.lock) {
            String str = apInfo.ssid;
            String str2 = apInfo.bssid;
            // The cache key is the BSSID without colons, so "aa:bb:cc" becomes "aabbcc".
            String replace = str2.replace(":", "");
            boolean z = false;
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            CacheSet cacheSet = CacheSet.InstanceHolder.INSTANCE;
            if (cacheSet.blockCache.get(replace) == null) {
                NetworkIdentity cached = cacheSet.ratioCache.get(replace);
                if (cached != null) {
                    // Reuse the ratio cached for this BSSID
                    String ratio = cached.displayName;
                    if (!TextUtils.isEmpty(ratio)) {
                        double parseDouble = Double.parseDouble(ratio);
                        apInfo.score = (int) Math.floor(apInfo.score / parseDouble);
                        SdkLogger.logFormattedResource(R.string.geek_sdk_log_770, ObfuscatedStrings.LOG_TAG, replace);
                        SdkLogger.logFormattedResource(R.string.geek_sdk_log_769, Double.valueOf(parseDouble), str, Integer.valueOf(apInfo.score));
                    }
                    // A cached entry counts as a match even when its ratio text is empty and the
                    // score stays unchanged.
                    z = true;
                } else {
                    NetworkIdentity queryItemByName = GeekDao.queryItemByName(str, str2);
                    if (queryItemByName == null && this.configs != null) {
                        int i = 0;
                        while (true) {
                            if (i >= this.configs.size()) {
                                break;
                            }
                            KeywordStats keywordStats = this.configs.get(i);
                            if (DeviceUtils.matchesAny(str, keywordStats.keywords)) {
                                SdkLogger.logFormattedResource(R.string.geek_sdk_log_740, ObfuscatedStrings.LOG_TAG, str, str2);
                                double d = keywordStats.score;
                                // Builds a hidden entry that carries the group score as ratio
                                // text, so it is cached and parsed like a database row.
                                queryItemByName = new NetworkIdentity();
                                queryItemByName.hidden = true;
                                queryItemByName.ssid = str;
                                queryItemByName.bssid = str2;
                                queryItemByName.displayName = String.valueOf(d);
                                break;
                            }
                            i++;
                        }
                    }
                    networkIdentity = queryItemByName;
                    if (networkIdentity != null) {
                        double parseDouble = Double.parseDouble(networkIdentity.displayName);
                        apInfo.score = (int) Math.floor(apInfo.score / parseDouble);
                        SdkLogger.logFormattedResource(R.string.geek_sdk_log_769, Double.valueOf(parseDouble), str, Integer.valueOf(apInfo.score));
                        cacheSet.ratioCache.put(replace, networkIdentity);
                        z = true;
                    }
                }
            }
            // Retries a missing list lazily until 5 loads in a row have come back empty.
            if (this.configs == null && this.failCount < 5) {
                ensureLoaded();
            }
            return z;
        }
    }

    /**
     * Checks the database by SSID alone, then the keyword groups. It neither caches results nor
     * triggers a load.
     */
    public final boolean isMatched(String str) {
        synchronized (this.lock) {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            if (GeekDao.queryItemByName(str, (String) null) != null) {
                return true;
            }
            List<KeywordStats> list = this.configs;
            if (list != null) {
                for (KeywordStats keywordStats : list) {
                    if (DeviceUtils.matchesAny(str, keywordStats.keywords)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public final void ensureLoaded() {
        // The lock is taken before this, the same order applyDiscount and isMatched follow when
        // they reach GeekDao through it. A null or empty result counts as a failure and leaves the
        // list null.
        synchronized (this.lock) {
            if (this.configs == null) {
                SdkLogger.logResource(R.string.geek_sdk_log_265);
                List<KeywordStats> queryGroups;
                synchronized (this) {
                    queryGroups = GeekDao.queryGroups();
                }
                if (queryGroups == null || queryGroups.isEmpty()) {
                    this.failCount++;
                    SdkLogger.logResource(R.string.geek_sdk_log_145);
                    return;
                }
                this.failCount = 0;
                this.configs = queryGroups;
                CacheSet cacheSet = CacheSet.InstanceHolder.INSTANCE;
                // Cached ratios and blocks were derived from the previous list, so they are
                // dropped once a new one is in place.
                cacheSet.blockCache.clear();
                cacheSet.ratioCache.clear();
            }
        }
    }

    public final void clearList() {
        synchronized (this.lock) {
            List<KeywordStats> list = this.configs;
            if (list != null) {
                // Also empties the list object itself, not only the field.
                list.clear();
            }
            this.configs = null;
        }
    }
}

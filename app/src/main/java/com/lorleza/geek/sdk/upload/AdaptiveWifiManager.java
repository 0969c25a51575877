package com.lorleza.geek.sdk.upload;

import android.content.Context;
import android.text.TextUtils;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.data.ApInfo;
import com.lorleza.geek.sdk.data.DeviceInfo2;
import com.lorleza.geek.sdk.data.NetworkIdentity;
import com.lorleza.geek.sdk.database.DatabaseCallback;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.request.CacheManager;
import com.lorleza.geek.sdk.request.GeekConfigParser;
import com.lorleza.geek.sdk.util.AppLogger;
import com.lorleza.geek.sdk.util.DeviceUtils;
import com.lorleza.geek.sdk.util.FileCache;
import com.lorleza.geek.sdk.util.PrefsUtil;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a version and a stored value per level in preferences. Refreshes them through CacheManager
 * only when they differ from the incoming shop.
 */
public class AdaptiveWifiManager implements DatabaseCallback {
  private static volatile AdaptiveWifiManager instance;
  private String lastVersion;
  private int savedLevel;
  public volatile boolean scanning;
  public DeviceInfo2 pendingShop;

  /**
   * When no version is saved for the current stored level, the version defaults to "0".
   */
  private AdaptiveWifiManager() {
    scanning = false;
    Context context = GeekCore.getInstance().appContext;
    String key = versionKey(DeviceUtils.getStoredInt());
    lastVersion = PrefsUtil.getString(context, key, "0");
    // The same preference key that handleShops, onResult and applyMatch write the level to.
    savedLevel = PrefsUtil.getInt(GeekCore.getInstance().appContext, "sd345249493645510472323439362405156835", 0);
  }

  public static AdaptiveWifiManager getInstance() {
    if (instance == null) {
      synchronized (AdaptiveWifiManager.class) {
        if (instance == null) {
          instance = new AdaptiveWifiManager();
        }
      }
    }
    return instance;
  }

  public final int loadVersion() {
    savedLevel = PrefsUtil.getInt(GeekCore.getInstance().appContext, "sd345249493645510472323439362405156835", 0);
    return savedLevel;
  }

  public final void updateVersion(int version) {
    SdkLogger.logFormattedResource(R.string.geek_sdk_log_781, new Object[]{ObfuscatedStrings.logTag});
    String key = versionKey(version);
    lastVersion = PrefsUtil.getString(GeekCore.getInstance().appContext, key, "0");
  }

  /**
   * Only the first shop is used. An empty list throws IndexOutOfBoundsException.
   */
  final void handleShops(List<DeviceInfo2> shops, boolean flag) {
    if (shops == null) {
      AppLogger.logResource(R.string.geek_sdk_log_271);
      return;
    }
    DeviceInfo2 shop = shops.get(0);
    int current = DeviceUtils.getStoredInt();
    // A screenWidth of 0 means no level was given, so the current stored level is adopted. Any
    // other mismatch drops the shop.
    if (shop.screenWidth == 0) {
      SdkLogger.logFormattedResource(R.string.geek_sdk_log_288, new Object[]{current});
      shop.screenWidth = current;
    } else if (shop.screenWidth != current) {
      AppLogger.logFormattedResource(R.string.geek_sdk_log_255, shop.screenWidth, current);
      return;
    }
    String versionStr = String.valueOf(shop.screenHeight);
    // The version already matches, so only the level is saved and nothing is fetched.
    if (TextUtils.equals(lastVersion, versionStr)) {
      AppLogger.logResource(R.string.geek_sdk_log_258);
      PrefsUtil.putInt(GeekCore.getInstance().appContext, "sd345249493645510472323439362405156835", current);
      return;
    }
    String storedFpr =
        PrefsUtil.getString(
            GeekCore.getInstance().appContext,
            flag ? levelKey(current) : levelDiffKey(current),
            "");
    // The stored value already equals androidId, so the match is applied without a fetch.
    if (TextUtils.equals(storedFpr, shop.androidId)) {
      AppLogger.logResource(R.string.geek_sdk_log_243);
      GeekConfigParser.ParseResult result = new GeekConfigParser.ParseResult();
      result.result = shop;
      applyMatch(result, flag);
      return;
    }
    // scanning and pendingShop stay set until the finally block in onResult clears them.
    scanning = true;
    pendingShop = shop;
    CacheManager.fetchCacheData(5010, shop, this, flag, current);
  }

  /**
   * Returns identity.poi only for a hidden identity. Empty input, no match, or an identity that is
   * not hidden gives an empty string. Colons are removed, so someV "x" with someM "aa:bb" looks up
   * "x_aabb".
   */
  public static String getShopValue(String someV, String someM) {
    String r;
    if (TextUtils.isEmpty(someV) || TextUtils.isEmpty(someM)) {
      r = "";
    } else {
      someM = someM.replace(":", "");
      CacheSet set = CacheSet.InstanceHolder.INSTANCE;
      // The in-memory cache is checked first and the database only on a miss.
      NetworkIdentity identity = set.get(someV + "_" + someM);
      if (identity == null) {
        identity = GeekDao.queryIdentity(someV, someM);
      }
      if (identity == null) {
        return "";
      }
      r = identity.hidden ? identity.poi : "";
    }
    return r;
  }

  public static List<NetworkIdentity> getShopList(String shopValue) {
    if (TextUtils.isEmpty(shopValue)) {
      return null;
    }
    return GeekDao.queryItemsByKey(shopValue);
  }

  @Override
  public final void onResult(boolean success, String data, boolean flag, int version) {
    try {
      if (success) {
        GeekConfigParser.ParseResult parseResult;
        if (flag) {
          // With flag set, the version is saved before parsing, so it stays saved even if parsing
          // then fails.
          PrefsUtil.putInt(GeekCore.getInstance().appContext, "sd345249493645510472323439362405156835", version);
          parseResult = GeekConfigParser.parseAndUploadGeo(data, version);
        } else {
          parseResult = GeekConfigParser.parseAndSaveResponse(data, version);
        }

        if (parseResult == null) return;
        if (parseResult.success) {
          // Replaces the parsed result with the shop that started the fetch, so applyMatch saves
          // that shop's level and version.
          parseResult.result = pendingShop;
          SdkLogger.logResource(R.string.geek_sdk_log_676);
          GeekDao.clearVersion(version);
          String fileName = FileCache.getFingerprintFileName(version);
          FileCache.writeEncodedFile(fileName, "");
          SdkLogger.logFormattedResource(R.string.geek_sdk_log_291, new Object[]{fileName});
          SdkLogger.logResource(R.string.geek_sdk_log_290);
          int messageId;
          if (parseResult.success) {
            applyMatch(parseResult, flag);
            messageId = R.string.geek_sdk_log_268;
          } else {
            messageId = R.string.geek_sdk_log_269;
          }
          AppLogger.logResource(messageId);
          CacheSet.InstanceHolder.INSTANCE.setDefaultTimeouts();
          return;
        }
        SdkLogger.logResource(R.string.geek_sdk_log_289);
      } else {
        SdkLogger.logResource(R.string.geek_sdk_log_289);
      }
      // Reached after a failed fetch or an unsuccessful parse. A null parseResult returns earlier
      // and skips this.
      reportZalneZaResult(flag);
    } catch (Exception e) {
      CrashReporter.getInstance().reportException(e);
    } finally {
      this.scanning = false;
      this.pendingShop = null;
    }
  }

  /**
   * Saves the level, the version and androidId under the key chosen by flag, so the next
   * handleShops can skip the fetch. An empty androidId is saved as an empty string.
   */
  private void applyMatch(GeekConfigParser.ParseResult result, boolean flag) {
    if (result == null || result.result == null) return;
    DeviceInfo2 shops = result.result;
    savedLevel = shops.screenWidth;
    PrefsUtil.putInt(GeekCore.getInstance().appContext, "sd345249493645510472323439362405156835", savedLevel);
    lastVersion = String.valueOf(shops.screenHeight);
    String key = versionKey(shops.screenWidth);
    PrefsUtil.putString(GeekCore.getInstance().appContext, key, lastVersion);
    String value;
    value =
        !TextUtils.isEmpty(shops.androidId)
            ? shops.androidId
            : "";
    if (flag) {
      key = levelKey(shops.screenWidth);
      PrefsUtil.putString(GeekCore.getInstance().appContext, key, value);
    } else {
      key = levelDiffKey(shops.screenWidth);
      PrefsUtil.putString(GeekCore.getInstance().appContext, key, value);
    }
    FileCache.deleteExpiredFiles();
  }

  private static void reportZalneZaResult(boolean flag) {
    if (flag) {
      try {
        String manufacturer = ObfuscatedStrings.reportChannel;
        // Sent only when flag is set and reportChannel equals this literal. It carries code 3013
        // on callback 102.
        if (!"xiaomiaireco".equals(manufacturer)) return;
        JSONObject aiResponse = new JSONObject();
        String zalneZaKey = ObfuscatedStrings.codeKey;
        aiResponse.put(zalneZaKey, 3013);
        GeekCore.getInstance().sendCallback(102, aiResponse);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Divides someL.level by the ratio in displayName, rounds down, and returns true when applied.
   * Level -60 with ratio 1.2 gives -50. Level -61 gives floor(-50.83) = -51.
   */
  public static boolean applyAdjustment(String someV, ApInfo someL) {
    boolean r = false;
    String bssid = someL.bssid;
    if (TextUtils.isEmpty(someV)) {
      return false;
    } else if (TextUtils.isEmpty(bssid)) {
      return false;
    } else {
      CacheSet cacheSet = CacheSet.InstanceHolder.INSTANCE;
      bssid = bssid.replace(":", "");
      String cacheKey = someV + "_" + bssid;
      // portCache records keys that had no identity, so the database is queried at most once for
      // each such key.
      boolean isSkipGeek = cacheSet.portCache.get(cacheKey) != null;
      if (isSkipGeek) return false;
      NetworkIdentity geekInfo = cacheSet.get(cacheKey);
      if (geekInfo == null) {
        geekInfo = GeekDao.queryIdentity(someV, bssid);
      } else {
        // A cached identity with a displayName is applied at once, whether or not it is hidden.
        if (!TextUtils.isEmpty(geekInfo.displayName)) {
          // A displayName that is not a number throws NumberFormatException to the caller.
          double ratio = Double.parseDouble(geekInfo.displayName);
          someL.level = (int) Math.floor(someL.level / ratio);
          SdkLogger.logFormattedResource(R.string.geek_sdk_log_672,
              new Object[]{someV, geekInfo.displayName, someV, someL.level});
          return true;
        }

        SdkLogger.logResource(R.string.geek_sdk_log_673);
      }

      if (geekInfo == null) {
        cacheSet.portCache.put(cacheKey, new NetworkIdentity());
        return false;
      } else {
        // An identity read from the database is applied only when hidden, and only then cached in
        // hostCache.
        if (geekInfo.hidden) {
          double ratio = Double.parseDouble(geekInfo.displayName);
          someL.level = (int) Math.floor(someL.level / ratio);
          SdkLogger.logFormattedResource(R.string.geek_sdk_log_674,
              new Object[]{geekInfo.displayName, someV, someL.level});
          cacheSet.hostCache.put(cacheKey, geekInfo);
          r = true;
        }
        return r;
      }
    }
  }

  public static int getCurrentLevel() {
    return DeviceUtils.getStoredInt();
  }

  /**
   * Empties both stored values for the level, so neither can equal a non-empty androidId on the
   * next handleShops.
   */
  public static void clearLevel(int level) {
    PrefsUtil.putString(GeekCore.getInstance().appContext, levelKey(level), "");
    PrefsUtil.putString(GeekCore.getInstance().appContext, levelDiffKey(level), "");
  }

  public static synchronized void release() {
    if (instance != null) {
      instance.lastVersion = null;
      instance.scanning = false;
      instance = null;
    }
  }

  /**
   * After this, any version other than "0" fails the equality check in handleShops and triggers a
   * fetch.
   */
  public static void resetVersion(int level) {
    String key = versionKey(level);
    PrefsUtil.putString(GeekCore.getInstance().appContext, key, "0");
  }

  /**
   * The level is appended to the key, so each level keeps its own entry.
   */
  public static String versionKey(int level) {
    return "sd3247232343936213649504046453053-16_" + level;
  }

  private static String levelKey(int level) {
    return "sd3247332513224645513645511235-12_" + level;
  }

  private static String levelDiffKey(int level) {
    return "sd3247332513224645513645511235-12_diff_" + level;
  }
}

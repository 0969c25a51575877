/*
 * Records, for the shop the user is currently in, the strongest signal seen from that shop's Wi-Fi
 * networks in each scan, keeping a list per shop device ID. It also copies stored adaptive entry,
 * exit and switch thresholds into ConfigStore. recordLevel reads the latest scan from WifiScanner
 * and the current and leaving shops from DataCollector. Both methods do nothing unless enabled is
 * true, and recordLevel also skips while recording is true; neither flag is set to true in this
 * class. release empties the maps and drops the singleton.
 */
package com.lorleza.geek.sdk.upload;

import android.content.Context;
import android.util.ArrayMap;

import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.data.ApInfo;
import com.lorleza.geek.sdk.data.MessageRecord2;
import com.lorleza.geek.sdk.data.Sample2;
import com.lorleza.geek.sdk.util.DeviceUtils;
import com.lorleza.geek.sdk.util.PrefsUtil;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 记录店铺wifi最强信号值，读取自适应进离店门槛
public class WifiLevelRecorder {

  private static volatile WifiLevelRecorder instance;

  Map<String,Integer> latestLevels = new ArrayMap<>();
  /**
   * Maps a shop device ID to every per-scan maximum level recorded while in that shop, in scan
   * order. The lists are emptied only by release.
   */
  Map<String, List<Integer>> levelsByShop = new ArrayMap<>();
  long lastRecordTime;
  /**
   * Gate for both recordLevel and loadThresholds.
   */
  boolean enabled;
  Sample2 shopHistory;
  boolean recording = false;

  public static WifiLevelRecorder getInstance() {
    if (instance == null) {
      synchronized (WifiLevelRecorder.class) {
        if (instance == null) {
          instance = new WifiLevelRecorder();
        }
      }
    }
    return instance;
  }

  public final void recordLevel() {
    try {
      if (!enabled) return;
      if (recording) return;
      List<ApInfo> scanResults = WifiScanner.getInstance().getScanResults();
      if (scanResults == null || scanResults.isEmpty()) return;
      if (this.levelsByShop == null) {
        this.levelsByShop = new ArrayMap<>();
      }
      MessageRecord2 shop = DataCollector.getInstance().currentShop;
      // Records only when there is a current shop and its retryCount is nonzero.
      if (shop != null && shop.retryCount != 0) {
        Map<String, Integer> currentShopWifis = DataCollector.getInstance().leavingShops;
        // A shop whose device ID is a key in DataCollector's leaving map is treated as leaving, so
        // nothing is recorded for it. A null map counts as not leaving.
        if (currentShopWifis == null || !currentShopWifis.containsKey(shop.deviceId)) {
          // -99 marks that no shop network was found. For example, shop networks at -70 and -55
          // give -55. A scan with no shop network leaves -99 and records nothing, and readings at
          // or below -99 are never kept.
          int maxLevel = -99;
          for (ApInfo apInfo : scanResults) {
            if (apInfo != null) {
              // A network counts if its SSID and BSSID match one of the shop's identities, or if
              // its SSID matches any of the shop's Wi-Fi names.
              if (DeviceUtils.containsBssid(apInfo.ssid, apInfo.bssid, shop.identities)
                  || DeviceUtils.matchesAny(apInfo.ssid, shop.wifiNames))
                maxLevel = Math.max(apInfo.level, maxLevel);
            }
          }
          if (maxLevel != -99) {
            List<Integer> infos;
            if (this.levelsByShop.containsKey(shop.deviceId)) {
              infos = this.levelsByShop.get(shop.deviceId);
            } else {
              infos = new ArrayList<>();
            }
            infos.add(maxLevel);
            // put stores a newly created list; for an existing list it re-puts the same object.
            this.levelsByShop.put(shop.deviceId, infos);
            SdkLogger.logMessage(shop.deviceId + "," + "自适应本次店铺最强信号值：" + maxLevel + ",记录次数:" + infos.size());
          }
          // Returning here keeps the leaving-state log below for the leaving case only.
          return;
        }
        SdkLogger.logMessage(shop.deviceId + "," + "处于离店状态,不记录自适应信号值");
      }
    } catch (Exception e) {
      // Errors are sent to CrashReporter instead of propagating to the caller.
      CrashReporter.getInstance().reportException(e);
    }
  }

  public final void loadThresholds() {
    Context context = GeekCore.getInstance().appContext;
    if (context == null) return;
    // Each stored preference overrides its ConfigStore field only when present, with -1 as the
    // unset default. A stored -1 therefore also leaves the field unchanged. For example, a stored
    // enter value of -65 sets backgroundEnterShopLevel to -65.
    if (this.enabled) {
      int enterShop = PrefsUtil.getInt(context, "adaptiveWifiMinLevelEnterShopValue", -1);
      int foreEnterShop = PrefsUtil.getInt(context, "adaptiveWifiForegroundMinLevelEnterShop", -1);
      int alwaysStrongEnterShop = PrefsUtil.getInt(context, "adaptiveWifiLevelAlwaysStrongEnterShopValue", -1);
      int sceneSwitch = PrefsUtil.getInt(context, "adaptiveWifiLevelSceneSwitchValue", -1);
      int telneLix = PrefsUtil.getInt(context, "adaptiveWifiLevelTelneLixValue", -1);
      int foreTelneLix = PrefsUtil.getInt(context, "adaptiveWifiForegroundLevelTelneLix", -1);
      if (enterShop != -1) {
        ConfigStore.backgroundEnterShopLevel = enterShop;
        SdkLogger.logMessage("读取自适应后台进店门槛：" + enterShop);
      }
      if (foreEnterShop != -1) {
        ConfigStore.foregroundEnterShopLevel = foreEnterShop;
        SdkLogger.logMessage("读取自适应前台进店门槛：" + foreEnterShop);
      }
      if (alwaysStrongEnterShop != -1) {
        ConfigStore.alwaysStrongLevel = alwaysStrongEnterShop;
        SdkLogger.logMessage("读取自适应一直强门槛：" + alwaysStrongEnterShop);
      }
      if (sceneSwitch != -1) {
        ConfigStore.sceneSwitchLevel = sceneSwitch;
        SdkLogger.logMessage("读取自适应切换门槛：" + sceneSwitch);
      }
      if (telneLix != -1) {
        ConfigStore.backgroundTelneLixLevel = telneLix;
        SdkLogger.logMessage("读取自适应后台离店门槛：" + telneLix);
      }
      if (foreTelneLix != -1) {
        ConfigStore.foregroundTelneLixLevel = foreTelneLix;
        SdkLogger.logMessage("读取自适应前台离店门槛：" + foreTelneLix);
      }
    }
  }

  /**
   * The next getInstance then starts with empty maps and with enabled and recording both false.
   */
  public static synchronized void release() {
    if (instance != null) {
      instance.recording = false;
      if (instance.levelsByShop != null) {
        instance.levelsByShop.clear();
      }
      if (instance.latestLevels != null) {
        instance.latestLevels.clear();
      }
      instance.recording = false;
      instance = null;
    }
  }
}

/*
 * Holds tuning settings for the scan-code feature as public fields with defaults, which Lombok
 * also wraps in getters and setters. fromJson builds an instance from a JSON string and toString
 * writes it back, both through the shared Gson instance, so the field names are the JSON keys.
 * Keys missing from the JSON keep the defaults shown here because Gson runs the no-argument
 * constructor.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode;

import app.json.GsonHolder;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScanCodeConfig {

    public int maxRecordNum = 500;

    public int maxFenceEventNum = 200;

    public int maxAppEventNum = 500;

    public int fenceRadius = 300;

    public double probThreshold = 0.5;

    //单位：米

    public int maxLocAccuracy = 150;

    public int maxFenceNum = 5;

    public int maxDebugCellNum = 20;

    //wifiLib
    public int maxDebugWifiLibNum = 50;

    public int maxDebugEventNum = 20;

    public int minScanCodeNumPerCellId = 3;

    public int minLocNumCellId = 2;

    public int minClickNumPerCellId = 2;

    //单位：秒
    public int activeLocatingTimeOutSeconds = 10;

    public boolean excludeHomeCompany = true;

    public int excludeRadius = 350;

    /**
     * No default, so this stays null unless the JSON supplies it; the same holds for expId and
     * homeCompanyWhiteListMap.
     */
    public Set<String> wifiWhiteDevices;

    public double locProb = 0.2;

    public int wifiMaxDelay = 20;

    public boolean alwaysCheckWifiScanExpire = true;

    public float wifiSimThreshold = 0.2f;

    public float lowerDimWifiSimThreshold = 0.5f;

    public boolean useFenceIfWifiClosed = true;

    public int wifiMinDistance = 200;

    public int scanRecordPerCell = 10;

    public int onlyTriggerDays = 14;

    public String expId;

    public boolean useWifiScan = true;

    public boolean useWifiConnection = true;

    public int sameSemanticEventGap = 1800;

    public int maxEnterCountPerDay = 3;

    public Map<String, List<ScanLocationOption>> homeCompanyWhiteListMap;

    public boolean usingAccurateLabelFirst = false;

    public boolean ignoreSemanticInHomeCompany = true;

    /**
     * One entry of homeCompanyWhiteListMap. Its fields are private, so code reads them through the
     * Lombok getters while Gson fills them directly.
     */
    @Getter
    @Setter
    public static class ScanLocationOption {

        private double latitude;

        private double longitude;

        private String locationType;

        private int radius;

    }

    /**
     * Gson returns null for a null input, so callers get null rather than a default config.
     */
    public static ScanCodeConfig fromJson(String data) {
        return GsonHolder.defaultGson.fromJson(data, ScanCodeConfig.class);
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}

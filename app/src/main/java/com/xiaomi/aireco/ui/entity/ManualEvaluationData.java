/*
 * Plain mutable data holders with public fields and no behaviour. A top-level record carries two
 * strings and a list of position records, and each position record nests one Wi-Fi entry and a
 * list of base-station entries.
 */
package com.xiaomi.aireco.ui.entity;

import java.util.ArrayList;
import java.util.List;

public class ManualEvaluationData {
    public String entryMethod;
    public String poiType;

    /**
     * Starts as an empty list, so callers can append without a null check. baseStationList, by
     * contrast, stays null until it is assigned.
     */
    public List<KeyPositionRecord> keyPositionRecords = new ArrayList<>();

    public static class KeyPositionRecord {
        public String name;
        public String id;
        public long timestamp;
        public WifiInfo connectedWifi;
        public List<BaseStationInfo> baseStationList;
    }

    public static class BaseStationInfo {
        public String lac;
        public String mnc;
        public String cid;
        public String mcc;
        public int level7;
        public long timestamp;
        public int has_seen;
    }

    public static class WifiInfo {
        public String bssid;
        public long timestamp;
        public String ssid;
        public int dbm;
        public long has_seen;
    }
}

/*
 * Records the Wi-Fi networks seen in one scan at a timestamp, each stored as an id and a name.
 */
package com.xiaomi.ai.soulmate.common.model;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

@Data
public class WifiScanRecord {
    private long timestamp;
    private String timestampStr;
    private List<Wifi> wifiList;
    private Boolean screenActive;

    @Data
    public static class Wifi {
        private String id;
        private String name;
    }

    public void addWifi(String id, String name) {
        // The list is created on the first add, so it stays null until a network is added or a
        // list is set.
        if (wifiList == null) {
            wifiList = new ArrayList<>();
        }
        Wifi w = new Wifi();
        w.id = id;
        w.name = name;
        wifiList.add(w);
    }

    public Stream<String> getIds() {
        // Returns null rather than an empty stream when there is no list, so callers must check
        // before using the result.
        if (wifiList == null) {
            return null;
        }
        return wifiList.stream().map(Wifi::getId);
    }
}

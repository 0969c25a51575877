/*
 * Holds a poi, name and hash passed to the constructor in poi, hash, name order, plus an int open
 * left at 0 until set through a Lombok-generated setter; toString emits JSON.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode;

import app.json.GsonHolder;

import lombok.Data;

@Data
public class ConnectedWifiStat {
    private int open;
    private String poi;
    private String name;
    private String hash;

    public ConnectedWifiStat(String poi, String hash, String name) {
        this.poi = poi;
        this.name = name;
        this.hash = hash;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}

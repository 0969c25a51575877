/*
 * Record of one station-to-cell pairing with its open count, validity flag, reason and POI id,
 * kept in the 160-key cache format; the four-argument constructor takes mnc before lac, and
 * toString renders JSON through the shared Gson instance.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import app.json.GsonHolder;

import lombok.Data;

@Data
@Deprecated
public class StationCellStat {
    private String station;
    private String cid;
    private String lac;
    private String mnc;
    private int open;
    private boolean valid = true;
    private String poiId;
    private String reason;

    public StationCellStat() {}

    public StationCellStat(String station, String cid, String mnc, String lac) {
        this.station = station;
        this.cid = cid;
        this.lac = lac;
        this.mnc = mnc;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}

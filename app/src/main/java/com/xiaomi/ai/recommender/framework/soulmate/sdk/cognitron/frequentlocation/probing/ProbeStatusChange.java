/*
 * Records one status transition of a probe fence test: the location id and type, the old and new
 * status, when it happened, and activeChangeFlag. Records serialize with the shared Gson, one at a
 * time or as a list, and copy gives an independent instance.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

import app.json.GsonHolder;

import java.util.List;

public class ProbeStatusChange {

    // 以下4个属性用来标识具体是哪个probe fence状态发生变化了
    public String locationId;
    public LocationType type;
    public ProbeFenceTestStatus oldStatus;
    public ProbeFenceTestStatus newStatus;

    // 状态变化时间
    public String updateTime;

    public boolean activeChangeFlag;

    /**
     * Copies field by field. Every field is a String, an enum or a boolean, none of which can be
     * changed in place, so the copy shares no mutable state with the source.
     */
    public ProbeStatusChange copy() {
        ProbeStatusChange change = new ProbeStatusChange();
        change.setLocationId(this.locationId);
        change.setType(this.type);
        change.setOldStatus(this.oldStatus);
        change.setNewStatus(this.newStatus);
        change.setUpdateTime(this.updateTime);
        change.setActiveChangeFlag(this.activeChangeFlag);
        return change;
    }

    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }

    /**
     * Serializes the whole list as one JSON array, unlike the instance toString.
     */
    public static String toString(List<ProbeStatusChange> list) {
        return GsonHolder.defaultGson.toJson(list);
    }


    public static ProbeStatusChange fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, ProbeStatusChange.class);
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public LocationType getType() {
        return type;
    }

    public void setType(LocationType type) {
        this.type = type;
    }

    public ProbeFenceTestStatus getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(ProbeFenceTestStatus oldStatus) {
        this.oldStatus = oldStatus;
    }

    public ProbeFenceTestStatus getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(ProbeFenceTestStatus newStatus) {
        this.newStatus = newStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isActiveChangeFlag() {
        return activeChangeFlag;
    }

    public void setActiveChangeFlag(boolean activeChangeFlag) {
        this.activeChangeFlag = activeChangeFlag;
    }
}

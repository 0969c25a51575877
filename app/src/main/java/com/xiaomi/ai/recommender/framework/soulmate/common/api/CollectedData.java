/*
 * Holds a batch of records collected on the device as a list of items. Each item is a flat record
 * of time, reason, Wi-Fi name, coordinates, area code, cell and step count. Both the outer class
 * and each item parse from and write to JSON through the shared defaultGson.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

import app.json.GsonHolder;

import java.util.List;

/**
 * 端侧采集的数据
 */

public class CollectedData {

    /**
     * 采集到的数据项
     */
    public List<CollectedDataItem> items;

    /**
     * items is public and has no default, so a new object, or one parsed from JSON without that
     * key, returns null from getItems rather than an empty list.
     */
    public static CollectedData fromJson(String json) {
        return GsonHolder.defaultGson.fromJson(json, CollectedData.class);
    }

    public List<CollectedData.CollectedDataItem> getItems() {
        return this.items;
    }

    public void setItems(List<CollectedData.CollectedDataItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }

    /**
     * This is a static nested class, so items can be built and parsed on their own through
     * CollectedDataItem.fromJson without an outer instance.
     */
    public static class CollectedDataItem {
        // 采集时间
        public long timestamp;
        public String dataCollectionReason;
        // 当前wifi名称
        public String connectedWifiName;
        /**
         * These are primitive fields, so they read 0.0 when not set: an item without a location
         * fix carries 0.0, 0.0 as its coordinates, and a missing recentSteps reads 0.
         */
        public double latitude;
        public double longitude;
        public String locationAreaCode;
        public String cellId;
        public int recentSteps;

        public static CollectedData.CollectedDataItem fromJson(String json) {
            return GsonHolder.defaultGson.fromJson(json, CollectedData.CollectedDataItem.class);
        }

        public String getCellId() {
            return this.cellId;
        }

        public String getConnectedWifiName() {
            return this.connectedWifiName;
        }

        public String getDataCollectionReason() {
            return this.dataCollectionReason;
        }

        public double getLatitude() {
            return this.latitude;
        }

        public String getLocationAreaCode() {
            return this.locationAreaCode;
        }

        public double getLongitude() {
            return this.longitude;
        }

        public int getRecentSteps() {
            return this.recentSteps;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        public void setConnectedWifiName(String connectedWifiName) {
            this.connectedWifiName = connectedWifiName;
        }

        public void setDataCollectionReason(String dataCollectionReason) {
            this.dataCollectionReason = dataCollectionReason;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLocationAreaCode(String locationAreaCode) {
            this.locationAreaCode = locationAreaCode;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setRecentSteps(int recentSteps) {
            this.recentSteps = recentSteps;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            // Uses the same defaultGson as fromJson, so an item's string form is JSON rather than
            // a field listing.
            return GsonHolder.defaultGson.toJson(this);
        }
    }
}

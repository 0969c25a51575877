/*
 * Collects device and app details through setters and builds from them a OneTrack parameter map
 * under event code eventCode21697. A caller sets the fields it knows and then reads getOneTrackTip
 * and getOneTrackParams. Each call builds a fresh map from the field values as they stand.
 */
package app.onetrack2;

import app.config2.TrackKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Device snapshot event. No constructor sets startTime, so it stays 0 until setStartTime is
 * called.
 */
public class OneTrackDeviceEvent implements OneTrackEvent {
    private long startTime = 0;
    private String appVersion = "";
    private long eventCount = 0;
    private String networkType = "";
    private String carrier = "";
    private String ssid = "";
    private String ipAddress = "";
    private String deviceModel = "";
    private String osVersion = "";
    private String locale = "";
    private String region = "";
    private float brightness;

    /**
     * The value is not checked; the other events fill their startTime from
     * System.currentTimeMillis, so epoch milliseconds keep timestamps comparable.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setEventCount(long eventCount) {
        this.eventCount = eventCount;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public String getOneTrackTip() {
        return TrackKeys.eventCode21697;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        // A new map per call, so setters called later don't change a map already returned.
        Map<String, Object> param = new HashMap<>();
        // startTime is sent as given, and no elapsed duration is added.
        param.put(TrackKeys.timestamp, startTime);
        // Null strings are sent as "". Keys come from TrackKeys and don't follow field names, so
        // change a key only together with whatever reads it.
        param.put(TrackKeys.locationType, appVersion != null ? appVersion : "");
        // eventCount stays a long and goes out unchanged, 0 when never set.
        param.put(TrackKeys.locationTimestamp, eventCount);
        param.put(TrackKeys.packageName, networkType != null ? networkType : "");
        param.put(TrackKeys.poiId, carrier != null ? carrier : "");
        // The ssid goes under the status key, which the content, count and voice events use for
        // their scene or result fields.
        param.put(TrackKeys.status, ssid != null ? ssid : "");
        param.put(TrackKeys.errorContent, ipAddress != null ? ipAddress : "");
        param.put(TrackKeys.locateAccessStatus, deviceModel != null ? deviceModel : "");
        param.put(TrackKeys.locationMethod, osVersion != null ? osVersion : "");
        param.put(TrackKeys.fromKey, locale != null ? locale : "");
        param.put(TrackKeys.traceId, region != null ? region : "");
        // Brightness stays 0.0 when never set.
        param.put(TrackKeys.accuracy, brightness);
        // The returned map is the caller's own; adding to it doesn't touch the event's fields.
        return param;
    }

}

package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import java.util.List;

/**
 * A frequent location (home or company) as the configuration and the server give it: where it is,
 * its name and address, and the Wi-Fi names seen there.
 */
public class FrequentLocationBasicInfo {

    public enum FrequentLocation {
        HOME,
        COMPANY
    }

    private FrequentLocation frequentLocation;
    private double longitude;
    private double latitude;
    private String locationName;
    private String address;
    private String city;
    private List<String> wifiNameList;

    public FrequentLocation getFrequentLocation() {
        return frequentLocation;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public List<String> getWifiNameList() {
        return wifiNameList;
    }
}

/*
 * Holds one address: its text, city, district, coordinates, name and a predicted flag. All are set
 * once in the constructor, and only the name can be read back.
 */
package com.xiaomi.zalneza.module;

public class UserAddress {
    private String address;

    private String city;

    private String district;

    private double lat;

    private double lng;

    private String name;

    private boolean predicted;

    public UserAddress(String address, String city, String district, double lat, double lng, String name, boolean predicted) {
        this.address = address;
        this.city = city;
        this.district = district;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.predicted = predicted;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds one flag telling whether the location switch is on; it starts false.
 */
package com.xiaomi.ai.soulmate.common.model;

public class SwitchStatus {
    private boolean locationSwitchOn;

    public boolean isLocationSwitchOn() {
        return locationSwitchOn;
    }

    public void setLocationSwitchOn(boolean location) {
        this.locationSwitchOn = location;
    }
}

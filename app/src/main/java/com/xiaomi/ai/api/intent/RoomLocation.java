package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The room an intent is executed in (IntentExecutor.room_location). Names match exactly; any other
 * name, null included, gives UNKNOWN.
 */
public enum RoomLocation {
    @JsonEnumDefaultValue
    UNKNOWN("UNKNOWN");

    private String name;

    RoomLocation(String name) {
        this.name = name;
    }

    public static RoomLocation find(String name) {
        for (RoomLocation en : RoomLocation.values()) {
            if (en.name.equals(name)) {
                return en;
            }
        }
        return RoomLocation.values().length > 0 ? RoomLocation.values()[0] : null;
    }

    public static RoomLocation read(String name) {
        return RoomLocation.find(name);
    }
}

/*
 * Enum of fourteen positions, each carrying an integer id and a name string equal to its constant
 * name; read and write convert between the enum and that name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum VehiclePosition {
    /**
     * Jackson's default-value marker, used for unrecognized input when the mapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
     */
    @JsonEnumDefaultValue UNKNOWN(-1, "UNKNOWN"),
    DRIVER(0, "DRIVER"),
    PASSENGER(1, "PASSENGER"),
    FRONT(2, "FRONT"),
    REAR(3, "REAR"),
    WHOLE(4, "WHOLE"),
    LEFT_SEAT_OF_SECOND_ROW(5, "LEFT_SEAT_OF_SECOND_ROW"),
    RIGHT_SEAT_OF_SECOND_ROW(6, "RIGHT_SEAT_OF_SECOND_ROW"),
    FRONT_LEFT(7, "FRONT_LEFT"),
    FRONT_RIGHT(8, "FRONT_RIGHT"),
    REAR_LEFT(9, "REAR_LEFT"),
    REAR_RIGHT(10, "REAR_RIGHT"),
    LEFT_WINDOW(11, "LEFT_WINDOW"),
    RIGHT_WINDOW(12, "RIGHT_WINDOW");

    private int id;
    private String name;

    private VehiclePosition(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Searches the constants in order for an exact name match; with no match it falls back to the
     * first constant, UNKNOWN. So find("SUNROOF") and find(null) both return UNKNOWN, since
     * equals(null) is false.
     */
    public static VehiclePosition find(String name) {
        for (VehiclePosition ele : values()) {
            if (ele.name.equals(name)) {
                return ele;
            }
        }
        if (values().length > 0) {
            return values()[0];
        }
        return null;
    }

    public static VehiclePosition read(String value) {
        return VehiclePosition.find(value);
    }

    public static String write(VehiclePosition data) {
        return data.getName();
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}

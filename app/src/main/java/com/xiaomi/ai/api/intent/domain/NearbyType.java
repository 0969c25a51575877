/*
 * Lists relative directions that Nearby stores as nearby_type, each with an id equal to its
 * declaration index and a name equal to its identifier, converted to and from strings by name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NearbyType {
    @JsonEnumDefaultValue
    Ahead(0, "Ahead"),
    NextTo(1, "NextTo"),
    Left(2, "Left"),
    Right(3, "Right"),
    Behind(4, "Behind"),
    DiagonallyAhead(5, "DiagonallyAhead"),
    DiagonallyBehind(6, "DiagonallyBehind"),
    LeftAhead(7, "LeftAhead"),
    RightAhead(8, "RightAhead"),
    LeftBehind(9, "LeftBehind"),
    RightBehind(10, "RightBehind");
    
    private int id;
    
    private String name;
    
    private NearbyType(int id, String name) {
        this.id = id;
        this.name = name;
    }
    
    public static NearbyType find(String name) {
        for (NearbyType c : NearbyType.values()) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return NearbyType.values().length > 0 ? NearbyType.values()[0] : null;
    }
    
    public static NearbyType read(String name) {
        return find(name);
    }
    
    public static String write(NearbyType value) {
        return value.getName();
    }
    
    public int getId() {
        return this.id;
    }
    
    public String getName() {
        return this.name;
    }
}

/*
 * Holds a unit type, a unit count and a max count behind Lombok-generated accessors, equals,
 * hashCode and toString; fromJsonList parses a JSON array of these.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.json.GsonHolder;

import lombok.Data;

@Data
public class FreqControl {
    private DateUnitType unitType;
    private int unitNum;
    private int maxCnt;

    /**
     * Any parse exception yields an empty list, but Gson returns null for null or empty input, so
     * the result can still be null.
     */
    public static List<FreqControl> fromJsonList(String json) {
        List<FreqControl> freqControlList;
        try {
            freqControlList = GsonHolder.snakeCaseGson.fromJson(json, new TypeToken<List<FreqControl>>(){}.getType());
        } catch (Exception e) {
            freqControlList = new ArrayList<>();
        }
        return freqControlList;
    }
}

/*
 * Room type converter that stores a String-to-String map as a JSON text column using Gson and
 * reads it back.
 */
package com.xiaomi.zalneza.entity;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

public class IntentionInfoConverter {
    private Gson gson = new Gson();

    @TypeConverter
    public Map<String, String> stringToMap(String value) {
        // A null column becomes an empty immutable map rather than null, so callers must not
        // modify it.
        if (value == null) {
            return Collections.emptyMap();
        }
        // The anonymous TypeToken keeps the generic Map type, which Gson needs to build the right
        // map.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> map = gson.fromJson(value, type);
        return map;
    }

    @TypeConverter
    public String mapToString(Map<String, String> map) {
        return gson.toJson(map);
    }
}

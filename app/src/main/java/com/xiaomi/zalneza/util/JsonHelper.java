/*
 * Wraps one shared Gson instance to convert between Java objects, JSON strings and Gson trees.
 * Most readers return a caller-supplied default, null, or an empty container instead of throwing,
 * and log the cause; toJsonString and fromJsonString let Gson's exceptions reach the caller. The
 * string-based getter first parses with toJsonObject and then reads one key. parseJsonStrToMap
 * builds on both of these to flatten a JSON object into string pairs.
 */
package com.xiaomi.zalneza.util;

import app.util.CollectionUtils;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.util.Logger;

public class JsonHelper {

    /**
     * Gson instances are thread-safe, so one instance serves every method.
     */
    private static final Gson sGson = new Gson();

    /**
     * JSON对象序列化
     */
    public static String toJsonString(Object object) {
        return sGson.toJson(object);
    }

    /**
     * 反序列化 JSON对象
     */
    public static <T> T fromJsonString(String json, Class<T> clazz) {
        // Unlike the other readers here, a parse failure is thrown to the caller.
        return sGson.fromJson(json, clazz);
    }

    /**
     * JsonObject类型取字符串类型
     */
    public static String getString(JsonObject json, String key, String def) {
        if (json == null) {
            return def;
        }
        try {
            JsonElement je = json.get(key);
            if (je == null) {
                return def;
            }
            // getAsString converts a primitive, so the number 5 gives "5"; a nested object or a
            // JSON null throws, and the catch returns def.
            return je.getAsString();
        } catch (Exception e) {
            Logger.error("JsonHelper", "getString failed: " + e.getMessage());
        }
        return def;
    }

    /**
     * JsonObject类型取字符串类型
     */
    public static String getString(String jsonStr, String key, String def) {
        if (jsonStr == null) {
            return def;
        }
        try {
            // toJsonObject returns null for empty or non-object input, and the JsonObject overload
            // then returns def, so "[1]" yields def.
            JsonObject json = toJsonObject(jsonStr);
            return getString(json, key, def);
        } catch (Exception e) {
            Logger.error("JsonHelper", "getString failed: " + e.getMessage());
        }
        return def;
    }

    /**
     * JsonObject类型取字符串类型
     */
    public static String getString(JsonObject json, String key) {
        // Behaves like the three-argument form with null as the default.
        if (json == null) {
            return null;
        }
        try {
            JsonElement je = json.get(key);
            if (je == null) {
                return null;
            }
            return je.getAsString();
        } catch (Exception e) {
            Logger.error("JsonHelper", "getString failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * 将JSON字符串转换为JsonObject
     */
    public static JsonObject toJsonObject(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            JsonElement je = sGson.fromJson(jsonStr, JsonElement.class);
            if (je == null) {
                return null;
            }
            // A valid array or primitive makes getAsJsonObject throw, and the catch turns that
            // into null.
            return je.getAsJsonObject();
        } catch (Exception e) {
            Logger.error("JsonHelper", "toJsonObject failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * JSON字符串解析
     */
    public static Map<String, String> parseJsonStrToMap(String jsonStr) {
        JsonObject json = toJsonObject(jsonStr);
        // Empty text, non-object JSON and {} all give a new empty map, never null.
        if (json == null || CollectionUtils.isEmpty(json.keySet())) {
            return new HashMap<>();
        }
        // 获取所有属性
        Set<String> keys = json.keySet();
        // 构建Map
        Map<String, String> res = new HashMap<>();
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // Values that cannot be read as strings, and empty strings, are dropped, so
            // {"a":"","b":1,"c":{}} yields only b="1".
            String value = getString(json, key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            res.put(key, value);
        }
        return res;
    }

    /**
     * 将list转换成JsonArray
     */
    public static <T> JsonArray parseToJsonArray(List<T> list) {
        try {
            // A null list or any serialization failure ends in an empty JsonArray, because
            // getAsJsonArray throws on a non-array tree and the catch returns a new one.
            JsonArray array = sGson.toJsonTree(list, new TypeToken<List<T>>() {
            }.getType()).getAsJsonArray();
            return array == null ? new JsonArray() : array;
        } catch (Exception e) {
            Logger.errorWithThrowable("JsonHelper", "parseToJsonArray failed", e);
        }
        return new JsonArray();
    }

    /**
     * 将Map转换成JsonObject
     * JsonObject 类还有put方法可使用，但本方法能直观适合Map类
     */
    public static <T> JsonObject toJsonObject(Map<String, String> map) {
        try {
            // Map -> String -> JsonObject
            JsonObject json = toJsonObject(sGson.toJson(map));
            return json == null ? new JsonObject() : json;
        } catch (Exception e) {
            Logger.errorWithThrowable("JsonHelper", "parseToJsonObject failed", e);
        }
        return new JsonObject();
    }

    /**
     * 判断jsonStr是否为json对象
     * 如果jsonStr为json Array则返回false
     */
    public static boolean isJsonFormat(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            Logger.info("JsonHelper", "isJsonFormat failed: jsonStr is empty");
            return false;
        }
        try {
            JsonElement element = sGson.fromJson(jsonStr, JsonElement.class);
            if (element == null) {
                Logger.info("JsonHelper", "isJsonFormat failed: element is NULL");
                return false;
            }
            // Only an object counts, so "[1,2]" and "5" return false, and malformed text is caught
            // and also returns false.
            return element.isJsonObject();
        } catch (Exception e) {
            Logger.errorWithThrowable("JsonHelper", "isJsonFormat failed", e);
            return false;
        }
    }

}

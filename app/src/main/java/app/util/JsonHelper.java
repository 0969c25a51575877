/*
 * Reads single values out of JSON held as a string, a Gson tree or an org.json object, and
 * converts between JSON and maps, lists and objects. The readers that take a string parse it
 * through toJsonObject on every call, so nothing parsed is kept between calls; one shared Gson
 * instance does all parsing and serialising. Most methods catch their own failures, log them and
 * return null, an empty result or the caller's default instead of throwing. fromJson and toJson
 * are different: they let Gson's errors reach the caller.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json parser
 */
public class JsonHelper {
    private static final Gson gson = new Gson();

    /**
     * Parses the whole string on every call. A JSON true or false is returned as is, while a
     * string value goes through Boolean.parseBoolean, so "TRUE" gives true and "yes" or the number
     * 1 gives false. A JSON null or an object under the key makes getAsBoolean throw, and the
     * catch returns defaultValue.
     */
    public static boolean getBoolean(@Nullable String jsonStr, @NonNull String key, boolean defaultValue) {
        if (jsonStr == null) {
            return defaultValue;
        }
        try {
            com.google.gson.JsonObject jsonObject = toJsonObject(jsonStr);
            if (jsonObject == null) {
                return defaultValue;
            }
            com.google.gson.JsonElement element =  jsonObject.get(key);
            // Only a missing key gives a Java null here. An explicit JSON null comes back as
            // JsonNull, and the catch below handles it.
            if (element == null) {
                return defaultValue;
            }
            return element.getAsBoolean();
        } catch (Exception e) {
            Logger.debug(JsonHelper.class.getSimpleName(), "getBoolean failed: " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * Both a missing key and a value that is not an array make getJSONArray throw JSONException,
     * so either case returns null.
     */
    @Nullable
    public static JSONArray getOrgJsonArray(@Nullable org.json.JSONObject jsonObj, @NonNull String key) {
        if (jsonObj == null) {
            return null;
        }

        try {
            return jsonObj.getJSONArray(key);
        } catch (Exception e) {
            Logger.debug(JsonHelper.class.getSimpleName(), "getJSONArray error=" + e.getMessage());
            return null;
        }
    }

    /**
     * Takes an already parsed Gson object, unlike getJsonObject. A value that is not an array,
     * including JSON null, makes getAsJsonArray throw IllegalStateException, which is caught and
     * gives null.
     */
    public static com.google.gson.JsonArray
    getJsonArray(@Nullable com.google.gson.JsonObject jsonObj, @NonNull String key) {
        if (jsonObj == null) {
            return null;
        }

        try {
            com.google.gson.JsonElement element = jsonObj.get(key);
            if (element == null) {
                return null;
            }
            return element.getAsJsonArray();
        } catch (Exception e) {
            Logger.debug(JsonHelper.class.getSimpleName(), "getJsonArray error=" + e.getMessage());
            return null;
        }
    }

    /**
     * Parses jsonStr and returns the nested object under key. A top level that is not an object, a
     * missing key or a value that is not an object all give null.
     */
    @Nullable
    public static com.google.gson.JsonObject getJsonObject(@Nullable String jsonStr, @NonNull String key) {
        if (jsonStr == null) {
            return null;
        }
        try {
            com.google.gson.JsonObject jsonObject = toJsonObject(jsonStr);
            if (jsonObject == null) {
                return null;
            }
            com.google.gson.JsonElement element = jsonObject.get(key);
            if (element == null) {
                return null;
            }
            return element.getAsJsonObject();
        } catch (Exception e) {
            Logger.debug(JsonHelper.class.getSimpleName(), "getJsonObject failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Number and boolean primitives come back as their text, so 42 becomes "42". JSON null and
     * nested objects throw inside getAsString and give null, and toStringMap relies on that null
     * to drop such entries.
     */
    @Nullable
    public static String getString(@Nullable com.google.gson.JsonObject jsonObject, @Nullable String key) {
        if (jsonObject == null) {
            return null;
        }
        try {
            com.google.gson.JsonElement element = jsonObject.get(key);
            if (element == null) {
                return null;
            }
            return element.getAsString();
        } catch (Exception e) {
            Logger.debug(JsonHelper.class.getSimpleName(), "getString failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Same lookup as getString, but every failure path returns defaultValue, which may itself be
     * null.
     */
    @Nullable
    public static String
    getStringOrDefault(@Nullable com.google.gson.JsonObject jsonObject, @NonNull String key, @Nullable String defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        try {
            com.google.gson.JsonElement element = jsonObject.get(key);
            if (element == null) {
                return defaultValue;
            }
            return element.getAsString();
        } catch (Exception e) {
            Logger.debug(JsonHelper.class.getSimpleName(), "getString failed: " + e.getMessage());
            return defaultValue;
        }
    }

    @Nullable
    public static String getStringFromJson(@Nullable String jsonStr, @NonNull String key, @Nullable String defaultValue) {
        if (jsonStr == null) {
            return defaultValue;
        }

        try {
            // toJsonObject returns null for empty, malformed or non-object text, and
            // getStringOrDefault turns that null into defaultValue.
            return getStringOrDefault(toJsonObject(jsonStr), key, defaultValue);
        } catch (Exception e) {
            Logger.debug(JsonHelper.class.getSimpleName(), "getString failed: " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * org.json's getInt also accepts a numeric string such as "7" and truncates a fraction, so 7.9
     * gives 7. A missing key or a non-numeric value throws JSONException and gives defaultValue.
     */
    public static int
    getInt(@Nullable org.json.JSONObject jsonObj, @NonNull String key, int defaultValue) {
        if (jsonObj == null) {
            return defaultValue;
        }

        try {
            return jsonObj.getInt(key);
        } catch (JSONException ignored) {
            return defaultValue;
        }
    }

    /**
     * True only when the text parses to a JSON object, so a valid array such as "[1,2]" or a bare
     * number returns false. For whitespace-only input Gson returns a null element, which is the
     * second false case. A parse error is logged at error level rather than thrown.
     */
    public static boolean isJsonFormat(@Nullable String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            Logger.warn(JsonHelper.class.getSimpleName(), "isJsonFormat failed: jsonStr is empty");
            return false;
        }

        try {
            com.google.gson.JsonElement jsonElement = gson.fromJson(jsonStr, com.google.gson.JsonElement.class);
            if (jsonElement == null) {
                Logger.warn(JsonHelper.class.getSimpleName(), "isJsonFormat failed: element is NULL");
                return false;
            }

            return jsonElement.isJsonObject();
        } catch (Exception e) {
            Logger.errorWithThrowable(JsonHelper.class.getSimpleName(), "isJsonFormat failed", e);
            return false;
        }
    }

    /**
     * Keeps only top-level entries whose key is non-empty and whose value getString turns into a
     * non-empty string. For {"a":"1","b":"","c":{"x":1},"d":2} the result is {a=1, d=2}: b is
     * empty and c is not a primitive. Null, empty or bad input gives a new empty HashMap, never
     * null.
     */
    @NonNull
    public static Map<String, String> toStringMap(@Nullable String jsonStr) {
        com.google.gson.JsonObject jsonObject = toJsonObject(jsonStr);
        if (jsonObject == null || CollectionUtils.isEmpty(jsonObject.keySet())) {
            return new HashMap<>();
        }

        Set<String> keySet = jsonObject.keySet();
        Map<String, String> stringMap = new HashMap<>();
        for (String key : keySet) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = getString(jsonObject, key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            stringMap.put(key, value);
        }
        return stringMap;
    }

    /**
     * Any failure while serialising, or a tree that is not an array, is logged and replaced by a
     * new empty JsonArray, so callers never receive null.
     */
    @NonNull
    public static <T> com.google.gson.JsonArray toJsonArray(@NonNull List<T> list) {
        try {
            Type type = new com.google.gson.reflect.TypeToken<List<T>>() {}.getType();
            com.google.gson.JsonArray jsonArray = gson.toJsonTree(list, type).getAsJsonArray();
            return jsonArray == null ? new com.google.gson.JsonArray() : jsonArray;
        } catch (Exception e) {
            Logger.errorWithThrowable(JsonHelper.class.getSimpleName(), "parseToJsonArray failed", e);
            return new com.google.gson.JsonArray();
        }
    }

    /**
     * This is the parser behind every reader here that takes a string. Null or empty text returns
     * null before Gson is called. Malformed text (JsonSyntaxException) and valid JSON whose top
     * level is not an object (IllegalStateException from getAsJsonObject) are both logged at debug
     * level and return null.
     */
    @Nullable
    public static com.google.gson.JsonObject toJsonObject(@Nullable String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            com.google.gson.JsonElement jsonElement = gson.fromJson(jsonStr, com.google.gson.JsonElement.class);
            if (jsonElement == null) {
                return null;
            }
            return jsonElement.getAsJsonObject();
        } catch (Exception e) {
            Logger.debug(JsonHelper.class.getSimpleName(), "toJsonObject failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Converts by writing the map to a JSON string and parsing it back, so it shares
     * toJsonObject's null-on-failure handling.
     */
    @Nullable
    public static com.google.gson.JsonObject mapToJsonObject(@NonNull Map<String, String> data) {
        com.google.gson.JsonObject jsonObject;

        try {
            String jsonStr = gson.toJson(data);
            jsonObject = toJsonObject(jsonStr);
        } catch (Exception e) {
            Logger.errorWithThrowable(JsonHelper.class.getSimpleName(), "parseToJsonObject failed", e);
            return null;
        }

        if (jsonObject == null) {
            return null;
        }

        return jsonObject;
    }

    /**
     * Json string -> Object
     */
    public static <T> T fromJson(@Nullable String jsonStr, @NonNull Class<T> clazz) {
        // Gson returns null when jsonStr is null. A malformed string throws JsonSyntaxException to
        // the caller, because nothing here catches it.
        return gson.fromJson(jsonStr, clazz);
    }

    /**
     * Object -> Json string
     */
    public static String toJson(@Nullable Object obj) {
        // A null obj serialises to the text "null".
        return gson.toJson(obj);
    }
}

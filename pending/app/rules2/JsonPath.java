/*
 * Reads one value out of JSON text by a dotted path of braced keys with optional array indexes.
 * extractValue parses the text, requires the root to be an object and passes it to resolvePath,
 * which steps from the root one segment at a time and turns the final element into a string.
 * Failures along the way, from bad JSON to a missing key, reach the caller of extractValue as
 * null.
 */
package app.rules2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.IterableUtils;

public class JsonPath {

    private static final JsonParser gson = new JsonParser();
    private static final Set<String> logicalOperators = IterableUtils.setOf(new String[]{"AND", "OR", "&&", "||"});
    public static Pattern arrayIndexPattern = Pattern.compile("\\[(?<arrayIndexName>\\d+)\\]");
    public static Pattern keyPattern = Pattern.compile("\\{(?<keyName>[A-Za-z0-9_.\\[\\]]+)\\}");
    public static Pattern anyKeyPattern = Pattern.compile("\\{(?<keyName>[^\\}]+)\\}");
    public static Pattern keyArrayPattern = Pattern.compile("\\{(?<keyName>[A-Za-z0-9_.\\[\\]]+)\\}\\[(?<arrayIndexName>\\d+)\\]");
    public static Pattern anyKeyArrayPattern = Pattern.compile("\\{(?<keyName>[^\\}]+)\\}\\[(?<arrayIndexName>\\d+)\\]");

    // Walks a path such as "${a}.{b}[0]" through the JSON tree, one "{key}" or "{key}[index]" segment at a time.
    public static String resolvePath(JsonElement input, String path) {
        // Drops the leading "$" and one optional dot, then splits on ".{". For example,
        // "${a}.{b}[0]" becomes "{a}" and "b}[0]", and the second piece has lost its opening brace
        // to the split.
        var pathSection = path.replaceFirst("\\$\\.?", "")
                .split("\\.\\{");
        JsonElement current = input;
        for (var key : pathSection) {
            // Puts back the brace the split removed, so "b}[0]" is matched as "{b}[0]".
            var headKey = key.startsWith("{") ? key : "{" + key;
            if (headKey.contains("[") && headKey.contains("]")) {
                Matcher m = keyArrayPattern.matcher(headKey);
                if (m.find()) {
                    var keyName = m.group("keyName");
                    int arrayIndexName = Integer.valueOf(m.group("arrayIndexName"));
                    // Throws if the current element is not an object, if the key is absent (null
                    // array) or if the index is out of range; extractValue catches each of these.
                    var currentKey = ((JsonObject) current).getAsJsonArray(keyName);
                    current = currentKey.get(arrayIndexName);
                } else {
                    return null;
                }
            } else {
                Matcher m = keyPattern.matcher(headKey);
                if (m.find()) {
                    var keyName = m.group("keyName");
                    // An absent key sets current to null, which then throws on the next step or at
                    // the end.
                    current = ((JsonObject) current).get(keyName);
                } else {
                    return null;
                }
            }
        }
        // Primitives give their raw text, so a string comes back without quotes, while arrays,
        // objects and JSON null give their JSON text.
        if (current instanceof JsonPrimitive) {
            return current.getAsString();
        } else if (current instanceof JsonArray) {
            return current.getAsJsonArray().toString();
        } else {
            return current.toString();
        }
    }

    public static String extractValue(String json, String path) {
        try {
            var root = gson.parse(json).getAsJsonObject();
            return resolvePath(root, path);
        } catch (Throwable e) {
            return null;
        }
    }
}

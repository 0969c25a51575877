/*
 * Reads values out of Gson trees by paths such as "$.{a}.{b}[0]". parseAndExtract walks the path
 * straight to a string, and its String overload parses the text first and turns any failure into
 * null. parsePath and getJsonObject split that walk in two: the path is tokenised once, then the
 * steps are followed against any element, with -1 reaching an array's last item and a missing or
 * mistyped step giving null.
 */
package com.xiaomi.ai.recommender.framework.rules.utils;

import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonExtract {
    /**
     * 数组索引正则
     */
    public static Pattern indexPatten = Pattern.compile("\\[(?<arrayIndexName>\\d+)]");
    /**
     * Key正则
     */
    public static Pattern keyPattern = Pattern.compile(
            "\\{(?<keyName>[A-Za-z0-9_.\\[\\]]+)}");
    /**
     * 兼容key中使用expr语法
     */
    public static Pattern keyPattern2 = Pattern.compile(
            "\\{(?<keyName>[^}]+)}");
    /**
     * Key加下标索引
     */
    public static Pattern keyArrayPattern = Pattern.compile(
            "\\{(?<keyName>[A-Za-z0-9_.\\[\\]]+)}\\[(?<arrayIndexName>\\d+)]");

    /**
     * Same as keyArrayPattern, except that the braced key may hold any character but a closing
     * brace.
     */
    public static Pattern keyArrayPattern2 = Pattern.compile(
            "\\{(?<keyName>[^}]+)}\\[(?<arrayIndexName>\\d+)]");

    private static final JsonParser jsonParser = new JsonParser();
    private static final Set<String> LOGIC_OPS = Sets.newHashSet("AND", "OR", "&&", "||");

    /**
     * 根据字段解析path抽取json中数据
     *
     * @param jsonObject
     * @param jsonpath
     */
    public static String parseAndExtract(JsonElement jsonObject, String jsonpath) {
        // $.{ObuBujoi1.@r.strategyCenter.data}.{data}.{novel}[0].{bookAlias}
        var path = jsonpath.replaceFirst("\\$\\.?", "");
        // Splitting on ".{" rather than on "." keeps dots inside braces, so "{x.y}" stays one key;
        // "$.{a}.{b}[0].{c}" becomes "{a}.{b}[0].{c}" and then "{a}", "b}[0]" and "c}".
        var keys = path.split("\\.\\{");

        JsonElement ret = jsonObject;
        for (String key : keys) {
            // Only the first piece keeps its brace after the split, so this turns "b}[0]" back
            // into "{b}[0]".
            if (!key.startsWith("{")) {
                key = "{" + key;
            }
            // Any bracket in the piece routes it to keyArrayPattern, and a piece matching neither
            // pattern ends the walk with null.
            if (key.contains("[") && key.contains("]")) {
                Matcher matcher = keyArrayPattern.matcher(key);
                if (!matcher.find()) {
                    return null;
                }
                String objKey = matcher.group("keyName");
                int index = Integer.valueOf(matcher.group("arrayIndexName"));
                // Each step casts the current element to JsonObject; a non-object, a key that is
                // not an array, or an index past the end throws, which only the String overload
                // catches.
                ret = ((JsonObject) ret).getAsJsonArray(objKey).get(index);
            } else {
                Matcher matcher = keyPattern.matcher(key);
                if (!matcher.find()) {
                    return null;
                }
                String objKey = matcher.group("keyName");
                ret = ((JsonObject) ret).get(objKey);
            }
        }

        // Primitives return their bare text (strings without quotes), and arrays and objects
        // return their JSON text, so an array [1,2] gives "[1,2]".
        return ret instanceof JsonPrimitive ? ret.getAsString() :
                (ret instanceof JsonArray ? ret.getAsJsonArray().toString() : ret.toString());
    }

    public static String parseAndExtract(String jsonStr, String jsonpath) {
        try {
            // Text whose top level is not an object fails at getAsJsonObject and, like any other
            // error here, yields null.
            JsonElement data = jsonParser.parse(jsonStr).getAsJsonObject();
            return parseAndExtract(data, jsonpath);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * One step of a path: a key of an object, or an index of an array (-1 for the end).
     */
    public static class PathToken {
        public enum TokenType { KEY, INDEX }

        public final TokenType tokenType;
        /**
         * A String for KEY and an Integer for INDEX; getJsonObject casts by tokenType, so the two
         * must agree.
         */
        public final Object value;

        public PathToken(TokenType tokenType, Object value) {
            this.tokenType = tokenType;
            this.value = value;
        }
    }

    /**
     * Splits a path in the form parseAndExtract reads ("$.{a}.{b}[0]") into its steps; an index
     * may be -1.
     */
    public static List<PathToken> parsePath(String jsonpath) {
        List<PathToken> tokens = new ArrayList<>();
        // Text between matches, such as the dots, is skipped, and a key may hold anything but "}";
        // "$.{a}.{b}[-1]" yields KEY a, KEY b, INDEX -1.
        Matcher matcher = Pattern.compile("\\{(?<keyName>[^}]+)}|\\[(?<arrayIndexName>-?\\d+)]")
                .matcher(jsonpath.replaceFirst("\\$", ""));
        while (matcher.find()) {
            if (matcher.group("keyName") != null) {
                tokens.add(new PathToken(PathToken.TokenType.KEY, matcher.group("keyName")));
            } else {
                tokens.add(new PathToken(PathToken.TokenType.INDEX, Integer.valueOf(matcher.group("arrayIndexName"))));
            }
        }
        // An empty list would make getJsonObject return its input unchanged, so a path with no
        // steps is rejected.
        if (tokens.isEmpty()) {
            throw new IllegalArgumentException("invalid json path:" + jsonpath);
        }
        return tokens;
    }

    /**
     * Follows the steps from element; null when a step is missing or of the wrong kind.
     */
    public static JsonElement getJsonObject(JsonElement element, List<PathToken> paths) {
        JsonElement ret = element;
        for (PathToken token : paths) {
            if (token.tokenType == PathToken.TokenType.KEY && ret != null && ret.isJsonObject()) {
                ret = ret.getAsJsonObject().get(token.value.toString());
            } else if (token.tokenType == PathToken.TokenType.INDEX && ret != null && ret.isJsonArray()) {
                JsonArray array = ret.getAsJsonArray();
                // Only -1 counts from the end: on three items it becomes 2, while -2, or -1 on an
                // empty array, falls outside 0..size-1 and gives null.
                int index = (Integer) token.value == -1 ? array.size() - 1 : (Integer) token.value;
                ret = index >= 0 && index < array.size() ? array.get(index) : null;
            } else {
                return null;
            }
        }
        // A JSON null reached by the last step comes back as JsonNull rather than Java null.
        return ret;
    }
}

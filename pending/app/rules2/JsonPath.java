package app.rules2;

import com.google.gson.g_2;
import com.google.gson.j_2;
import com.google.gson.m_2;
import com.google.gson.o_2;
import com.google.gson.p_2;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.IterableUtils;

public class JsonPath {

    private static final o_2 gson = new o_2();
    private static final Set<String> logicalOperators = IterableUtils.setOf(new String[]{"AND", "OR", "&&", "||"});
    public static Pattern arrayIndexPattern = Pattern.compile("\\[(?<arrayIndexName>\\d+)\\]");
    public static Pattern keyPattern = Pattern.compile("\\{(?<keyName>[A-Za-z0-9_.\\[\\]]+)\\}");
    public static Pattern anyKeyPattern = Pattern.compile("\\{(?<keyName>[^\\}]+)\\}");
    public static Pattern keyArrayPattern = Pattern.compile("\\{(?<keyName>[A-Za-z0-9_.\\[\\]]+)\\}\\[(?<arrayIndexName>\\d+)\\]");
    public static Pattern anyKeyArrayPattern = Pattern.compile("\\{(?<keyName>[^\\}]+)\\}\\[(?<arrayIndexName>\\d+)\\]");

    // Walks a path such as "${a}.{b}[0]" through the JSON tree, one "{key}" or "{key}[index]" segment at a time.
    public static String resolvePath(j_2 input, String path) {
        // Example: "${a}.{b}[0]" loses its "$" and splits on ".{" into "{a}" and "b}[0]". Each
        // part regains a leading "{" below.
        var pathSection = path.replaceFirst("\\$", "")
                .split("\\.\\{");
        j_2 current = input;
        for (var key : pathSection) {
            var headKey = key.startsWith("{") ? key : "{" + key;
            if (headKey.contains("[") && headKey.contains("]")) {
                // Only one trailing [n] per segment is read, and find() ignores any text after the
                // match.
                Matcher m = keyArrayPattern.matcher(headKey);
                if (m.find()) {
                    var keyName = m.group("keyName");
                    // Digits too long for an int throw NumberFormatException here. This is caught
                    // only when called through extractValue.
                    int arrayIndexName = Integer.valueOf(m.group("arrayIndexName"));
                    var currentKey = ((m_2) current).s(keyName);
                    current = currentKey.n(arrayIndexName);
                } else {
                    // A segment that fits neither pattern ends the walk with null.
                    return null;
                }
            } else {
                Matcher m = keyPattern.matcher(headKey);
                if (m.find()) {
                    var keyName = m.group("keyName");
                    current = ((m_2) current).r(keyName);
                } else {
                    return null;
                }
            }
        }
        if (current instanceof p_2) {
            return current.h();
        } else if (current instanceof g_2) {
            return current.b().toString();
        } else {
            return current.toString();
        }
    }

    public static String extractValue(String json, String path) {
        try {
            // Any parse error, unexpected node type or bad index comes back as null rather than an
            // exception.
            var root = gson.a(json).e();
            return resolvePath(root, path);
        } catch (Throwable e) {
            return null;
        }
    }
}

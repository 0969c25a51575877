/*
 * Stand-in for the miliao utils library's StringTokenReplacer (com.xiaomi.miliao), which no
 * registry serves: replaces each occurrence of the tokens, tried in the given order at each
 * position, with its value from a map.
 */
package com.xiaomi.miliao.utils;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTokenReplacer {
    private final Pattern pattern;

    public StringTokenReplacer(List<String> tokens) {
        StringBuilder regex = new StringBuilder();
        for (String token : tokens) {
            regex.append(regex.length() == 0 ? "" : "|").append(Pattern.quote(token));
        }
        pattern = tokens.isEmpty() ? null : Pattern.compile(regex.toString());
    }

    public String replace(String text, Map<String, CharSequence> values) {
        if (pattern == null) {
            return text;
        }
        Matcher matcher = pattern.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(result, Matcher.quoteReplacement(String.valueOf(values.get(matcher.group()))));
        }
        return matcher.appendTail(result).toString();
    }
}

package com.xiaomi.ai.recommender.framework.soulmate.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of a URI string.
 */
public class UriUtils {

    /**
     * The decoded query parameters of uri ("a://b?x=1&y=2" gives {x=1, y=2}); a key without "=" maps
     * to "", a repeated key keeps its last value. A uri without "?" gives an empty map.
     */
    public static Map<String, String> getQueryMap(String uri) {
        Map<String, String> queryMap = new HashMap<>();
        int start = uri == null ? -1 : uri.indexOf('?');
        if (start < 0) {
            return queryMap;
        }
        String query = uri.substring(start + 1);
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            queryMap.put(decode(key), decode(value));
        }
        return queryMap;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}

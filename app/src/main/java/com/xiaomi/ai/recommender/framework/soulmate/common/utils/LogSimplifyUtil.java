package com.xiaomi.ai.recommender.framework.soulmate.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shortens log lines before they go into debug output.
 */
public class LogSimplifyUtil {

    /**
     * A copy of logs with each line cut to at most maxLength characters; null gives an empty list.
     */
    public static List<String> simplifyList(List<String> logs, int maxLength) {
        List<String> simplified = new ArrayList<>();
        if (logs == null) {
            return simplified;
        }
        for (String log : logs) {
            simplified.add(log != null && log.length() > maxLength ? log.substring(0, maxLength) : log);
        }
        return simplified;
    }
}

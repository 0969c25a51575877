package com.xiaomi.ai.recommender.framework.soulmate.utils;

import java.util.Map;

/**
 * Exception texts for the engine's logs and debug maps.
 */
public class ExceptionUtils {

    /**
     * Marker that the pull calls put between an error message and its stack trace.
     */
    private static final String STACK_MARK = ":stack:";

    public static String getStackTrace(Throwable throwable) {
        return org.apache.commons.lang3.exception.ExceptionUtils.getStackTrace(throwable);
    }

    /**
     * The stack trace with its causes, the same text as getStackTrace.
     */
    public static String getFullStackTrace(Throwable throwable) {
        return getStackTrace(throwable);
    }

    /**
     * The throwable's own text followed by its stack trace.
     */
    public static String toString(Throwable throwable) {
        return throwable + STACK_MARK + getStackTrace(throwable);
    }

    /**
     * A pull error of the form "message:stack:trace" keeps the message as the log's error_content
     * and moves the trace into the debug map under "pull_msg_stack"; other texts are left as given.
     */
    public static void setPullMsgStackError(String serverMsg, Map<String, Object> logMap,
                                            Map<String, Object> debugInfoMap) {
        if (serverMsg == null) {
            return;
        }
        int index = serverMsg.indexOf(STACK_MARK);
        if (index >= 0) {
            logMap.put("error_content", serverMsg.substring(0, index));
            debugInfoMap.put("pull_msg_stack", serverMsg.substring(index + STACK_MARK.length()));
        }
    }
}

/*
 * Builds a JavaScript call expression that first checks that every segment of a dotted function
 * path exists.
 */
package com.xiaomi.zalneza.utils;

import org.apache.commons.lang.StringEscapeUtils;

public final class JsUtils {

    /**
     * For "a.b.c" with params "x" and 2, the loop yields a&&a.b&&a.b.c&&, which is followed by
     * a.b.c("x",2). String arguments are quoted and Java-escaped, and other values are inserted
     * through their string form.
     */
    public static String getSafeFunctionJs(String functionName, Object... params) {
        StringBuilder js = new StringBuilder();
        String[] parts = functionName.split("\\.");
        if (parts.length > 0) {
            for (int i = 0; i < parts.length; i++) {
                for (int j = 0; j < i; j++) {
                    js.append(parts[j]);
                    if (j != i - 1) {
                        js.append(".");
                    }
                }
                if (i != 0) {
                    js.append(".");
                }
                js.append(parts[i]);
                js.append("&&");
            }
        }
        js.append(functionName).append("(");
        for (int i = 0; i < params.length; i++) {
            if (params[i] instanceof String) {
                js.append("\"").append(StringEscapeUtils.escapeJava(
                    String.valueOf(params[i]))).append("\"");
            } else {
                js.append(params[i]);
            }
            if (i != params.length - 1) {
                js.append(",");
            }
        }
        js.append(")");
        return js.toString();
    }

}

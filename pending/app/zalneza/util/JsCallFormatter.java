/*
 * Builds a JavaScript call expression that runs only when every segment of the dotted function
 * path exists, quoting String arguments and writing other arguments in their string form.
 */
package app.zalneza.util;

import escape.Escapes;

public final class JsCallFormatter {

    public static String formatCall(String func, Object... params) {
        final StringBuilder builder = new StringBuilder();
        // Each prefix of the path is written followed by &&: for func a.b.c with arguments "x" and
        // 1 the result is a&&a.b&&a.b.c&&a.b.c("x",1).
        String[] paths = func.split("\\.");
        if (paths.length > 0) {
            for (int index = 0; index < paths.length; ++index) {
                for (int i = 0; i < index; ++i) {
                    builder.append(paths[i]);
                    if (i != index - 1) {
                        builder.append(".");
                    }
                }
                if (index != 0) {
                    builder.append(".");
                }
                builder.append(paths[index]);
                builder.append("&&");
            }
        }
        builder.append(func);
        builder.append("(");
        for (int i = 0; i < params.length; ++i) {
            // Strings are passed through Escapes.escapeJs and wrapped in double quotes; other
            // values go through StringBuilder.append, so a null argument becomes the literal null.
            if (params[i] instanceof String) {
                builder.append("\"");
                builder.append(Escapes.escapeJs(String.valueOf(params[i])));
                builder.append("\"");
            } else {
                builder.append(params[i]);
            }
            if (i != params.length - 1) {
                builder.append(",");
            }
        }
        builder.append(")");
        return builder.toString();
    }
}

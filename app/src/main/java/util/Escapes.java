package util;

import util.escape.MysqlEscaper;

/**
 * Escapes a value for a quoted MySQL string literal. Surrogate pairs stay whole (mode 2); '%' and
 * '_' stay as they are, since a backslash before them is kept outside LIKE patterns.
 */
public class Escapes {
    private static final MysqlEscaper ESCAPER = new MysqlEscaper(2);
    private static final char[] KEPT = {'%', '_'};

    public static String escape(String value) {
        return ESCAPER.escape(KEPT, value);
    }
}

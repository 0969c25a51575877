package sql;

import util.Escapes;

/** SQL text helpers. */
public class SqlStrings {
    /** The value as a quoted, escaped SQL string literal. */
    public static String quote(String value) {
        return "'" + Escapes.escape(value) + "'";
    }
}

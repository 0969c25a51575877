/*
 * Escapes text one character at a time in MySQL string style, with a mode chosen at construction.
 * Characters in the caller's table, and ASCII letters and digits, always pass through unchanged,
 * and every other character goes to the rule for the mode.
 */
package util.escape;

public class MysqlEscaper extends Escaper {
    /**
     * 0 is full backslash escaping, 1 doubles single quotes only, and 2 is like 0 but leaves low
     * surrogates bare; any other value makes escapeCharInContext return null.
     */
    private int mode;

    public MysqlEscaper(int mode) {
        this.mode = mode;
    }
    private String escapeSingleQuote(Character input) {
        if (input == '\'') { // 单引号转义为两个单引号
            return "''";
        }
        // Anything other than a single quote comes back unchanged, so in mode 1 "it's" becomes
        // "it''s".
        return input + "";
    }
    private String escapeMysqlChar(Character input) {
        if (input == '\0') {
            return "\\0";
        } else if (input == '\b') {
            return "\\b";
        } else if (input == '\n') {
            return "\\n";
        } else if (input == '\r') {
            return "\\r";
        } else if (input == '\t') {
            return "\\t";
        } else if (input == 26) {
            return "\\Z";
        } else if (input == '"') {
            return "\\\"";
        } else if (input == '%') {
            return "\\%";
        } else if (input == '\'') {
            return "\\'";
        } else if (input == '\\') {
            return "\\\\";
        } else if (input == '_') {
            return "\\_";
        } else {
            // Characters without a named escape just get a backslash prefix: a space becomes
            // backslash-space, so "a b" escapes to "a\ b".
            return "\\" + input;
        }
    }

    private String escapeMysqlCharWide(Character input) {
        if (input == '\0') {
            return "\\0";
        } else if (input == '\b') {
            return "\\b";
        } else if (input == '\n') {
            return "\\n";
        } else if (input == '\r') {
            return "\\r";
        } else if (input == '\t') {
            return "\\t";
        } else if (input == 26) {
            return "\\Z";
        } else if (input == '"') {
            return "\\\"";
        } else if (input == '%') {
            return "\\%";
        } else if (input == '\'') {
            return "\\'";
        } else if (input == '\\') {
            return "\\\\";
        } else if (input == '_') {
            return "\\_";
        } else if (input >= Character.MIN_LOW_SURROGATE && input <= Character.MAX_LOW_SURROGATE) {
            return input + "";
        } else {
            return "\\" + input;
        }
    }
    @Override
    public String escapeCharInContext(char[] table, Character input) {
        // The table check runs first, so a caller can exempt characters that would otherwise be
        // escaped, e.g. passing {' '} keeps spaces.
        if (containsChar(input, table)) {
            // table中的char不需要escape
            return input + "";
        }
        // Null marks ASCII letters and digits; every other char, non-ASCII included, reaches the
        // mode switch.
        if (lookupEscape(input) == null) {
            // 查找到是不需要转义的字符
            return input + "";
        }

        switch (mode) {
            case 0: {
                return escapeMysqlChar(input);
            }
            case 1: {
                return escapeSingleQuote(input);
            }
            case 2: {
                return escapeMysqlCharWide(input);
            }
        }
        return null;
    }


}

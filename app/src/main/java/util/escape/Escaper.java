package util.escape;

/**
 * Maps characters to escape codes through a 256-slot table of hex strings and runs per-character
 * escaping, leaving each replacement to subclasses.
 */
public abstract class Escaper {

    private static final String[] escapeTable = new String[256];

    public static String lookupEscape(char characher) {

        // Characters below 0xFF read the table, where ASCII letters and digits give null; 0xFF and
        // above always get a hex string, e.g. 'é' (0xE9) gives "e9" from the table.
        if (characher < 0xFF) {
            return escapeTable[(int) characher];
        } else {
            return toHexString(characher);
        }
    }

    public static boolean containsChar(char c, char[] table) {

        for (char tc : table) {
            if (c == tc) {
                return true;
            }
        }
        return false;
    }

    public abstract String escapeCharInContext(char[] table, Character input);

    /**
     * A null value throws. An empty value gives "".
     */
    public String escape(char[] table, String value) {
        // Each char is boxed and passed with the same table; a null result from
        // escapeCharInContext is appended as the text "null".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            String escape = escapeCharInContext(table, value.charAt(i));
            builder.append(escape);
        }
        return builder.toString();
    }

    public static String toHexString(char input) {
        return Integer.toHexString(input);
    }

    // digits and ASCII letters stay null (no escaping); every other char maps to its hex code
    static {
        // The bound 255 leaves slot 255 null, but lookupEscape never reads that slot because 0xFF
        // takes the hex branch.
        for (int i = 0; i < 255; i = (char) i, i++) {
            if (!(48 <= i && i <= 57 || 65 <= i && i <= 90 || 97 <= i && i <= 122)) {
                escapeTable[i] = toHexString((char) i).intern();
            }
        }
    }
}

package util;

/** Value helpers. */
public class Values {
    public static String asString(Object value) {
        return value == null ? null : value.toString();
    }
}

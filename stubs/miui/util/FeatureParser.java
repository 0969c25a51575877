// Stand-in for the MIUI framework's device feature table (host OS, not served): no feature is listed,
// so every lookup gives its default.
package miui.util;

public class FeatureParser {
    public static boolean getBoolean(String name, boolean defaultValue) {
        return defaultValue;
    }
}

// Stand-in for miuix's SystemProperties (no served package): reads the platform's hidden
// android.os.SystemProperties, the default when it is absent.
package miuix.core.util;

public class SystemProperties {
    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String def) {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, def);
            return value == null ? def : (String) value;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return def;
        }
    }
}

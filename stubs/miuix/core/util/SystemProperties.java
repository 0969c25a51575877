// Stand-in for miuix's SystemProperties (no served package): reads the platform's hidden
// android.os.SystemProperties through the app's own reader, the default when it is absent.
package miuix.core.util;

import app.util.SystemProps;

public class SystemProperties {
    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String def) {
        return SystemProps.get(key, def);
    }
}

// Stand-in for the phone's identifier service (a device service, not rebuilt): no such service
// answers here, so it is unsupported and DeviceUtils takes its own id.
package app.zalneza.util;

import android.content.Context;

public class IdentifierUtils {
    public static boolean isSupported() {
        return false;
    }

    public static String getId(Context context) {
        return null;
    }
}

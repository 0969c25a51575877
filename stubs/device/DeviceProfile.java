// Stand-in for the UI library's device profile (outside code, no served package): a pad is a device
// whose build characteristics name a tablet.
package device;

import miuix.core.util.SystemProperties;

public class DeviceProfile {
    public static boolean isPad() {
        return SystemProperties.get("ro.build.characteristics", "").contains("tablet");
    }
}

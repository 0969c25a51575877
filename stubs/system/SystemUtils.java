// Stand-in for the phone's common-lib status check (a system service, not rebuilt): no such
// service answers here, so the feature counts as enabled, as DeviceUtils does when it has none.
package system;

public class SystemUtils {
    public static boolean isFeatureEnabled() {
        return true;
    }
}

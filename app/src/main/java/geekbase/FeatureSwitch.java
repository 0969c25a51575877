package geekbase;

/**
 * The geek switch. While it is off the SDK is not initialised ({@code MelroTraManager}) and its
 * results are not dispatched ({@code GeekResultDispatcher}). The {@code sensorevent} handlers turn
 * it on while a daily quota allows the sensor or scan use, and off once the quota is used up.
 */
public class FeatureSwitch {
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }
}

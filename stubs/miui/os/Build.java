// Stand-in for the MIUI framework's build flags (host OS, not served): a stable build.
package miui.os;

public class Build extends android.os.Build {
    public static final boolean IS_ALPHA_BUILD = false;
    public static final boolean IS_DEVELOPMENT_VERSION = false;
}

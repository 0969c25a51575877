package resources;

/**
 * String ids: the names their callers use, each pointing at the app's R.
 */
public final class Strings {

    private Strings() {
    }

    public static final int loadFailedTip = R.string.loadFailedTip;
    public static final int loadingTip = R.string.loadingTip;
    public static final int noNetworkTip = R.string.noNetworkTip;
    public static final int toast_host_not_safe = R.string.toast_host_not_safe;
}

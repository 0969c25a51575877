package resources;

/**
 * Resource ids: the names their callers use, each pointing at the app's R.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int toast_no_network = R.string.toast_no_network;
}

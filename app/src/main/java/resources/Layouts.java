package resources;

/**
 * Layout ids: the names their callers use, each pointing at the app's R.
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int activity_webview = R.layout.activity_webview;
}

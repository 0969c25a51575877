package resources;

/**
 * View ids: the names their callers use, each pointing at the app's R.
 */
public final class Ids {

    private Ids() {
    }

    public static final int failedImage = R.id.failedImage;
    public static final int loadingProgress = R.id.loadingProgress;
    public static final int loadingText = R.id.loadingText;
    public static final int retryButton = R.id.retryButton;
}

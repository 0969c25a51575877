package resources;

/**
 * Dimension ids: the names their callers use, each pointing at the app's R.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int sizeSmall = R.dimen.web_loading_failed_padding_bottom;
}

package res;

/**
 * Dimension ids: the names their callers use, each pointing at the app's R.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int popupEdgeMargin = R.dimen.popupEdgeMargin;
    public static final int popupHeaderMarginTop = R.dimen.popupHeaderMarginTop;
}

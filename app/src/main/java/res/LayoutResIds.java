package res;

/**
 * String ids: the names their callers use, each pointing at the app's R.
 */
public final class LayoutResIds {

    private LayoutResIds() {
    }

    public static final int toastContent = R.string.toastContent;
}

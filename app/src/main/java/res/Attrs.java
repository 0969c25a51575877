package res;

/**
 * Attribute ids: the names their callers use, each pointing at the app's R.
 */
public final class Attrs {

    private Attrs() {
    }

    public static final int popupBackground = R.attr.popupBackground;
}

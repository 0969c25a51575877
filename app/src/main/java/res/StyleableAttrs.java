package res;

/**
 * Attribute ids for theme lookups: the names their callers use, each pointing at the app's R.
 */
public final class StyleableAttrs {

    private StyleableAttrs() {
    }

    public static final int theme = R.attr.theme;
    public static final int themeOverlay = R.attr.themeOverlay;
}

package resources;

/**
 * Colour ids: the names their callers use, each pointing at the app's R.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int textDark = R.color.textDark;
    public static final int textLight = R.color.textLight;
}

package resources;

/**
 * Colour ids: the names their callers use, each pointing at the app's R.
 */
public final class Colors {

    private Colors() {
    }

    public static final int bg_white = R.color.bg_white;
}

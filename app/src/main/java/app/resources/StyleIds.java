package app.resources;

/**
 * Style ids: the names their callers use, each pointing at the app's R.
 */
public final class StyleIds {

    private StyleIds() {
    }

    public static final int layoutMain = R.style.AlertDialog_Theme_DayNight;
}

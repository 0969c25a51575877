package app.resources;

/**
 * Colour ids: the names their callers use, each pointing at the app's R.
 */
public final class ColorRes2 {

    private ColorRes2() {
    }

    public static final int buttonTextColorDark = R.color.buttonTextColorDark;
    public static final int buttonTextColorLight = R.color.buttonTextColorLight;
    public static final int highlight = R.color.highlight;
    public static final int tab_selected_text = R.color.tab_selected_text;
    public static final int tab_selected_text_dark = R.color.tab_selected_text_dark;
    public static final int tab_unselected_text = R.color.tab_unselected_text;
    public static final int tab_unselected_text_dark = R.color.tab_unselected_text_dark;
    public static final int textColorDark = R.color.textColorDark;
    public static final int textColorLight = R.color.textColorLight;
    public static final int textHighlight = R.color.textHighlight;
    public static final int textNormal = R.color.textNormal;
    public static final int touchBackground = R.color.touchBackground;
}

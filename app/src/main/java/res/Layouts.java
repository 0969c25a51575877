package res;

/**
 * Layout ids: the names their callers use, each pointing at the app's R.
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int actionBar = R.layout.action_bar;
    public static final int layout_header_menstrual = R.layout.layout_header_menstrual;
    public static final int popupHeaderLayout = R.layout.popup_header_layout;
}

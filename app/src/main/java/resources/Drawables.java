package resources;

/**
 * Drawable ids: the names their callers use, each pointing at the app's R.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int loadFailedImageDark = R.drawable.load_failed_image_dark;
    public static final int loadFailedImageLight = R.drawable.load_failed_image_light;
    public static final int metro_first_item_icon = R.drawable.metro_first_item_icon;
    public static final int noNetworkImageDark = R.drawable.no_network_image_dark;
    public static final int noNetworkImageLight = R.drawable.no_network_image_light;
    public static final int retryButtonBackgroundDark = R.drawable.retry_button_background_dark;
    public static final int retryButtonBackgroundLight = R.drawable.retry_button_background_light;
}

package res;

/**
 * Colour ids: the names their callers use, each pointing at the app's R.
 */
public final class Colors {

    private Colors() {
    }

    public static final int health_app_authorized_text = R.color.health_app_authorized_text;
    public static final int health_app_unauthorized_text = R.color.health_app_unauthorized_text;
}

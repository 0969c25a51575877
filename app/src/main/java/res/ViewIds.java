package res;

/**
 * View ids: the names their callers use, each pointing at the app's R.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int menstrual_bind_app_view = R.id.menstrual_bind_app_view;
    public static final int menstrual_edit_action_view = R.id.menstrual_edit_action_view;
}

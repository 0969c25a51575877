package q8;

import com.xiaomi.zalneza.R;

/**
 * String ids: the names their callers use, each pointing at the app's R.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int LOCATION_PERMISSION_REASON = R.string.location_permission_reason;
    public static final int UPDATE_LATER = R.string.action_update_later;
    public static final int UPDATE_NOW = R.string.action_update_now;
    public static final int UPDATE_TITLE = R.string.update_title;
}

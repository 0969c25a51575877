package q8;

import com.xiaomi.zalneza.R;

/**
 * Menu ids: the names their callers use, each pointing at the app's R.
 */
public final class MenuRes {

    private MenuRes() {
    }

    public static final int RECOMMENDATION = R.menu.menu_recommendation;
}

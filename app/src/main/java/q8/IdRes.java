package q8;

import com.xiaomi.zalneza.R;

/**
 * View ids: the names their callers use, each pointing at the app's R.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int FRAGMENT_CONTAINER = R.id.container;
}

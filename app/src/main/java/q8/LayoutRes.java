package q8;

import com.xiaomi.zalneza.R;

/**
 * Layout ids: the names their callers use, each pointing at the app's R.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int MAIN = R.layout.activity_main;
}

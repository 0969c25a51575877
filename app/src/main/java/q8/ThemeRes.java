package q8;

import com.xiaomi.zalneza.R;

/**
 * Theme ids: the names their callers use, each pointing at the app's R.
 */
public final class ThemeRes {

    private ThemeRes() {
    }

    public static final int DIALOG = R.style.AlertDialog_ZalneZa_Update;
}

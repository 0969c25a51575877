// Stand-in for the miuix activity base (miuix, not served): AndroidX's AppCompatActivity, whose support
// action bar is handed out as the miuix ActionBar.
package miuix.appcompat.app;

import android.view.Menu;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    /** The activity's action bar, or null when its theme has none. */
    public ActionBar getAppCompatActionBar() {
        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    private boolean immersionMenuDisabled;

    /** Shows or hides the activity's options menu (the home screen hides it until consent). */
    public void setImmersionMenuEnabled(boolean enabled) {
        immersionMenuDisabled = !enabled;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return !immersionMenuDisabled && super.onPrepareOptionsMenu(menu);
    }
}

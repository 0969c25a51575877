// Stand-in for the miuix activity base (miuix, not served): AndroidX's AppCompatActivity, whose support
// action bar is handed out as the miuix ActionBar.
package miuix.appcompat.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    /** The activity's action bar, or null when its theme has none. */
    public ActionBar getAppCompatActionBar() {
        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}

// Stand-in for miuix's animation library (miuix, not served): touch feedback only, done with the
// framework's view properties and foreground colour.
package miuix.animation;

import android.view.View;

public class Folme {
    private Folme() {
    }

    /** The animation handle of the given view. */
    public static IFolme useAt(View view) {
        return new IFolme(view);
    }
}

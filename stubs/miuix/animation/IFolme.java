// Stand-in for miuix's animation handle (miuix, not served); see Folme.
package miuix.animation;

import android.view.View;

public class IFolme {
    private final View view;

    IFolme(View view) {
        this.view = view;
    }

    /** The view's touch style. */
    public ITouchStyle touch() {
        return new ITouchStyle(view);
    }
}

/*
 * Contract for a popup placed at an anchor view plus offsets, and dismissed.
 */
package app.popup;

import android.view.View;
import android.view.ViewGroup;

public interface PopupPositioner {
    void show(View anchor, ViewGroup parent,float offsetX,float offsetY);
    void reposition(View anchor, ViewGroup parent,float offsetX,float offsetY);

    void dismiss();
}

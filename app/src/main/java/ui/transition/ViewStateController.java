/*
 * Reads a view's visibility and alpha once, then lets callers switch each one between a requested
 * value and that stored original. The alpha and visibility switches are independent of each other.
 */
package ui.transition;

import android.view.View;

public class ViewStateController {
    private final View view;
    private boolean alphaEnabled;
    private float originalAlpha;
    private int originalVisibility;
    private boolean visible;

    /**
     * The snapshot is taken only here, so a later restore brings back these values and overwrites
     * any changes made to the view since then.
     */
    public ViewStateController(View view) {
        this.view = view;
        this.originalVisibility = view.getVisibility();
        this.originalAlpha = view.getAlpha();
    }

    public void applyAlpha(boolean enabled, float enabledAlpha) {

        this.alphaEnabled = enabled;
        if (this.alphaEnabled) {
            view.setAlpha(enabledAlpha);
        } else {
            view.setAlpha(originalAlpha);
        }
    }

    public void applyVisibility(boolean enabled, int enabledVisibility) {
        this.visible = enabled;
        if (this.visible) {
            view.setVisibility(enabledVisibility);
        } else {
            view.setVisibility(originalVisibility);
        }
    }
}

// Stand-in for miuix's touch style (miuix, not served): while a handled view is pressed it shows the
// set colour over its content and takes the set scale; the touch goes on to the view's own handling.
package miuix.animation;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

public class ITouchStyle {
    private final View target;
    private int backgroundColor;
    private float scale = 1f;

    ITouchStyle(View target) {
        this.target = target;
    }

    public ITouchStyle setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public ITouchStyle setScale(float scale) {
        this.scale = scale;
        return this;
    }

    /** Feedback on the style's view whenever the given view is touched. */
    public void handleTouchOf(View touched) {
        touched.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    target.setForeground(backgroundColor == 0 ? null : new ColorDrawable(backgroundColor));
                    target.setScaleX(scale);
                    target.setScaleY(scale);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    target.setForeground(null);
                    target.setScaleX(1f);
                    target.setScaleY(1f);
                    break;
                default:
                    break;
            }
            return false;
        });
    }
}

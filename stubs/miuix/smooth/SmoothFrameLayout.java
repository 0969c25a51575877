// Stand-in for the miuix rounded-corner frame (miuix, not served): a plain FrameLayout.
package miuix.smooth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmoothFrameLayout extends FrameLayout {
    public SmoothFrameLayout(Context context) {
        super(context);
    }

    public SmoothFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

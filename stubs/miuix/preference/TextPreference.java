// Stand-in for miuix's text preference (miuix, not served): AndroidX's Preference.
package miuix.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class TextPreference extends Preference {
    public TextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextPreference(Context context) {
        super(context);
    }
}

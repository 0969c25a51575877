/*
 * Reads the global animator duration scale from system settings, returning 1 when the setting is
 * absent or cannot be read as a float.
 */
package app.animation;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorScaleReader {
    public float getAnimatorDurationScale(@NonNull ContentResolver contentResolver) {
        return Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    }
}

/*
 * Helpers for tinting drawables: one builds a PorterDuff colour filter from a tint list for the
 * drawable's current state, and one sets a ripple's radius.
 */
package app.tint;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DrawableTintHelper {

    @Nullable
    public static PorterDuffColorFilter createTintFilter(@NonNull Drawable drawable, @Nullable ColorStateList tintList, @Nullable PorterDuff.Mode tintMode) {
        // Without both a tint list and a mode there is no filter, and callers get null.
        if (tintList == null || tintMode == null) return null;
        // The colour is taken for the drawable's current state, falling back to transparent when
        // no entry matches; the filter keeps that colour even after the state changes.
        final int color = tintList.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setRippleRadius(@Nullable RippleDrawable drawable, int radius) {
        drawable.setRadius(radius);
    }

}

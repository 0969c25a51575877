package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import res.StyleableAttrs;

/**
 * Builds contexts whose theme is a style's theme overlay, with the view's own theme layered on
 * top.
 */
public class ThemeOverlays {

    /**
     * Read by position: index 0 is android:theme and index 1 is the app theme attribute, so keep
     * this order.
     */
    private static final int[] THEME_ATTRS = new int[] {
            android.R.attr.theme,
            StyleableAttrs.theme
    };
    private static final int[] STYLE_ATTRS = new int[] {
            StyleableAttrs.themeOverlay
    };

    /**
     * Reads the theme set on the view through {@code android:theme} or the app's own theme attribute.
     *
     * @param context context used to inspect XML attributes
     * @param attrs view attributes
     * @return the {@code android:theme} resource if set, otherwise the app theme attribute's resource
     */
    @StyleRes
    private static int resolveThemeId(@NonNull Context context, AttributeSet attrs) {
        TypedArray themeAttrs = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int explicitTheme = themeAttrs.getResourceId(0, 0);
        int appTheme = themeAttrs.getResourceId(1, 0);
        themeAttrs.recycle();

        // A resource id of 0 means unset, so android:theme wins whenever both are given.
        return explicitTheme != 0 ? explicitTheme : appTheme;
    }

    @StyleRes
    private static int readStyleId(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        // The overlay comes from the XML attributes first, then defStyleAttr, then defStyleRes.
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int styleId = styleAttrs.getResourceId(0, 0);
        styleAttrs.recycle();
        return styleId;
    }

    /**
     * Wraps the context in the theme overlay given by the attributes or default style,
     * then re-applies the view's own theme on top of it.
     *
     * @param context context to wrap
     * @param attrs raw XML attributes
     * @param defStyleAttr default style attribute
     * @param defStyleRes default style resource
     * @return the wrapped context, or the given context if there is no overlay or it is already applied
     */
    @NonNull
    public static Context wrapWithStyle(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        int styleId = readStyleId(context, attrs, defStyleAttr, defStyleRes);
        // Avoids stacking a second wrapper for an overlay this context already carries.
        boolean alreadyApplied = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == styleId;

        if (styleId == 0 || alreadyApplied) {
            return context;
        }

        Context wrapped = new ContextThemeWrapper(context, styleId);
        // Read from the unwrapped context and forced on, so the view's own theme overrides the
        // overlay's values.
        int themeId = resolveThemeId(context, attrs);
        if (themeId != 0) {
            wrapped.getTheme().applyStyle(themeId, true);
        }
        return wrapped;
    }
}

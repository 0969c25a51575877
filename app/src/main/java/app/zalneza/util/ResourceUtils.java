package app.zalneza.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xiaomi.aireco.utils.ContextUtil;

/**
 * Reads strings, colors and drawables of the app's resources by id, through the application
 * context, so code without a context of its own can fill views and widgets.
 */
public class ResourceUtils {

    public static String getStringById(int id) {
        return ContextUtil.getContext().getString(id);
    }

    public static int getColorById(int id) {
        return ContextCompat.getColor(ContextUtil.getContext(), id);
    }

    public static Drawable getDrawableById(int id) {
        return ContextCompat.getDrawable(ContextUtil.getContext(), id);
    }
}

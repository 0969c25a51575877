package app.shadow;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Implemented by whatever owns a shadowed background. The host supplies the drawable, the padding
 * that leaves room for the shadow, and the on/off switch.
 */
public interface ShadowHost {

    /**
     * 设置Background。
     */
    void setBackgroundDrawable(@Nullable Drawable background);

    /**
     * 设置能够展现阴影的Padding值。
     *
     * @param left   left padding amount in pixels.
     * @param top    top padding amount in pixels.
     * @param right  right padding amount in pixels.
     * @param bottom bottom padding amount in pixels.
     */
    void setShadowPadding(int left, int top, int right, int bottom);

    /**
     * 是否绘制阴影。
     *
     * @return true if shadow enabled.
     */
    boolean isShadowEnabled();
}

/*
 * Replaces a color's alpha byte with alphaRatio × 255, rounded, keeping RGB; 0.5 gives 0x80.
 */
package com.xiaomi.aireco.utils;

public class ColorUtils {
    public static int setAlphaComponent(int color, float alphaRatio) {
        return (color & 0xFFFFFF) | (((int) (alphaRatio * 255.0F + 0.5F)) << 24);
    }
}

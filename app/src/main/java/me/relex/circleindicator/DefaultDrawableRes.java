/*
 * Holds the drawable resource id that IndicatorConfig uses as its default indicator drawable.
 */
package me.relex.circleindicator;

public final class DefaultDrawableRes {
    public static final int defaultDrawable;

    static {
        defaultDrawable = 2131232233;
    }
}

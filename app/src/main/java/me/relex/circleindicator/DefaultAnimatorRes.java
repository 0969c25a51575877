/*
 * Holds the animator resource id that IndicatorConfig uses as its default entry animator.
 */
package me.relex.circleindicator;

public final class DefaultAnimatorRes {
    public static final int defaultAnimator;

    static {
        defaultAnimator = 2130837531;
    }
}

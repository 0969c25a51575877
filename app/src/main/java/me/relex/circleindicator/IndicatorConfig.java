/*
 * Holds an indicator's layout, animator, drawable and gravity settings as package-private fields,
 * each with a starting value. Only code in this package can create or change it.
 */
package me.relex.circleindicator;

import android.view.Gravity;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

public class IndicatorConfig {
    int orientation = 0;
    int indicatorWidth = -1;
    int indicatorHeight = -1;
    int indicatorMargin = -1;
    @AnimatorRes
    int animatorIn = DefaultAnimatorRes.defaultAnimator;
    @AnimatorRes
    int animatorOut = 0;
    @DrawableRes
    int indicatorBackground = 0;
    @DrawableRes
    int indicatorDrawable = DefaultDrawableRes.defaultDrawable;
    int gravity = Gravity.CENTER;

    IndicatorConfig() {
    }
}

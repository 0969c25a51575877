package app.recommend3;

import com.xiaomi.zalneza.R;

/**
 * Colour ids: the names their callers use, each pointing at the app's R.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int buttonBg2x2 = R.color.buttonBg2x2;
    public static final int buttonBgDay = R.color.buttonBgDay;
    public static final int buttonBgNight = R.color.buttonBgNight;
    public static final int buttonText2x2 = R.color.buttonText2x2;
    public static final int highlight = R.color.highlight;
    public static final int hintTextDay = R.color.hintTextDay;
    public static final int hintTextLight = R.color.hintTextLight;
    public static final int itemBackgroundDark = R.color.itemBackgroundDark;
    public static final int itemBackgroundLight = R.color.itemBackgroundLight;
    public static final int labelTextLight = R.color.labelTextLight;
    public static final int primaryText = R.color.primaryText;
    public static final int primaryTextHighlight = R.color.primaryTextHighlight;
    public static final int reminderDoneTextDay = R.color.reminderDoneTextDay;
    public static final int reminderStateTextDay = R.color.reminderStateTextDay;
    public static final int secondaryText = R.color.secondaryText;
    public static final int secondaryTextDark = R.color.secondaryTextDark;
    public static final int secondaryTextHighlight = R.color.secondaryTextHighlight;
    public static final int subTitleBgNight = R.color.subTitleBgNight;
    public static final int subTitleColor = R.color.subTitleColor;
    public static final int subTitleColorDark = R.color.subTitleColorDark;
    public static final int subTitleDark = R.color.subTitleDark;
    public static final int subTitleLight = R.color.subTitleLight;
    public static final int subTitleTextDay = R.color.subTitleTextDay;
    public static final int textDark = R.color.textDark;
    public static final int textLight = R.color.textLight;
    public static final int textPrimaryDay = R.color.textPrimaryDay;
    public static final int textPrimaryNight = R.color.textPrimaryNight;
    public static final int textSecondaryDay = R.color.textSecondaryDay;
    public static final int textSecondaryNight = R.color.textSecondaryNight;
    public static final int titleColor = R.color.titleColor;
    public static final int titleColorDark = R.color.titleColorDark;
    public static final int titleDark = R.color.titleDark;
    public static final int titleLight = R.color.titleLight;
}

/*
 * Holds drawable ids for two widget sizes, string resource ids for the title and subtitle, and a
 * colour string. The title and subtitle are resolved to text through the application context on
 * each call rather than stored.
 */
package zalneza.card;

import com.xiaomi.aireco.utils.ContextUtil;

public class CardStyle {
    private int img2x2;
    private int img2x4;
    private int titleRes;
    private int subTitleRes;
    /**
     * A colour string in #AARRGGBB form, as passed by CardSelector; it has no getter, and only
     * toString shows it.
     */
    private String titleColor;

    public CardStyle(int img2x2, int img2x4, int title, int subTitle, String titleColor) {
        this.img2x2 = img2x2;
        this.img2x4 = img2x4;
        this.titleRes = title;
        this.subTitleRes = subTitle;
        this.titleColor = titleColor;
    }

    public int getImg2x2() {
        return img2x2;
    }

    public int getImg2x4() {
        return img2x4;
    }

    public String getSubTitle() {
        return ContextUtil.getContext().getResources().getString(subTitleRes);
    }

    public String getTitle() {
        return ContextUtil.getContext().getResources().getString(titleRes);
    }

    /**
     * Prints the raw resource ids rather than the resolved text, under the label "Default".
     */
    @Override
    public String toString() {
        return "Default{" +
                "img_2x2=" + img2x2 +
                ", img_2x4=" + img2x4 +
                ", title=" + titleRes +
                ", subTitle=" + subTitleRes +
                ", titleColor=" + titleColor +
                '}';
    }
}

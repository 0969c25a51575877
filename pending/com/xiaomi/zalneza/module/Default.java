/*
 * Holds resource ids for one default card: drawables for two card sizes, string ids for title and
 * subtitle, and a title color string.
 */
package com.xiaomi.zalneza.module;

import com.xiaomi.aireco.utils.ContextUtil;

public class Default {

    private int img_2x2;

    private int img_2x4;

    /**
     * Stores a string resource id, not the text; getTitle looks the text up on each call.
     */
    private int title;

    private int subTitle;

    private String titleColor;

    public Default(int img_2x2, int img_2x4, int title, int subTitle, String titleColor) {
        this.img_2x2 = img_2x2;
        this.img_2x4 = img_2x4;
        this.title = title;
        this.subTitle = subTitle;
        this.titleColor = titleColor;
    }

    public int getImg_2x2() {
        return img_2x2;
    }

    public int getImg_2x4() {
        return img_2x4;
    }

    /**
     * Resolves the string id through ContextUtil.getContext() each time, so a context must be
     * available by then, and the text follows the current resources.
     */
    public String getTitle() {
        return ContextUtil.getContext().getResources().getString(title);
    }

    public String getSubTitle() {
        return ContextUtil.getContext().getResources().getString(subTitle);
    }

    @Override
    public String toString() {
        // Prints the raw resource ids, not the resolved strings.
        return "Default{" +
                "img_2x2=" + img_2x2 +
                ", img_2x4=" + img_2x4 +
                ", title=" + title +
                ", subTitle=" + subTitle +
                ", titleColor=" + titleColor +
                '}';
    }
}

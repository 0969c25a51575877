/*
 * Holds one titled group of function entries for a list, with non-null defaults: an empty title,
 * an empty list and layout type 1. getItems returns the stored list itself, so any change to that
 * list changes this group. FunctionItemData is a plain mutable entry whose toString prints every
 * one of its fields.
 */
package com.xiaomi.zalneza.ui.adapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * FunctionListData
 */
public class FunctionListData {
    @NonNull private String title = "";
    @NonNull private List<FunctionItemData> items = new ArrayList<>();
    /**
     * Stays 1 until setLayoutType is called, and no value is ever rejected.
     */
    private int layoutType = 1;

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public List<FunctionItemData> getItems() {
        return items;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public void setItems(@NonNull List<FunctionItemData> items) {
        this.items = items;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * FunctionItemData
     */
    public static class FunctionItemData {
        public String title;
        public String subTitle;
        /**
         * Annotated as a drawable resource id and is 0 while unset.
         */
        @DrawableRes public int imageResId;
        public boolean enabled;
        public String featureKey;
        @Override
        @NonNull
        public String toString() {
            return "FunctionItemData{" +
                    "title='" + title + '\'' +
                    ", subTitle='" + subTitle + '\'' +
                    ", imageId=" + imageResId +
                    ", enable=" + enabled +
                    ", featureKey='" + featureKey + '\'' +
                    '}';
        }
    }
}

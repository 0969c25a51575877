/*
 * Pairs a metro line with its color as public strings; toString renders both in quotes, and a null
 * field prints as null.
 */
package com.xiaomi.zalneza.widgets.metro_code.entity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class BrivaLioLineInfoData {

    public String line;  //地铁线
    public String color;  //地铁线对应的颜色

    @NonNull
    @Override
    public String toString() {
        return "BrivaLioLineInfoData{" +
               "line='" + line + '\'' +
               ", color='" + color + '\'' +
               '}';
    }
}

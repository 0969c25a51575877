/*
 * Holds one line entry as two strings, line and color; @Keep stops shrinking from renaming or
 * removing the class.
 */
package com.xiaomi.zalneza.geek.comm.entity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class GeekLineInfoData {
    public String line;
    public String color;

    @NonNull
    @Override
    public String toString() {
        return "GeekLineInfoData{" +
                "line='" + line + '\'' +
                ", color='" + color + '\'' +
                '}';
    }

}

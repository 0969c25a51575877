/*
 * Plain bean pairing update content text with an int version code; it has only the implicit no-arg
 * constructor, so the fields start as null and 0 until set.
 */
package com.xiaomi.zalneza.soulmate.entity;

import androidx.annotation.Keep;

@Keep
public class ApkUpdateContentConfigData {

    private String apkUpdateContent;

    private int apkVersionCode;

    public String getApkUpdateContent() {
        return apkUpdateContent;
    }

    public int getApkVersionCode() {
        return apkVersionCode;
    }

    public void setApkUpdateContent(String apkUpdateContent) {
        this.apkUpdateContent = apkUpdateContent;
    }

    public void setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
    }

}

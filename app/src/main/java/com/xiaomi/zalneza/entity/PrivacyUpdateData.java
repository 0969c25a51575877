/*
 * Plain serializable record of a privacy policy update, holding its name, version, change log and
 * a Gson JSON translation object.
 */
package com.xiaomi.zalneza.entity;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;

import java.io.Serializable;

@Keep
public class PrivacyUpdateData implements Serializable {
    public static final String KEY_TRANSLATION_CN = "zh_CN";
    public String changeLog;
    public String policyName;
    public JsonObject translation;
    public String version;
}

/*
 * Wraps a Uri and reads four query parameters into strings once, during construction, so the
 * getters never return null: a missing or empty parameter becomes "". isValid then reports whether
 * the link carried either source marker.
 */
package com.xiaomi.aireco.function.home;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 解析从intent或deeplink来源的参数的信息
 */
public class HomePageUriData {

    private String fromInternal = "";

    private String fromExternal = "";

    private String jumpFeature = "";

    private String extraEventType = "";

    private final Uri uri;

    /**
     * A null uri fails inside parseUri, and an opaque uri such as mailto:x makes getQueryParameter
     * throw UnsupportedOperationException.
     */
    public HomePageUriData(Uri uri) {
        this.uri = uri;
        parseUri(uri);
    }

    /**
     * The locals shadow the fields. For ?from_internal=home&jump_feature= the result is
     * fromInternal "home" and jumpFeature "".
     */
    private void parseUri(Uri uri) {
        String fromInternal = uri.getQueryParameter("from_internal");
        String fromExternal = uri.getQueryParameter("from_external");
        String jumpFeature = uri.getQueryParameter("jump_feature");
        String extraEventType = uri.getQueryParameter("extra_event_type");
        this.fromInternal = TextUtils.isEmpty(fromInternal) ? "" : fromInternal;
        this.fromExternal = TextUtils.isEmpty(fromExternal) ? "" : fromExternal;
        this.jumpFeature = TextUtils.isEmpty(jumpFeature) ? "" : jumpFeature;
        this.extraEventType = TextUtils.isEmpty(extraEventType) ? "" : extraEventType;
    }

    public String getFromInternal() {
        return fromInternal;
    }

    public String getFromExternal() {
        return fromExternal;
    }

    public String getJumpFeature() {
        return jumpFeature;
    }

    public String getExtraEventType() {
        return extraEventType;
    }

    /**
     * Only the two source values count, so a link that sets just jump_feature is not valid.
     */
    public boolean isValid() {
        return (!TextUtils.isEmpty(fromExternal)) || (!TextUtils.isEmpty(fromInternal));
    }

    @Override
    public String toString() {
        return "HomePageUriData{" + "fromInternal='" + fromInternal + '\'' +
                ", fromExternal='" + fromExternal + '\'' +
                ", jumpFeature='" + jumpFeature + '\'' +
                ", extraEventType='" + extraEventType + '\'' +
                '}';
    }

}

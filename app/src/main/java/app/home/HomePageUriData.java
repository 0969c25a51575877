/*
 * Reads a home-page Uri's query parameters once, in the constructor, into string fields that are
 * never null and one boolean flag. Callers then use the getters without null checks, and
 * hasFromSource tells whether either source parameter was given.
 */
package app.home;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class HomePageUriData {
    @NonNull
    private String fromInternal = "";
    @NonNull
    private String fromExternal = "";
    @NonNull
    private String jumpFeature = "";
    @NonNull
    private String extraEventType = "";
    private boolean requestPermission;
    @NonNull
    private final Uri uri;

    public HomePageUriData(@NonNull Uri uri) {
        this.uri = uri;
        parseUri(uri);
    }

    private void parseUri(@NonNull Uri uri) {
        String fromInternal = uri.getQueryParameter("from_internal");
        String fromExternal = uri.getQueryParameter("from_external");
        String jumpFeature = uri.getQueryParameter("jump_feature");
        String extraEventType = uri.getQueryParameter("extra_event_type");
        // Android reads "false" or "0" as false and any other present value as true, so
        // "requestPermission=1" gives true; an absent parameter gives false.
        requestPermission = uri.getBooleanQueryParameter("requestPermission", false);

        this.fromInternal = TextUtils.isEmpty(fromInternal) ? "" : fromInternal;
        this.fromExternal = TextUtils.isEmpty(fromExternal) ? "" : fromExternal;
        this.jumpFeature = TextUtils.isEmpty(jumpFeature) ? "" : jumpFeature;
        this.extraEventType = TextUtils.isEmpty(extraEventType) ? "" : extraEventType;
    }

    @NonNull
    public String getExtraEventType() {
        return extraEventType;
    }

    @NonNull
    public String getFromExternal() {
        return fromExternal;
    }

    @NonNull
    public String getFromInternal() {
        return fromInternal;
    }

    @NonNull
    public String getJumpFeature() {
        return jumpFeature;
    }

    public boolean isRequestPermission() {
        return requestPermission;
    }

    /**
     * Example: "?from_internal=settings" returns true, while a Uri with neither source parameter
     * returns false.
     */
    public boolean hasFromSource() {
        return !TextUtils.isEmpty(fromExternal) || !TextUtils.isEmpty(fromInternal);
    }

    @Override
    public String toString() {
        return "HomePageUriData{" +
                "uri=" + uri +
                ", fromInternal='" + fromInternal + '\'' +
                ", fromExternal='" + fromExternal + '\'' +
                ", jumpFeature='" + jumpFeature + '\'' +
                ", extraEventType='" + extraEventType + '\'' +
                ", requestPermission=" + requestPermission +
                '}';
    }
}

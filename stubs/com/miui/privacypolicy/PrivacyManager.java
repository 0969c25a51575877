/*
 * Stand-in for the privacy-policy SDK (com.miui.privacypolicy), which no registry serves. Keeps the
 * members the app calls. There is no policy server: agreements and revocations are kept on the phone
 * (a SharedPreferences file per policy name), the agreed version is the time of the agreement, and an
 * update request answers with no update ("").
 */
package com.miui.privacypolicy;

import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyManager {
    private static final int RESULT_OK = 1;

    private static SharedPreferences store(Context context, String policyName) {
        return context.getSharedPreferences("privacy_policy_" + policyName, Context.MODE_PRIVATE);
    }

    public static int privacyAgree(Context context, String policyName, String deviceId) {
        store(context, policyName).edit().putString("agreed_version", String.valueOf(System.currentTimeMillis()))
                .putString("device_id", deviceId).apply();
        return RESULT_OK;
    }

    public static int privacyRevoke(Context context, String policyName, String deviceId) {
        store(context, policyName).edit().remove("agreed_version").putString("device_id", deviceId).apply();
        return RESULT_OK;
    }

    public static String getLastAgreedPrivacyVersion(Context context, String policyName) {
        return store(context, policyName).getString("agreed_version", "");
    }

    public static String requestPrivacyUpdate(Context context, String policyName, String deviceId, String region,
                                              String miuiVersion) {
        return "";
    }
}

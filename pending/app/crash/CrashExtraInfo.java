/*
 * Holds one static provider of extra crash data; getExtraJson passes the provider's map to j_2.c
 * and returns null when no provider is set or the result is null or empty.
 */
package app.crash;

import java.util.Map;

import org.json.JSONObject;

import xcrash.j_2;

public class CrashExtraInfo {
    private static ExtraDataSource provider;

    public static JSONObject getExtraJson() {
        if (provider != null) {
            JSONObject json = j_2.c(provider.getExtraData());
            return (json == null || json.length() == 0) ? null : json;
        } else {
            return null;
        }
    }

    public static void setProvider(ExtraDataSource source) {
        provider = source;
    }

    public interface ExtraDataSource{
        Map<String, Object> getExtraData();
    }
}

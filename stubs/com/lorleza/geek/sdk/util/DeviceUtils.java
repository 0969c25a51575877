/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.Log;

import com.lorleza.geek.sdk.data.NetworkIdentity;
import com.lorleza.geek.sdk.upload.GeekCore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the geek SDK's device and I/O helpers, which the tree does not hold: the members
 * the SDK's files call (compression, file and log writes, permissions, the SIM slot, the stored
 * city id, string resources).
 */
public final class DeviceUtils {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static Context getContext() {
        return GeekCore.getInstance().appContext;
    }

    /** The city id the SDK keeps in its preferences (GeekCore.cityId), 0 when none is set. */
    public static int getStoredInt() {
        return GeekCore.getInstance().cityId;
    }

    /** One id per process run. */
    public static String getSessionId() {
        return SESSION_ID;
    }

    /** A missing string resource reads the way StringResources answers for it. */
    public static String getString(Context context, int resId, Object[] args) {
        return StringResources.getFormattedString(context, resId, args);
    }

    public static String getDateString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date());
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String getStackString(Throwable throwable) {
        return "\n" + Log.getStackTraceString(throwable);
    }

    public static boolean hasLocationPermission(Context context) {
        return context != null
                && (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /** Slot of the SIM used for mobile data, or -1 when it cannot be told. */
    public static int getSimSlotIndex() {
        try {
            int subId = SubscriptionManager.getDefaultDataSubscriptionId();
            return SubscriptionManager.getSlotIndex(subId);
        } catch (Exception e) {
            return -1;
        }
    }

    /** True when the text contains one of the non-empty keywords. */
    public static boolean matchesAny(String text, List<String> keywords) {
        if (TextUtils.isEmpty(text) || keywords == null) {
            return false;
        }
        for (String keyword : keywords) {
            if (!TextUtils.isEmpty(keyword) && text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** True when one of the identities has this bssid (and this ssid, where it names one). */
    public static boolean containsBssid(String ssid, String bssid, List<NetworkIdentity> identities) {
        if (TextUtils.isEmpty(bssid) || identities == null) {
            return false;
        }
        for (NetworkIdentity identity : identities) {
            if (identity != null && bssid.equalsIgnoreCase(identity.bssid)
                    && (TextUtils.isEmpty(identity.ssid) || identity.ssid.equals(ssid))) {
                return true;
            }
        }
        return false;
    }

    /** XORs the text with the key, byte by byte; an empty key gives "". */
    public static String xorEncode(String text, String key) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return "";
        }
        byte[] in = text.getBytes();
        byte[] keyBytes = key.getBytes();
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) (in[i] ^ keyBytes[i % keyBytes.length]);
        }
        return new String(out);
    }

    /** GZIP; null on failure. */
    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (Exception e) {
            return null;
        }
        return out.toByteArray();
    }

    /** Reverses compress; null on failure. */
    public static byte[] decompress(byte[] data) {
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return readAllBytes(gzip);
        } catch (Exception e) {
            return null;
        }
    }

    /** Null on failure. */
    public static byte[] readAllBytes(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /** Appends the text to the named file in the SDK's cache folder; an empty name writes nothing. */
    public static void writeLog(String content, String fileName) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(fileName)) {
            return;
        }
        String dir = FileCache.getCacheDirPath();
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        FileWriter writer = null;
        try {
            new File(dir).mkdirs();
            writer = new FileWriter(dir + fileName, true);
            writer.write(content);
            writer.write("\n");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(writer);
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}

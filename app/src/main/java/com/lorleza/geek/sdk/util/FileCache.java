/*
 * Stores and reads SDK data as files under a named subdirectory of the app cache, with the
 * directory resolved by getCacheDirPath from GeekCore's app context. Two formats are used.
 * appendEncodedLine adds records encoded with CryptoUtil.encodeXor, each ending in '#', which
 * readJsonFile later splits, parses and deletes in one go. writeEncodedFile and readEncodedFile
 * store a single blob through CryptoUtil.encryptDerived and decryptDerived. Typed filenames end in
 * '_' plus a version number, which deleteExpiredFiles parses to purge stale files together with
 * their GeekDao rows and per-version manager state.
 */
package com.lorleza.geek.sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.upload.AdaptiveWifiManager;
import com.lorleza.geek.sdk.upload.ConfigLoader2;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.upload.GeoFenceManager2;
import com.lorleza.geek.sdk.data.sync.BssidSyncManager;
import com.lorleza.geek.sdk.data.sync.WifiSyncManager;
import com.lorleza.geek.sdk.database.GeekDao;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Encoded file cache kept in the app's cache directory.
 */
public final class FileCache {

    /**
     * Reads every '#'-terminated record written by appendEncodedLine to this file, decodes each
     * with CryptoUtil.decodeXor and returns them as one array; a missing or empty file gives null.
     */
    public static JSONArray readJsonFile(String filename) {
        JSONArray data;
        try {
            String content = readFileContent(filename);
            if (!TextUtils.isEmpty(content)) {
                String[] parts = content.split("#");
                data = new JSONArray();
                for (String part : parts) {
                    if (!TextUtils.isEmpty(part)) {
                        String decoded = CryptoUtil.decodeXor(part);
                        // Records in the one file with this name are parsed as JSON arrays, and
                        // records in any other file as objects, so the caller must know which
                        // shape it gets back.
                        data.put(filename.equals("sd3436434311463432514046453325132")
                                ? new JSONArray(decoded) : new JSONObject(decoded));
                    }
                }
                // Deletion only happens after every record parses, so a successful read consumes
                // the file and a second call returns null. A parse error returns null and leaves
                // the file in place.
                deleteFile(filename);
                return data;
            }
            data = null;
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }

    /**
     * Any failure is printed and swallowed, so the caller cannot tell whether the record was
     * written.
     */
    public static void appendEncodedLine(String data, String filename) {
        FileWriter writer = null;
        try {
            data = CryptoUtil.encodeXor(data);
            String cacheDir = getCacheDirPath();
            File dir = new File(cacheDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The true flag appends rather than overwrites, and the trailing '#' is the separator
            // readJsonFile splits on.
            writer = new FileWriter(cacheDir + filename, true);
            writer.write(data + "#");
            writer.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            DeviceUtils.closeQuietly(new Closeable[]{writer});
        }
    }

    public static boolean isFileFresh(String filename, long expiryMillis) {
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        try {
            File file = new File(getCacheDirPath() + filename);
            // Fresh means present and modified less than expiryMillis ago: with 3600000, a file
            // written 30 minutes earlier is fresh and one written two hours earlier is not.
            return file.exists() && System.currentTimeMillis() - file.lastModified() < expiryMillis;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the names of cache files containing "fp_", or an empty list when the directory is
     * missing, empty or throws while listing; the result is never null.
     */
    public static List<String> listFingerprintFiles() {
        List<String> fileNames = new ArrayList<>();
        try {
            String cacheDir = getCacheDirPath();
            File dir = new File(cacheDir);
            if (dir.exists()) {
                String[] files = dir.list();
                if (files.length > 0) {
                    for (String filePath : files) {
                        if (!TextUtils.isEmpty(filePath)) {
                            String name = new File(filePath).getName();
                            if (name.contains("fp_")) {
                                fileNames.add(name);
                            }
                        }
                    }
                } else {
                    AppLogger.logResource(R.string.geek_sdk_log_349);
                }
            } else {
                AppLogger.logResource(R.string.geek_sdk_log_264);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return fileNames;
    }

    /**
     * Each typed name is a prefix plus '_' and the type number, so getWifiFileName(3) ends in
     * "_3"; deleteExpiredFiles splits on '_' to read that number back as a version.
     */
    public static String getSensorFileName(int type) {
        return "sd3343362323439365404336_" + type;
    }

    public static String getFingerprintFileName(int type) {
        return "sd32472323439365404336_" + type;
    }

    public static String getWifiFileName(int type) {
        return "sd343643432323439365404336_" + type;
    }

    public static String getCellFileName(int type) {
        return "sd37364534363034323439363037404336_" + type;
    }

    public static boolean fileExists(String filename) {
        // Without this check, an empty name would resolve to the cache directory itself and report
        // true.
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        try {
            String cacheDir = getCacheDirPath();
            return new File(cacheDir + filename).exists();
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    /** Deletes cached files of other versions older than the retention period, with their stored data. */
    public static void deleteExpiredFiles() {
        try {
            File dir = new File(getCacheDirPath());
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    long now = System.currentTimeMillis();
                    // The long literal keeps the multiplication in long arithmetic; 7 retention
                    // days gives 604800000 ms.
                    long maxAge = ConfigStore.retentionDays * 86400000L;
                    // Files of the currently loaded version are kept however old they are.
                    int currentVersion = AdaptiveWifiManager.getInstance().loadVersion();
                    for (File file : files) {
                        if (file != null) {
                            String name = file.getName();
                            // Only names containing one of these four prefixes are examined; any
                            // other file in the directory is left alone.
                            if (!TextUtils.isEmpty(name) && (name.contains("sd32472323439365404336") || name.contains("sd37364534363034323439363037404336") || name.contains("sd343643432323439365404336") || name.contains("sd3343362323439365404336"))) {
                                String[] parts = name.split("_");
                                if (parts != null && parts.length > 0) {
                                    // A name without a numeric part after the first '_' throws
                                    // into the outer catch, which ends the sweep for all remaining
                                    // files.
                                    Integer ver = Integer.valueOf(parts[1]);
                                    // With current version 5 and 7 retention days, a file ending
                                    // "_4" last modified ten days ago is purged, while one ending
                                    // "_5" is kept.
                                    if (currentVersion != ver.intValue() && now - file.lastModified() > maxAge) {
                                        // Each kind first clears its per-version state in its
                                        // manager and in both GeekDao tables, and only then is the
                                        // file deleted below.
                                        if (name.contains("sd32472323439365404336")) {
                                            AdaptiveWifiManager.getInstance().resetVersion(ver.intValue());
                                            AdaptiveWifiManager.getInstance().clearLevel(ver.intValue());
                                            GeekDao.deleteTypeA(ver.intValue());
                                            GeekDao.deleteFingerprintSecondary(ver.intValue());
                                        } else if (name.contains("sd37364534363034323439363037404336")) {
                                            GeoFenceManager2.clearVersion(ver.intValue());
                                            GeoFenceManager2.clearSharedPreferences(ver.intValue());
                                            GeekDao.deleteCellPrimary(ver.intValue());
                                            GeekDao.deleteCellSecondary(ver.intValue());
                                        } else if (name.contains("sd343643432323439365404336")) {
                                            ConfigLoader2.getInstance().clearEntries(ver.intValue());
                                            ConfigLoader2.getInstance().resetValue(ver.intValue());
                                            GeekDao.deleteWifiPrimary(ver.intValue());
                                            GeekDao.deleteWifiSecondary(ver.intValue());
                                        } else if (name.contains("sd3343362323439365404336")) {
                                            BssidSyncManager.deleteVersion(ver);
                                            BssidSyncManager.clearVersion(ver);
                                            GeekDao.deleteSensorPrimary(ver.intValue());
                                            GeekDao.deleteSensorSecondary(ver.intValue());
                                        } else if (name.contains("sd3336323446452323439365404336")) {
                                            WifiSyncManager.deleteVersion(ver);
                                            WifiSyncManager.clearVersion(ver);
                                            GeekDao.deleteSyncPrimary(ver.intValue());
                                            GeekDao.deleteSyncSecondary(ver.intValue());
                                        }
                                        // The delete result is ignored; a file that remains is
                                        // matched again by the next sweep.
                                        file.delete();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Joins the file's lines without separators and decrypts the whole text with
     * CryptoUtil.decryptDerived, the counterpart of writeEncodedFile. A missing file is logged
     * and, like any failure, gives an empty string.
     */
    public static String readEncodedFile(String filename) {
        BufferedReader reader = null;
        try {
            File file = new File(getCacheDirPath() + filename);
            if (file.exists()) {
                reader = new BufferedReader(new FileReader(file));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
                return CryptoUtil.decryptDerived(sb.toString());
            }
            AppLogger.logFormattedResource(R.string.geek_sdk_log_263, filename);
            return "";
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        } finally {
            DeviceUtils.closeQuietly(new Closeable[]{reader});
        }
    }

    /**
     * Returns the raw text with no decoding; readJsonFile decodes it record by record instead.
     */
    public static String readFileContent(String filename) {
        return readFile(getCacheDirPath() + filename);
    }

    /**
     * Unlike readEncodedFile, a failure here yields null rather than an empty string, and only
     * Exception is caught.
     */
    public static String decodeContent(String data) {
        try {
            return CryptoUtil.decryptDerived(data);
        } catch (Exception e) {
            AppLogger.logFormattedResource(R.string.geek_sdk_log_784, Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Without an app context in GeekCore the result is empty, so the paths built by the other
     * methods reduce to the bare filename.
     */
    public static String getCacheDirPath() {
        Context ctx = GeekCore.getInstance().appContext;
        if (ctx == null) {
            return "";
        }
        // The trailing separator lets callers append a filename directly.
        String cacheDir = ctx.getCacheDir() + File.separator + ObfuscatedStrings.cacheDirName + File.separator;
        return cacheDir;
    }

    /**
     * Returns true only when the file existed and File.delete succeeded; a missing file returns
     * false without logging.
     */
    public static boolean deleteFile(String filename) {
        try {
            File file = new File(getCacheDirPath() + filename);
            if (file.exists()) {
                AppLogger.logFormattedResource(R.string.geek_sdk_log_785, filename);
                return file.delete();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

    /**
     * Replaces the whole file with the data encrypted by CryptoUtil.encryptDerived, where
     * appendEncodedLine adds to it instead. Returns false if any step throws, and the writer is
     * closed on both paths.
     */
    public static boolean writeEncodedFile(String filename, String data) {
        FileWriter writer = null;
        try {
            data = CryptoUtil.encryptDerived(data);
            String cacheDir = getCacheDirPath();
            File dir = new File(cacheDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            writer = new FileWriter(cacheDir + filename);
            writer.write(data);
            writer.flush();
        } catch (Throwable th) {
            DeviceUtils.closeQuietly(new Closeable[]{writer});
            return false;
        }
        DeviceUtils.closeQuietly(new Closeable[]{writer});
        return true;
    }

    /**
     * Concatenates the lines with their terminators dropped, so text written without newlines
     * comes back unchanged. A missing file or an error is logged and gives an empty string, never
     * null.
     */
    private static String readFile(String filePath) {
        BufferedReader reader = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                reader = new BufferedReader(new FileReader(file));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String data = reader.readLine();
                    if (data == null) {
                        break;
                    }
                    sb.append(data);
                }
                return sb.toString();
            }
            SdkLogger.logFormattedResource(R.string.geek_sdk_log_783, new Object[]{filePath});
            return "";
        } catch (Throwable e) {
            AppLogger.logFormattedResource(R.string.geek_sdk_log_782, Log.getStackTraceString(e));
            return "";
        } finally {
            DeviceUtils.closeQuietly(new Closeable[]{reader});
        }
    }
}

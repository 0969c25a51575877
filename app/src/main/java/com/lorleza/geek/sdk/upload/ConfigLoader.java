/*
 * Reads a JSON object from a file packaged in the app's assets. loadAdaptiveConfig and
 * loadDefaultConfig each pass a constant file name to the same reader. The reader takes an Android
 * context from GeekCore, checks the root asset listing for the name, then reads all bytes and
 * parses them. It returns null when the context is missing, the file is absent, the content is
 * empty, or any error occurs. The singleton instance holds no state and the static loaders do not
 * need it.
 */
package com.lorleza.geek.sdk.upload;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.util.DeviceUtils;

import java.io.InputStream;

import org.json.JSONObject;

public class ConfigLoader {
    private static volatile ConfigLoader instance;

    public static ConfigLoader getInstance() {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader();
                }
            }
        }
        return instance;
    }

    private static JSONObject readJsonAsset(String assetName) {
        // Uses the application context by default and switches to the UI context only for that one
        // asset channel value. Either context may be null, which ends the read with null.
        Context context = GeekCore.getInstance().appContext;
        if ("xiaomiaireco".equals(ObfuscatedStrings.assetChannel)) {
            context = GeekCore.getInstance().uiContext;
        }
        if (context == null) return null;
        InputStream stream = null;

        try {
            // Checking the listing first lets a missing file return null without going through the
            // exception from open.
            if (assetExists(context.getAssets(), assetName)) {
                stream = context.getAssets().open(assetName);
                byte[] bytes = DeviceUtils.readAllBytes(stream);
                if (bytes != null) {
                    // Bytes are decoded with the platform default charset.
                    String content = new String(bytes);
                    if (!TextUtils.isEmpty(content)) {
                        return new JSONObject(content);
                    }
                }
            }

            // Reached when the asset is missing or its content is null or empty; the method then
            // returns null either way.
            if (stream == null) return null;
        } catch (Throwable e) {
            // Read and JSON parse failures are printed and swallowed, so callers only ever see
            // null.
            e.printStackTrace();
        } finally {
            try {
                // Closes the stream on every path, including after a successful return.
                if (stream != null) stream.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static boolean assetExists(AssetManager manager, String fileName) {
        try {
            // Lists only the top-level asset folder, so a name containing a subfolder path never
            // matches. The wanted name is trimmed, but the listed names are not.
            String[] files = manager.list("");
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].equals(fileName.trim())) return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static JSONObject loadAdaptiveConfig() {
        return readJsonAsset(ObfuscatedStrings.adaptiveConfigFile);
    }

    public static JSONObject loadDefaultConfig() {
        return readJsonAsset(ObfuscatedStrings.defaultConfigFile);
    }

    public static synchronized void release() {
        if (instance != null) {
            instance = null;
        }
    }
}

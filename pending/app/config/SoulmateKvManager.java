/*
 * Holds one SoulmateLocalKVStore behind a lazily created singleton and offers a lookup that never
 * returns null.
 */
package app.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;
import app.util.Logger;

/**
 * Singleton read-only view of SoulmateLocalKVStore.
 */
public class SoulmateKvManager {

    private static final String TAG = "SoulmateKvManager";

    @NonNull
    private final SoulmateLocalKVStore kvStorage = new SoulmateLocalKVStore();

    @NonNull
    public String get(@NonNull String key) {
        String result = kvStorage.get(key);
        // TextUtils.isEmpty covers both null and "", so a missing key and a stored empty value
        // both come back as "" and cannot be told apart.
        if (TextUtils.isEmpty(result)) {
            Logger.debug(TAG, "get failed result is empty");
            return "";
        }
        return result;
    }

    private SoulmateKvManager() {

    }

    private static class Holder {
        private static final SoulmateKvManager instance = new SoulmateKvManager();
    }

    public static SoulmateKvManager getInstance() {
        return Holder.instance;
    }

}

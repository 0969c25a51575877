/*
 * Holds a single process-wide instance, created lazily on the first getInstance call.
 */
package com.xiaomi.zalneza.storage;

import app.zalneza.util.CtaUtil;
import com.xiaomi.zalneza.utils.DataStoreUtils;

import java.util.HashMap;
import java.util.Map;

public class ZalneZaModuleManager {

    private Map<String, Map<String, Boolean>> abilityEnableMap = new HashMap<>();

    /**
     * The holder class is initialised only when getInstance first reads INSTANCE, and the JVM does
     * that once.
     */
    private static class SingletonHolder {
        private static ZalneZaModuleManager INSTANCE = new ZalneZaModuleManager();
    }

    private ZalneZaModuleManager() {}

    public static ZalneZaModuleManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void loadFeatureEnables() {
    }

    /**
     * Returns true only when CtaUtil reports that CTA is not needed.
     */
    public boolean isZalnezaEnable() {
        if (!CtaUtil.isCtaNeeded()) {
            return true;
        }
        return false;
    }

    public void setPersonalizedEnable(boolean isPersonalized) {
        // Stores the flag under the key "is_personalized".
        DataStoreUtils.INSTANCE.putData("is_personalized", isPersonalized);
    }

}

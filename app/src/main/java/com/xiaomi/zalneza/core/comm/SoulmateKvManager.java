/*
 * Reads string values by key from one SoulmateLocalKVStore held by a lazily created process-wide
 * singleton. Any null or empty result is replaced with an empty string and logged, so callers
 * never get null back.
 */
package com.xiaomi.zalneza.core.comm;

import android.text.TextUtils;

import com.xiaomi.zalneza.storage.SoulmateLocalKVStore;
import app.util.Logger;

public class SoulmateKvManager {
    private final SoulmateLocalKVStore kvStore = new SoulmateLocalKVStore();

    private static class SingletonHolder {
        private static final SoulmateKvManager INSTANCE = new SoulmateKvManager();
    }

    private SoulmateKvManager (){

    }

    public static SoulmateKvManager getInstance(){
        return SoulmateKvManager.SingletonHolder.INSTANCE;
    }

    public String get(String key){
        String result = kvStore.get(key);
        // TextUtils.isEmpty is true for both null and "", so a missing key and a stored empty
        // value return the same result.
        if(TextUtils.isEmpty(result)){
            result = "";
            Logger.info("SoulmateKvManager","get failed result is empty");
        }
        return result;
    }



}

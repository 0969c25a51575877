/*
 * Abstract base whose only member is a logging tag, "ZalneZaEngine_CommonKVDao".
 */
package com.xiaomi.zalneza.storage;

public abstract class CommonKVDao {
    public final static String TAG = "ZalneZaEngine_" + CommonKVDao.class.getSimpleName();
}

/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.util.DeviceUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the geek SDK's cell value lookup, which the tree does not hold. fetchValue gives
 * the value stored for a cell id (the poi it places), "" when none; answers are cached per data
 * version (the city id) until FileCache drops that version.
 */
public final class ConfigLoader2 {
    private static volatile ConfigLoader2 instance;

    private final Map<String, String> values = new ConcurrentHashMap<>();
    private volatile int version = -1;

    public static ConfigLoader2 getInstance() {
        if (instance == null) {
            synchronized (ConfigLoader2.class) {
                if (instance == null) {
                    instance = new ConfigLoader2();
                }
            }
        }
        return instance;
    }

    static synchronized void release() {
        instance = null;
    }

    public static String fetchValue(String cellId) {
        ConfigLoader2 loader = getInstance();
        int current = DeviceUtils.getStoredInt();
        if (loader.version != current) {
            loader.values.clear();
            loader.version = current;
        }
        if (cellId == null) {
            return "";
        }
        String value = loader.values.get(cellId);
        if (value == null) {
            value = GeekDao.queryCellValue(cellId);
            value = value == null ? "" : value;
            loader.values.put(cellId, value);
        }
        return value;
    }

    public void clearEntries(int dataVersion) {
        if (version == dataVersion) {
            values.clear();
        }
    }

    public void resetValue(int dataVersion) {
        if (version == dataVersion) {
            version = -1;
        }
    }
}

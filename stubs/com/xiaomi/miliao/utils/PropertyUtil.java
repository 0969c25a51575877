/*
 * Stand-in for the miliao utils library's PropertyUtil (com.xiaomi.miliao), which no registry
 * serves: settings read from the JVM's system properties.
 */
package com.xiaomi.miliao.utils;

public class PropertyUtil {
    public int getPropertyInt(String key, int defaultValue) {
        return Integer.getInteger(key, defaultValue);
    }
}

package com.xiaomi.zalneza.utils;

import java.util.UUID;

/**
 * 随机工具类
 *
 */
public class RandomUtils {
    public static String getUuid() {
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        // Gives a 32-character hex string, the 36-character UUID with its four hyphens removed.
        return str.replace("-", "");
    }
}

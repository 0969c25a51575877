/*
 * Generates a random UUID and strips its hyphens, giving 32 hex characters.
 */
package com.xiaomi.zalneza.utils;

import java.util.UUID;

/**
 * 随机工具类
 *
 */
public class RandomUtils {
    public static String getUuid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString().replace("-", "");
    }
}

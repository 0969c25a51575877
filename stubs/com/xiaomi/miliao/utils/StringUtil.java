/*
 * Stand-in for the miliao utils library's StringUtil (com.xiaomi.miliao), which no registry serves:
 * the stable hash that shards a table by a text key (CRC32 of the key's UTF-8 bytes).
 */
package com.xiaomi.miliao.utils;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class StringUtil {
    public static long getDbStringHash(String key) {
        CRC32 crc = new CRC32();
        crc.update(key.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }
}

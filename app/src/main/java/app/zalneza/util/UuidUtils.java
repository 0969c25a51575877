/*
 * Returns a random version-4 UUID as 32 hex characters by removing its four hyphens.
 */
package app.zalneza.util;

import java.util.UUID;

/**
 * Uuid工具类
 */
public class UuidUtils {

    /**
     * 生成去掉中划线的随机UUID
     */
    public static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        // 移除 UUID 中的中划线
        String uuidString = uuid.toString().replace("-", "");
        return uuidString;
    }
}

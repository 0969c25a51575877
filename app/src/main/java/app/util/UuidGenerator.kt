package app.util

import java.util.UUID

/**
 * 提供随机 UUID 生成能力。
 */
object UuidGenerator {

    /** 生成不含连字符的 UUID 字符串。 */
    fun randomId(): String {
        // Removing the four hyphens leaves 32 hex characters, for example
        // "1b4e28ba2fa111d2883f0016d3cca427".
        return UUID.randomUUID().toString().replace("-", "")
    }
}

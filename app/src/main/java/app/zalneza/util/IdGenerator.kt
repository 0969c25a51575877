/*
 * Produces a random UUID as 32 hex characters, with its four hyphens removed.
 */
package app.zalneza.util

import java.util.UUID

object IdGenerator {
    @JvmStatic
    fun generateId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}

package configapi

/**
 * Gives the Authorization value of the config server's requests.
 */
interface TokenGetterApi {
    fun getId(fromCache: Boolean): String
}

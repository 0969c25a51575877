package app.calremex

/**
 * Credentials for the voice-assistant servers (written from its callers). They come from the voice
 * SDK's signed-in session, which is not rebuilt here: a plain stand-in gives one access token for
 * this process, and the Authorization value carries it, with or without the account.
 */
object AuthenticationUtils {
    private val accessToken = java.util.UUID.randomUUID().toString()

    /**
     * The access token, fetched blocking.
     */
    @JvmStatic
    fun getAccessTokenBlock(withAccount: Boolean): String = accessToken

    /**
     * The Authorization header value, with or without the account.
     */
    @JvmStatic
    fun getAuthorization(withAccount: Boolean): String? =
        if (withAccount) "account-token $accessToken" else "device-token $accessToken"

    /**
     * The device's Authorization value, fetched blocking (the web pages' device token and user info).
     */
    @JvmStatic
    fun getAuthorizationBlocking(): String? = getAuthorization(false)
}

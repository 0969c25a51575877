package app.calremex

/**
 * Credentials for the voice-assistant servers (written from its callers). They come from the voice
 * SDK's signed-in session, which this build does not hold: there is no token, and requests go out
 * without credentials (the auth interceptor then sends no Authorization header).
 */
object AuthenticationUtils {

    /**
     * The access token, fetched blocking; empty without a session.
     */
    @JvmStatic
    fun getAccessTokenBlock(withAccount: Boolean): String = ""

    /**
     * The Authorization header value, with or without the account; null without a session.
     */
    @JvmStatic
    fun getAuthorization(withAccount: Boolean): String? = null
}

package http2

import java.io.IOException

/**
 * The error code is kept as a field so callers can branch on it without parsing the message.
 */
class StreamResetException(@JvmField val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")

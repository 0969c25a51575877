/*
 * An IOException holding the HTTP/2 ErrorCode of a reset stream; the code also appears in its
 * message.
 */
package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamResetException(@JvmField val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")

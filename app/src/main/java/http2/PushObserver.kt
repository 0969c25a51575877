package http2

import okio.BufferedSource as d_2
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header

/** Receives the frames of server-pushed streams. */
interface PushObserver {
    /**
     * Request headers of a pushed stream.
     * Returns true to cancel this pushed stream.
     */
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Response headers of a pushed stream.
     * Returns true to cancel this pushed stream.
     */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    /**
     * A chunk of data of a pushed stream. The implementation must read `byteCount` bytes from
     * `source` or skip them.
     *
     * Returns true to cancel this pushed stream.
     */
    fun onData(streamId: Int, source: d_2, byteCount: Int, inFinished: Boolean): Boolean

    /**
     * Indicates that the pushed stream was reset.
     */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    /**
     * CANCEL refuses each pushed stream at its first callback by returning true, and its reset
     * handler does nothing.
     */
    companion object {
        /** Cancels every pushed stream and skips its data. */
        @JvmField
        val CANCEL: PushObserver = object : PushObserver {
            override fun onRequest(
                streamId: Int,
                requestHeaders: List<Header>,
            ): Boolean {
                return true
            }

            override fun onHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                inFinished: Boolean,
            ): Boolean {
                return true
            }

            override fun onData(
                streamId: Int,
                source: d_2,
                byteCount: Int,
                inFinished: Boolean,
            ): Boolean {
                // Skipping still consumes all byteCount bytes, as the contract of onData requires,
                // even though the stream is being cancelled.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) {}
        }
    }
}

package bytestring.io

import java.io.Closeable
import okio.Buffer
import okio.Timeout
import java.io.Flushable

/**
 * Receives a stream of bytes.
 */
interface BufferSink : Closeable, Flushable {
    /** Removes `byteCount` bytes from `source` and appends them to this sink. */
    fun write(source: Buffer, byteCount: Long)

    /** Closes this sink. */
    override fun close()

    /** Writes any buffered bytes to the downstream sink. */
    override fun flush()

    /** Returns the timeout used by this sink. */
    fun timeout(): Timeout
}

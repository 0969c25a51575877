package bytestring.io

import java.io.Closeable
import okio.Buffer
import okio.Timeout
import java.io.IOException

/**
 * Supplies a stream of bytes.
 */
interface BufferSource : Closeable {

    /**
     * Reads up to `byteCount` bytes from this source into `sink` and returns a count of bytes.
     */
    fun read(sink: Buffer, byteCount: Long): Long

    /** Closes this source. */
    @Throws(IOException::class)
    override fun close()

    /** Returns the timeout for this source. */
    fun timeout(): Timeout
}

package bytestring.io

import java.nio.channels.WritableByteChannel
import okio.Buffer
import okio.ByteString
import okio.Source

/**
 * A sink that keeps a buffer internally so that callers can do small writes.
 */
interface BufferedSink : BufferSink, WritableByteChannel {
  /**
   * Writes return a BufferedSink so calls can be chained. Extending WritableByteChannel lets NIO
   * channel code use it.
   */
  fun emit(): BufferedSink

  fun writeUtf8(string: String): BufferedSink

  fun writeDecimalLong(v: Long): BufferedSink

  fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink

  fun write(source: ByteArray): BufferedSink

  /** This sink's internal buffer. */
  fun buffer(): Buffer

  fun write(byteString: ByteString): BufferedSink

  override fun flush()

  fun emitCompleteSegments(): BufferedSink

  fun writeHexadecimalUnsignedLong(v: Long): BufferedSink

  fun writeByte(b: Int): BufferedSink

  fun writeShort(s: Int): BufferedSink

  /** Writes everything from [source] and returns the number of bytes read. */
  fun writeAll(source: Source): Long

  fun writeInt(i: Int): BufferedSink
}

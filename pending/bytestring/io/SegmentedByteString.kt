/*
 * Presents a byte string whose contents stay spread over several arrays, finding each logical
 * position through the directory rather than one backing array. Conversions that need a flat copy
 * go through asByteString, while hashing, equality, range checks and writing into a Buffer walk
 * the segments in place. Several methods share one step: segmentIndex picks the segment, the
 * previous cumulative end gives its logical start, and the second directory half maps that into
 * the array.
 */
package bytestring.io

import bytestring.io.internal.segmentIndex
import java.security.MessageDigest

/**
 * A ByteString view of a concrete range of a segmented byte array.
 *
 * The first half of [directory] holds each segment's cumulative end offset, the second half
 * holds each segment's start position within its array.
 */
class SegmentedByteString(
        @Transient val segments: Array<ByteArray>,
        @Transient val directory: IntArray
) : ByteString(EMPTY.data) {

    /**
     * The inherited data is EMPTY's, so these conversions first flatten the segments into a new
     * ByteString and delegate to it.
     */
    override fun base64(): String = asByteString().base64()

    override fun hex(): String = asByteString().hex()

    override fun toAsciiLowercase(): ByteString = asByteString().toAsciiLowercase()

    override fun hash(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        var pos = 0
        for (s in segments.indices) {
            // The update length is the segment's size, its cumulative end minus the previous end
            // held in pos. With directory [3, 8, p0, p1] the digest gets 3 bytes from segments[0]
            // at p0, then 5 from segments[1] at p1.
            val segmentOffset = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            digest.update(segments[s], segmentOffset, nextSegmentOffset - pos)
            pos = nextSegmentOffset
        }
        return ByteString(digest.digest())
    }

    override fun hashCode(): Int {
        var result = hashCode

        // A cached value of 0 means not yet computed; the hash starts at 1 and folds in each byte
        // as 31 * result + byte, in logical order.
        if (result == 0) {
            result = 1
            var segmentOffset = 0
            for (s in segments.indices) {
                val nextSegmentOffset = directory[s]
                val segmentPos = directory[segments.size + s]
                val end = segmentPos + (nextSegmentOffset - segmentOffset)
                var segmentPos2 = segmentPos

                var b = segments[s]
                while (segmentPos2 < end) {
                    result = 31 * result + b[segmentPos2]
                    segmentPos2++
                }
                segmentOffset = nextSegmentOffset
            }

            hashCode = result
        }

        return result
    }

    /**
     * Returns a newly built flat array, not a backing array.
     */
    override fun internalArray() = toByteArray()

    override fun getByte(pos: Int): Byte {
        // The last cumulative end is the total size. For pos 5 with directory [3, 8, p0, p1],
        // segment 1 starts at logical 3, so the byte read is segments[1][5 - 3 + p1].
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = segmentIndex(pos)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun getSize() = directory[segments.size - 1]

    override fun toByteArray(): ByteArray {
        val result = ByteArray(size)
        var resultPos = 0
        var segmentOffset = 0
        for (s in segments.indices) {
            val nextSegmentOffset = directory[s]
            val segmentPos = directory[segments.size + s]
            val segmentSize = nextSegmentOffset - segmentOffset
            segments[s].copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
            resultPos += segmentSize
            segmentOffset = nextSegmentOffset
        }
        return result
    }

    override fun toString() = asByteString().toString()

    override fun write(buffer: Buffer, pos: Int, byteCount: Int) {
        var pos = pos
        val posLimit = pos + byteCount
        val segment = segmentIndex(pos)

        // Append a shared segment to the buffer for each part of the range
        var i = segment
        // Each pass covers the part of the range inside segment i, clipped at posLimit, and maps
        // it to array indices through the second directory half.
        while (pos < posLimit) {
            val segmentOffset = if (i == 0) 0 else directory[i - 1]
            val segmentSize = directory[i] - segmentOffset
            val segmentPos = directory[segments.size + i]
            val localSegmentLimit = minOf(posLimit, segmentOffset + segmentSize)
            val localSegmentPos = segmentPos + (pos - segmentOffset)
            val localSegmentLimit2 = localSegmentPos + (localSegmentLimit - pos)
            // The new segment is built on segments[i] itself and marked shared and not owned.
            val pa = Segment(segments[i], localSegmentPos, localSegmentLimit2, shared = true, owner = false)
            // An empty buffer gets the segment as a one-element circular list; otherwise it is
            // pushed after the tail, head.prev.
            if (buffer.head == null) {
                pa.prev = pa
                pa.next = pa
                buffer.head = pa
            } else {
                buffer.head!!.prev!!.push(pa)
            }
            pos += localSegmentLimit - pos
            i++
        }
        // The size is raised once, by the whole byteCount, after all segments are linked.
        buffer.size = buffer.size + byteCount
    }

    override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        if (offset < 0 || offset > size - byteCount) return false

        var offset = offset
        var otherOffset = otherOffset

        val limit = offset + byteCount
        var s = segmentIndex(offset)

        while (offset < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            val localSegmentPos = segmentPos + (offset - segmentOffset)
            // Each chunk ends at the segment's end or at limit. Offset 2 and byteCount 4 with
            // directory [3, 8, ...] compare 1 byte from segment 0, then 3 from segment 1.
            val byteCountSize = minOf(limit, segmentOffset + segmentSize) - offset
            if (!other.rangeEquals(otherOffset, segments[s], localSegmentPos, byteCountSize)) {
                return false
            }
            otherOffset += byteCountSize
            offset += byteCountSize
            s++
        }
        return true
    }

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        // Unlike the ByteString overload, this one also checks the range in other.
        if (offset < 0 || offset > size - byteCount ||
                otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }

        var offset = offset
        var otherOffset = otherOffset

        val limit = offset + byteCount
        var s = segmentIndex(offset)
        while (offset < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            val localSegmentPos = segmentPos + (offset - segmentOffset)
            val byteCountSize = minOf(limit, segmentOffset + segmentSize) - offset
            // The first mismatching chunk ends the loop with false.
            if (!arrayRangeEquals(segments[s], localSegmentPos, other, otherOffset, byteCountSize)) {
                return false
            }
            otherOffset += byteCountSize
            offset += byteCountSize
            s++
        }

        return true
    }

    /**
     * Sizes are compared first, so rangeEquals only runs over strings of equal length, across all
     * segments.
     */
    override fun equals(other: Any?): Boolean =
            other === this ||
                    other is ByteString && other.size == size && rangeEquals(0, other, 0, size)

    private fun asByteString() = ByteString(toByteArray())
}

package bytestring.io

/**
 * Returns the number of bytes used to encode the slice of this string as UTF-8.
 *
 * @param beginIndex the index of the first char to encode
 * @param endIndex the index one past the last char to encode
 */
fun String.utf8Size(beginIndex: Int = 0, endIndex: Int = length): Long {
    require(beginIndex >= 0) { "beginIndex < 0: $beginIndex" }
    require(endIndex >= beginIndex) {
        "endIndex < beginIndex: $endIndex < $beginIndex"
    }
    require(endIndex <= length) {
        "endIndex > string.length: $endIndex > $length"
    }

    // Long, because up to three bytes per char can exceed the Int range.
    var result = 0L

    var i = beginIndex
    while (i < endIndex) {
        val c = this[i].code

        when {
            c < 0x80 -> {
                // Emit a 7-bit character with 1 byte.
                result += 1L
                i++ // 7 bits: 0xxxxxxx
            }

            c < 0x800 -> {
                // Emit a 11-bit character with 2 bytes.
                result += 2L
                i++ // 11 bits: 110xxxxx 10xxxxxx
            }

            // Chars outside the surrogate range 0xd800..0xdfff always take three bytes.
            c < 0xd800 || c > 0xdfff -> {
                // Emit a 16-bit character with 3 bytes.
                result += 3L
                i++ // 16 bits: 1110xxxx 10xxxxxx 10xxxxxx
            }

            else -> {
                // A high surrogate that ends the slice gets 0 here, so it is counted as malformed.
                val low: Int = if (i + 1 < endIndex) this[i + 1].code else 0
                if (c > 0xdbff || low < 0xdc00 || low > 0xdfff) {
                    // A malformed surrogate counts as a single byte.
                    result += 1L
                    i++
                } else {
                    // Emit a 21-bit character with 4 bytes.
                    result += 4L

                    // Surrogate Pair consumes 2 characters.
                    i += 2
                }
            }
        }
    }
    return result
}

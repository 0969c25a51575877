/*
 * Encodes a byte array as Base64 text using a 64-entry lookup alphabet, turning each full 3-byte
 * group into 4 symbols and padding a 1- or 2-byte tail with '='.
 */
package bytestring.io

import okio.ByteString.Companion.encodeUtf8

private val STANDARD_ALPHABET =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()

private val URL_SAFE_ALPHABET =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8().toByteArray()

fun ByteArray.encode(map: ByteArray = STANDARD_ALPHABET): String {
    val length = size
    // The output length rounds up to whole 4-char groups, so 5 input bytes give (5 + 2) / 3 * 4 =
    // 8 chars.
    val output = ByteArray((size + 2) / 3 * 4)
    // end marks where the full 3-byte groups stop: for 5 bytes, end is 3 and the last 2 bytes go
    // to the tail branch below.
    val end = length - length % 3

    var i = 0
    var j = 0
    while (i < end) {
        val byte0 = this[i++].toInt()
        val byte1 = this[i++].toInt()
        val byte2 = this[i++].toInt()
        // Masking with 0xff undoes sign extension of negative bytes, so each shifted index stays
        // within 0..63.
        output[j++] = map[(byte0 and 0xff) shr 2]
        output[j++] = map[(byte0 and 0x03) shl 4 or ((byte1 and 0xff) shr 4)]
        output[j++] = map[(byte1 and 0x0f) shl 2 or ((byte2 and 0xff) shr 6)]
        output[j++] = map[byte2 and 0x3f]
    }

    return when (length - end) {
        1 -> {
            val byte0 = this[i].toInt()
            output[j++] = map[(byte0 and 0xff) shr 2]
            output[j++] = map[(byte0 and 0x03) shl 4]
            output[j++] = '='.code.toByte()
            output[j++] = '='.code.toByte()
            output.toUtf8String()
        }

        2 -> {
            val byte0 = this[i++].toInt()
            val byte1 = this[i].toInt()
            output[j++] = map[(byte0 and 0xff) shr 2]
            output[j++] = map[(byte0 and 0x03) shl 4 or ((byte1 and 0xff) shr 4)]
            output[j++] = map[(byte1 and 0x0f) shl 2]
            output[j++] = '='.code.toByte()
            output.toUtf8String()
        }

        else -> return output.toUtf8String() // No padding is necessary.
    }
}

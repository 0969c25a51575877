package bytestring.io

/**
 * string 与 byte[] 的转换都使用 UTF-8 编码
 */
fun ByteArray.toUtf8String(): String {
    // Malformed byte sequences are replaced by this constructor, not rejected.
    return String(this, Charsets.UTF_8)
}

fun String.toUtf8Bytes(): ByteArray {
    return toByteArray(Charsets.UTF_8)
}

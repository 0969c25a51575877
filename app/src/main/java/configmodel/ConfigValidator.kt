package configmodel

/**
 * A check of a downloaded file beyond its md5 (e.g. a signature).
 */
interface ConfigValidator {
    fun validate(path: String, md5: String, version: Int): Boolean
}

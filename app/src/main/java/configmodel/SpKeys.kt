package configmodel

object SpKeys {
    /** Where a config file's md5 is kept next to its version (kept under the file name). */
    @JvmStatic
    fun md5Key(name: String): String = "${name}_md5"
}

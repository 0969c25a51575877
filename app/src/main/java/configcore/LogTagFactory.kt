package configcore

object LogTagFactory {
    /** The cloud-config tags carry one prefix, as RealConfigCall's own tag does. */
    @JvmStatic
    fun createTag(name: String): String = "[CDCF]$name"
}

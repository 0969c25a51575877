package http2

/**
 * HTTP/2 settings: up to [COUNT] values, each stored under its id, with a bit mask of the ids
 * that are set.
 */
class Settings2 {
    /**
     * Bit i is set once set(i, ...) has stored a value. An unset id still reads as 0 through get.
     */
    private var present = 0
    private val values = IntArray(COUNT)

    /**
     * Copies only the ids set in other and overwrites ours. Ids set only here are kept.
     */
    fun merge(other: Settings2) {
        for (i in 0 until COUNT) {
            if (other.isSet(i)) set(i, other.get(i))
        }
    }

    fun set(
        id: Int,
        value: Int,
    ): Settings2 {
        // Ids outside 0 until COUNT are dropped, so present never gets a bit above COUNT - 1.
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }
        val bit = 1 shl id
        present = present or bit
        values[id] = value
        return this
    }

    operator fun get(id: Int): Int {
        return values[id]
    }

    /**
     * @return -1 if the header table size setting is unset.
     */
    val headerTableSize: Int
        get() = if ((present and 2) != 0) values[HEADER_TABLE_SIZE] else -1

    val initialWindowSize: Int
        get() = if ((present and (1 shl INITIAL_WINDOW_SIZE)) != 0) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE

    /**
     * With no limit received, concurrency is unbounded and reported as Int.MAX_VALUE.
     */
    val maxConcurrentStreams: Int
        get() = if ((present and (1 shl MAX_CONCURRENT_STREAMS)) != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if ((present and (1 shl MAX_FRAME_SIZE)) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    fun isSet(id: Int): Boolean {
        return (present and (1 shl id)) != 0
    }

    /**
     * Counts set ids, not values. After set(4, 100) and set(7, 65535), size() is 2.
     */
    fun size(): Int {
        return Integer.bitCount(present)
    }

    companion object {
        val COUNT = 10

        // Setting ids; an id is also the bit of `present` that marks the setting as set.
        val HEADER_TABLE_SIZE = 1
        val MAX_CONCURRENT_STREAMS: Int = 4
        val INITIAL_WINDOW_SIZE: Int = 7
        val MAX_FRAME_SIZE: Int = 5

        const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
    }
}

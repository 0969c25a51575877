package app.countdown

/**
 * Topic and message-id prefix of the local countdown cards: CountDownCard builds its records
 * under them and LocalCountDownMessageService claims and prunes them by them.
 */
object TopicPrefixes {
    object Countdown {
        const val topic = "local_countdown"
        const val prefix = "local_countdown_"
    }

    fun messageIdPrefix(): String = Countdown.prefix

    fun topicNamePrefix(): String = Countdown.topic
}

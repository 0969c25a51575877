package app.message

import event.MessageRecord2

/**
 * Every list defaults to a fresh empty list, so a result that changes nothing needs no arguments.
 */
data class MessageServiceResult(
    val newMessageRecords: List<MessageRecord2> = ArrayList(),
    val deleteMessageRecords: List<MessageRecord2> = ArrayList(),
    val markDeleteMessageRecords: List<MessageRecord2> = ArrayList()
)

/*
 * Three kinds of message run, each with a string label.
 */
package app.message

enum class MessageType(val label: String) {
    INTENTION_MESSAGE("intention"),
    PULL_MESSAGE("pull_message"),
    TRIGGER_MESSAGE("trigger_message")
}

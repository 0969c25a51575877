/*
 * Refresh kind carrying an optional message id, which may be null.
 */
package zalneza.widgetclick

data class RefreshMessageListTypeNext(
    val skipMessageId: String?
): RefreshMessageListType() {

}

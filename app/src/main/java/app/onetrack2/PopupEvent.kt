package app.onetrack2

/**
 * 弹窗事件
 * @param content 弹窗内容
 * @param status 弹窗状态
 * @param errorContent 异常内容
 * @param popupName 弹窗名称
 * @param packageName 包名
 * @param topicName 卡片名称
 */
class PopupEvent(
    private val content: String,
    private val status: String,
    private val errorContent: String,
    private val popupName: String,
    private val packageName: String,
    private val topicName: String,
    private val from: String
) : OneTrackEvent {

    override fun getOneTrackTip(): String = "939.10.1.1.31312"

    /**
     * All fields are required. Unlike PopupClickEvent, "from" comes from the caller and the text
     * goes under "content".
     */
    override fun getOneTrackParams(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            put("content", content)
            put("status", status)
            put("error_content", errorContent)
            put("from", from)
            put("popup_name", popupName)
            put("package_name", packageName)
            put("topic_name", topicName)
        }
    }


}

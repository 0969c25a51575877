/*
 * Reports that the widget page was opened, with the source page as its only parameter, which may
 * be null.
 */
package app.onetrack2

import app.config2.TrackKeys

/**
 * 埋点事件：采集打开 Widget 页面（代码位置：对应小部件页面打开）
 * @param from 从哪个页面打开 来源
 */
class OpenWidgetPageEvent(
    private val from: String?,
) : OneTrackEvent {

    override fun getOneTrackTip(): String = TrackKeys.eventCode28791

    override fun getOneTrackParams(): Map<String, String?> {
        return HashMap<String, String?>().apply {
            put("from", from)
        }
    }

}

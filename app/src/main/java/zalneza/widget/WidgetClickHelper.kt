/*
 * Writes extras onto a widget click Intent according to a JumpType and its value. applyJump sends
 * each type to a helper; every helper sets the action extra, the payload extras, and an operate
 * type and value pair through putOperateExtras. INTENT and URL jumps produce identical extras.
 * COMMON values are parsed as JSON, and only the "takeout" action is turned into a mini-program
 * jump.
 */
package zalneza.widget

import android.content.Intent
import app.config2.TrackKeys
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import org.json.JSONObject
import app.util.Logger

/**
 * 按跳转类型填充小部件点击意图。
 */
object WidgetClickHelper {

    /**
     * INTENT 跳转
     */
    private fun applyIntentJump(intent: Intent, jumpValue: String) {
        // The jump value goes in the "intent" extra, and the operate type is the URL key.
        intent.putExtra(TrackKeys.action, "xiaomi.zalneza.action.intent")
        intent.putExtra("intent", jumpValue)
        putOperateExtras(intent, TrackKeys.urlKey, jumpValue)
    }

    /**
     * IOT 跳转
     */
    private fun applyIotJump(intent: Intent, jumpValue: String) {
        // IOT and QUERY put the value under "value" and differ only in the action string and the
        // operate type key.
        intent.putExtra(TrackKeys.action, "xiaomi.zalneza.action.iot")
        intent.putExtra("value", jumpValue)
        putOperateExtras(intent, TrackKeys.iotLabel, jumpValue)
    }

    /**
     * Query 跳转
     */
    private fun applyQueryJump(intent: Intent, jumpValue: String) {
        intent.putExtra(TrackKeys.action, "xiaomi.zalneza.action.query")
        intent.putExtra("value", jumpValue)
        putOperateExtras(intent, TrackKeys.queryKey, jumpValue)
    }

    /**
     * 外链Url 跳转
     */
    private fun applyUrlJump(intent: Intent, jumpValue: String) {
        // This writes the same three extras as applyIntentJump, so URL and INTENT clicks can't be
        // told apart from the Intent alone.
        intent.putExtra(TrackKeys.action, "xiaomi.zalneza.action.intent")
        intent.putExtra("intent", jumpValue)
        putOperateExtras(intent, TrackKeys.urlKey, jumpValue)
    }

    /**
     * Every jump variant ends here, so the operate type and value extras are present on each
     * Intent that a known jump type fills.
     */
    private fun putOperateExtras(intent: Intent, operateType: String?, operateValue: String?) {
        intent.putExtra(TrackKeys.operateType, operateType)
        intent.putExtra(TrackKeys.operateValue, operateValue)
    }

    /**
     * The Intent is changed in place; nothing is returned, and the caller sends the same object
     * on.
     */
    fun applyJump(intent: Intent, jumpType: JumpType, jumpValue: String) {
        when (jumpType) {
            JumpType.INTENT -> {
                applyIntentJump(intent, jumpValue)
            }

            JumpType.QUERY -> {
                applyQueryJump(intent, jumpValue)
            }

            JumpType.IOT -> {
                applyIotJump(intent, jumpValue)
            }

            JumpType.URL -> {
                applyUrlJump(intent, jumpValue)
            }

            JumpType.COMMON -> {
                handleCommonAction(intent, jumpValue)
            }

            else -> {
                // For a type with no branch, the error is logged and the Intent is left without
                // action or operate extras.
                Logger.error(
                    "ZalneZaEngine_WidgetClickHelper",
                    " unknown jump type: $jumpType"
                )
            }
        }
    }

    private fun handleCommonAction(intent: Intent, jsonString: String) {
        // JSONObject's constructor throws JSONException for malformed text; nothing here catches
        // it, so it reaches applyJump's caller with the Intent unchanged.
        val data = JSONObject(jsonString)
        // optString returns an empty string for a missing key, so a missing "action" falls to the
        // unknown-action log, and missing "appId" or "path" become empty strings.
        val actionType = data.optString("action")
        when (actionType) {
            "takeout" -> applyMiniProgramJump(
                intent,
                data.optString("appId"),
                data.optString("path"),
                "微信小程序"
            )

            else -> Logger.error(
                "ZalneZaEngine_WidgetClickHelper",
                " unknown action type: $actionType"
            )
        }
    }

    /**
     * 拼装自定义的INTENT跳转，即调用url跳转方法
     *
     * @param intent 跳转意图
     * @param url    跳转链接
     * @param text   跳转链接对应文本
     */
    fun applyIntentJumpWithText(intent: Intent, url: String?, text: String?) {
        // Same extras as an INTENT jump, plus the display text under "extra.text"; a null url is
        // stored as a null extra.
        intent.putExtra(TrackKeys.action, "xiaomi.zalneza.action.intent")
        intent.putExtra("intent", url)
        intent.putExtra("extra.text", text)
        putOperateExtras(intent, TrackKeys.urlKey, url)
    }

    fun applyMiniProgramJump(intent: Intent, appId: String?, path: String?, text: String?) {
        intent.putExtra(TrackKeys.action, "xiaomi.zalneza.action.min.program")
        intent.putExtra("appId", appId)
        intent.putExtra("path", path)
        intent.putExtra("extra.text", text)
        // The operate value joins appId and path with no separator, so "a" and "/p" give "a/p"; a
        // null on either side is written as the text "null".
        putOperateExtras(intent, TrackKeys.urlKey, appId + path)
    }

}

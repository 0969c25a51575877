/*
 * Turns a widget click's jump type and value into extras on an Intent the caller supplies. Each
 * handler writes an action string and the value under its own key. It then finishes through
 * setIntentOperateType, which adds an operate type and an operate value. handleClickEvent routes
 * by JumpType. For COMMON, the value is a JSON string whose action field selects the mini-program
 * route. The helper keeps no state and only changes the intent it is given.
 */
package com.xiaomi.zalneza.template

import android.content.Intent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import org.json.JSONObject

object WidgetClickHelper {
    private const val TAG = "ZalneZaEngine_WidgetClickHelper"

    /**
     * INTENT and URL produce the same extras; any unmatched type only logs and leaves the intent
     * unchanged.
     */
    fun handleClickEvent(intent: Intent, jumpType: JumpType, jumpValue: String) {
        when (jumpType) {
            JumpType.INTENT -> {
                handleIntentClick(intent, jumpValue)
            }
            JumpType.QUERY -> {
                handleQueryClick(intent, jumpValue)
            }
            JumpType.IOT -> {
                handleIOTClick(intent, jumpValue)
            }
            JumpType.URL -> {
                handleUrlClick(intent, jumpValue)
            }
            JumpType.COMMON -> {
                handleCommonClick(intent, jumpValue)
            }
            else -> {
                Logger.error(TAG, " unknown jump type: $jumpType")
            }
        }
    }

    /**
     * JSONObject throws JSONException on text that is not a JSON object, and that exception
     * reaches the caller. Missing fields read as empty strings through optString. Only the action
     * "takeout" is handled.
     */
    private fun handleCommonClick(intent: Intent, value: String) {
        val json = JSONObject(value)
        val action = json.optString("action")
        if (action == "takeout") {
            val path = json.optString("path")
            val appId = json.optString("appId")
            setMinProgramIntentClick(intent, appId, path, "微信小程序")
        } else {
            Logger.error(TAG, " unknown action type: $action")
        }
    }


    private fun handleIntentClick(intent: Intent, value: String) {
        intent.putExtra(OtConstants.KEY_ACTION, "xiaomi.zalneza.action.intent")
        intent.putExtra("intent", value)
        val operateType = OtConstants.VALUE_OPERATE_TYPE_URL
        setIntentOperateType(intent, operateType, value)
    }

    private fun handleQueryClick(intent: Intent, value: String) {
        intent.putExtra(OtConstants.KEY_ACTION, "xiaomi.zalneza.action.query")
        intent.putExtra("value", value)
        val operateType = OtConstants.VALUE_OPERATE_TYPE_QUERY
        setIntentOperateType(intent, operateType, value)
    }

    private fun handleIOTClick(intent: Intent, value: String) {
        intent.putExtra(OtConstants.KEY_ACTION, "xiaomi.zalneza.action.iot")
        intent.putExtra("value", value)
        val operateType = OtConstants.VALUE_OPERATE_TYPE_IOT
        setIntentOperateType(intent, operateType, value)
    }

    private fun handleUrlClick(intent: Intent, value: String) {
        intent.putExtra(OtConstants.KEY_ACTION, "xiaomi.zalneza.action.intent")
        intent.putExtra("intent", value)
        val operateType = OtConstants.VALUE_OPERATE_TYPE_URL
        setIntentOperateType(intent, operateType, value)
    }

    /**
     * This writes the same extras as handleIntentClick plus extra.text. A null value is stored as
     * a null extra and as the operate value.
     */
    fun handleIntentClickExtra(intent: Intent, value: String?, extraText: String?) {
        intent.putExtra(OtConstants.KEY_ACTION, "xiaomi.zalneza.action.intent")
        intent.putExtra("intent", value)
        intent.putExtra("extra.text", extraText)
        val operateType = OtConstants.VALUE_OPERATE_TYPE_URL
        setIntentOperateType(intent, operateType, value)
    }

    fun setMinProgramIntentClick(
        intent: Intent,
        appId: String?,
        path: String?,
        text: String?
    ) {
        intent.putExtra(
            OtConstants.KEY_ACTION,
            "xiaomi.zalneza.action.min.program"
        )
        intent.putExtra("appId", appId)
        intent.putExtra("path", path)
        intent.putExtra("extra.text", text)
        val operateType = OtConstants.VALUE_OPERATE_TYPE_URL
        // The operate value is appId followed directly by path, and a null in either becomes the
        // text null, e.g. appId null and path "p" gives "nullp".
        setIntentOperateType(intent, operateType, appId + path)
    }

    /**
     * Each handler calls this last, so both operate keys replace any values the caller had already
     * put under them.
     */
    private fun setIntentOperateType(
        intent: Intent,
        operateType: String,
        operateValue: String?
    ) {
        intent.putExtra(OtConstants.KEY_OPERATE_TYPE, operateType)
        intent.putExtra(OtConstants.KEY_OPERATE_VALUE, operateValue)
    }
}

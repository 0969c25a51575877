/*
 * Sends tracking events through TrackEvents.trackExecute for the outcome of the history and
 * predict record queries, and for each reminder MenstruationHelper produces. Success and failure
 * of one query share an event id and differ only in the status, error_code and error_content
 * fields. Both outcomes also attach a timestamp and the installed version name of the external
 * health package.
 */
package com.xiaomi.zalneza.message.rule.menstruation

import app.config2.TrackEvents
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.PackageUtil

object MiHealthRequestReporter {

    /**
     * The history query's success and failure events both use this id.
     */
    private const val HISTORY_RECORD_REQUEST = "939.4.0.1.23190"

    private const val PREDICT_RECORD_REQUEST = "939.0.0.0.23225"

    private const val REMINDER_EVENT = "939.4.0.1.27894"

    fun reportHistoryRecordSuccess() {
        reportRecordSuccess(HISTORY_RECORD_REQUEST)
    }

    fun reportHistoryRecordFailed(errorCode: String, errorMsg: String) {
        reportRecordFailed(HISTORY_RECORD_REQUEST, errorCode, errorMsg)
    }

    fun reportPredictRecordSuccess() {
        reportRecordSuccess(PREDICT_RECORD_REQUEST)
    }

    fun reportPredictRecordFailed(errorCode: String, errorMsg: String) {
        reportRecordFailed(PREDICT_RECORD_REQUEST, errorCode, errorMsg)
    }

    private fun reportRecordSuccess(eventId: String) {
        val customOneTrackParam: MutableMap<String, Any> = HashMap()
        customOneTrackParam["timestamp"] = System.currentTimeMillis()
        customOneTrackParam["status"] = "success"
        // Success sends error_code "0" and a blank error_content, so both outcomes carry the same
        // keys.
        customOneTrackParam["error_code"] = "0"
        customOneTrackParam["error_content"] = ""
        // The version name is looked up on every report rather than cached.
        val version = PackageUtil.getVersionName(ContextUtil.getContext(), "com.mi.health")
        customOneTrackParam["third_app_ver"] = version
        TrackEvents.trackExecute(eventId, customOneTrackParam)
    }

    private fun reportRecordFailed(eventId: String, errorCode: String, errorContent: String) {
        val customOneTrackParam: MutableMap<String, Any> = HashMap()
        customOneTrackParam["timestamp"] = System.currentTimeMillis()
        customOneTrackParam["status"] = "error"
        customOneTrackParam["error_code"] = errorCode
        customOneTrackParam["error_content"] = errorContent
        val version = PackageUtil.getVersionName(ContextUtil.getContext(), "com.mi.health")
        customOneTrackParam["third_app_ver"] = version
        TrackEvents.trackExecute(eventId, customOneTrackParam)
    }

    /**
     * Each value is the label sent as remind_type; START_REMINDER covers both the countdown and
     * the start cards.
     */
    enum class MenstruationReminderType(val value: String) {
        START_REMINDER("开始提醒"),
        END_REMINDER("结束提醒"),
        CARE_REMINDER("关怀");
    }

    /**
     * Unlike the record events, this sends no timestamp or version, and sends the flag as the text
     * true or false; MenstruationHelper passes true in each of its calls.
     */
    fun reportSatisfyReminder(isSatisfied : Boolean, remindType: MenstruationReminderType) {
        val customOneTrackParam = HashMap<String, Any>()
        customOneTrackParam["is_satisfy_remind"] =  isSatisfied.toString()
        customOneTrackParam["remind_type"] =  remindType.value
        TrackEvents.trackExecute(REMINDER_EVENT, customOneTrackParam)
    }


}

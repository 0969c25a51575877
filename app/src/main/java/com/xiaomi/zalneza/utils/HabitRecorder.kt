/*
 * Turns a habit label into today's time windows, caches them in memory and key-value storage, and
 * answers whether a pull is needed from those windows. processHabitIfContains is the entry point.
 * It clears the windows on empty input and skips work already done today. For the matching label
 * it launches applyHabitLabel on the main scope, which parses the JSON, builds the windows in
 * saveHabitTimes and records the processed date. The object initializer reloads the stored
 * windows, so isPullNeeded works after a restart before any new label arrives.
 */
package com.xiaomi.zalneza.utils

import android.text.TextUtils
import androidx.annotation.Keep
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.getMainScope
import app.util.KvUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.ai.soulmate.common.model.LabelResponse
import com.xiaomi.aireco.feature.ZalneZaFeatureManager
import java.io.Serializable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.launch
import app.util.Logger

object HabitRecorder {
    /**
     * Null means no windows; it is set from storage at init, by saveHabitTimes, and reset by
     * clearHabitTimes.
     */
    private var cachedHabitTimes: List<HabitTime>? = null
    init {
        val json = KvUtils.getString3(ContextUtil.getContext(), "habit_time_list", "")
        if (!json.isNullOrEmpty()) {
            Logger.debug(
                TAG,
                "get stored habits:$json"
            )

            // Gson's fromJson throws on malformed JSON, and here that happens inside the object
            // initializer.
            val storedHabits: List<HabitTime> = Gson().fromJson(json, object :
                TypeToken<List<HabitTime>>() {}.type)
            cachedHabitTimes = storedHabits
        }
    }

    private const val TAG = "=zalneza=hr="
    private const val KEY_HABIT_PROCESSED_DATE = "habit_processed_date"
    /**
     * An empty value means not known in memory yet, so hasProcessedToday falls back to the stored
     * key.
     */
    private var lastProcessedDate = ""

    private const val HABIT_LABEL_NAME = "behavior_information.iot_behavior.iot_operate_behavior.iot_habit_times"
    // Feature enabling
    private fun isHabitFeatureEnabled(labelName: String): Boolean {
        // Only the habit label is gated, by the "iot" feature; any other name yields false.
        return when (labelName) {
            HABIT_LABEL_NAME -> ZalneZaFeatureManager.getInstance().isFeatureEnable("iot")
            else -> false
        }
    }

    /**
     * Storage is only touched when the cache is non-null; init keeps the two in step.
     */
    private fun clearHabitTimes() {
        if (cachedHabitTimes != null) {
            cachedHabitTimes = null
            KvUtils.removeKey(ContextUtil.getContext(), "habit_time_list")
        }
    }

    private fun getCurrentDate(): String {
        // The day string is compared by plain equality, so the pattern must match what
        // saveProcessedDate stored.
        val current = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        Logger.debug(TAG, "current date: $current")
        return current
    }

    private fun saveProcessedDate() {
        val today = getCurrentDate()
        lastProcessedDate = today
        KvUtils.putString(ContextUtil.getContext(), KEY_HABIT_PROCESSED_DATE, today)
    }

    private fun applyHabitLabel(labelName: String, labelValueStr: String?) {
        // Clearing first means an empty value, disabled feature or empty list leaves no windows
        // and no processed date, so the next call retries.
        clearHabitTimes()
        if (labelValueStr.isNullOrEmpty()) {
            Logger.warn(TAG, "habit label value str empty")
            return
        }
        if (!isHabitFeatureEnabled(labelName)) {
            Logger.warn(TAG, "habit relevant feature disabled")
            return
        }
        val labelValue: List<HabitLabel> =
            Gson().fromJson(labelValueStr, object : TypeToken<List<HabitLabel>>() {}.type)
        if (labelValue.isEmpty()) {
            Logger.warn(TAG, "habit label values empty")
            return
        }
        saveHabitTimes(labelValue)
    }

    private fun saveHabitTimes(labelValues: List<HabitLabel>) {
        val habitTimes = mutableListOf<HabitTime>()
        labelValues.forEach { habit ->
            val todayStart = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, habit.startHour)
                set(Calendar.MINUTE, habit.startMinute)
                set(Calendar.SECOND, 0)
            }

            val todayEnd = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, habit.endHour)
                set(Calendar.MINUTE, habit.endMinute)
                set(Calendar.SECOND, 0)
            }
            habitTimes.add(
                HabitTime(
                    startTimeMs = todayStart.timeInMillis,
                    endTimeMs = todayEnd.timeInMillis
                )
            )
        }
        cachedHabitTimes = habitTimes
        KvUtils.putString(
            ContextUtil.getContext(),
            "habit_time_list",
            Gson().toJson(habitTimes)
        )
        Logger.info(TAG, "habit add: $habitTimes")
        // The date is recorded only after windows are saved, never on the early returns in
        // applyHabitLabel.
        saveProcessedDate()
    }

    private fun hasProcessedToday(): Boolean {
        val today = getCurrentDate()
        // Memory is checked first; the stored date is read only when memory is empty, for example
        // after a restart.
        if (!TextUtils.isEmpty(lastProcessedDate)) {
            Logger.debug(TAG, "last habit processed date: $lastProcessedDate")
            return lastProcessedDate == today
        }
        val lastDate = KvUtils.getString3(ContextUtil.getContext(), KEY_HABIT_PROCESSED_DATE, "")
        Logger.debug(TAG, "last habit processed date: $lastDate")
        return lastDate == today
    }

    fun isPullNeeded(lastPullTime: Long, newEventCreationTime: Long): Boolean {
        val habitTimes = cachedHabitTimes
        if (habitTimes.isNullOrEmpty()) return false
        for (habitTime in habitTimes) {
            // All bounds are strict: with window 07:00–08:00, a last pull at 07:30 and an event
            // created at 06:50 return true, while a pull at exactly 07:00 does not.
            if (lastPullTime > habitTime.startTimeMs && lastPullTime < habitTime.endTimeMs
                && newEventCreationTime < habitTime.startTimeMs
            ) {
                Logger.debug(TAG, "need pull: $habitTime")
                return true
            }
        }
        return false
    }

    @Keep
    data class HabitLabel(
        val startHour: Int,
        val startMinute: Int,
        val endHour: Int,
        val endMinute: Int
    ) : Serializable

    @Keep
    data class HabitTime(
        val startTimeMs: Long,
        val endTimeMs: Long,
    ) : Serializable

    fun processHabitIfContains(labelInfoList: List<LabelResponse.LabelInfo>?) {
        if (labelInfoList.isNullOrEmpty()) {
            clearHabitTimes()
            return
        }
        if (hasProcessedToday()) {
            Logger.debug(TAG, "habit label already processed today")
            return
        }
        for(it in labelInfoList) {
            if (HABIT_LABEL_NAME == it.labelName) {
                // The launch is asynchronous, so this returns at once and only the first matching
                // label is applied.
                getMainScope().launch {
                    applyHabitLabel(it.labelName, it.labelValue)
                }
                return
            }
        }
        // No matching label in a non-empty list also drops any earlier windows.
        clearHabitTimes()
    }
}

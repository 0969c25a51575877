/*
 * Holds the parking-assistant helpers that both message rules depend on. The calendar check loads
 * events, gives up on a non-zero result code or an empty list, and then applies the same title
 * filter that MiteTroMessageRule uses for its need_get_off_reminder flag. The factory functions
 * wrap one rule build into a list. The location checks read frequent-location labels from a
 * SoulmateLocalKVStore and count a missing label as false. The object keeps no state, so its
 * functions can be called in any order.
 */
package com.xiaomi.zalneza.message.rule.park_asst

import android.content.Context
import android.text.TextUtils
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.Logger
import app.util.CollectionUtils
import com.xiaomi.aireco.utils.ContextUtil

object MiteTroMessageHelper {
    /**
     * 当天是否存在下车提醒日历
     */
    fun hasTodayGetOffCalendarEvent(): Boolean {
        val context: Context = ContextUtil.getContext()
        val calendarEvent = CalendarEventAbility.load(context, 0, 0)
        // A non-zero code is treated as a failed load: it is logged as an error and returns false
        // rather than throwing.
        if (calendarEvent.code != 0) {
            Logger.error(
                "MiteTroMessageHelper",
                "hasTodayGetOffCalendarEvent failed calendarEvent code = ${calendarEvent.code}"
            )
            return false
        }
        if (CollectionUtils.isEmpty(calendarEvent.itemList)) {
            Logger.info(
                "MiteTroMessageHelper",
                "hasTodayGetOffCalendarEvent itemList is empty"
            )
            return false
        }
        // The result is true only if at least one title starts with 下车 and still has text once
        // that prefix is removed.
        val reminderList = getGetOffReminderList(calendarEvent.itemList)
        return !CollectionUtils.isEmpty(reminderList)
    }

    /**
     * 提取以“下车”开头的日历标题中的提醒内容
     */
    fun getGetOffReminderList(itemList: List<ScheduleReminderEvent>): List<String> {
        val getOffReminderList: MutableList<String> = ArrayList()
        for (event in itemList) {
            val title = event.title
            // Null or empty titles are skipped without the log line that non-matching titles get.
            if (TextUtils.isEmpty(title)) {
                continue
            }
            if (!title.startsWith("下车")) {
                Logger.info(
                    "MiteTroMessageHelper",
                    "getGetOffReminderList title not startsWith 下车"
                )
                continue
            }
            // Because the title is known to start with the prefix, replaceFirst strips exactly
            // that leading occurrence. For example, "下车X" yields "X", while a title that is only
            // "下车" leaves an empty string and adds nothing. The order of itemList is kept.
            val reminderTitle = title.replaceFirst("下车", "")
            if (!TextUtils.isEmpty(reminderTitle)) {
                getOffReminderList.add(reminderTitle)
            }
        }
        return getOffReminderList
    }

    /**
     * 停车信息生成
     * @return 消息列表
     */
    fun generateMiteTroMessage(): MutableList<LocalMessageRecord> {
        Logger.info(
            "MiteTroMessageHelper",
            "generateMiteTroMessage"
        )
        val messageRecordList: MutableList<LocalMessageRecord> = ArrayList()
        // build() may return null, in which case the list stays empty, so callers receive either
        // zero records or one.
        val messageRecord: LocalMessageRecord? = MiteTroMessageRule().build()
        if (messageRecord != null) {
            messageRecordList.add(messageRecord)
        }
        return messageRecordList
    }

    /**
     * 下车信息生成
     * @return 消息列表
     */
    fun generateMiteTroGetOffMessage(): MutableList<LocalMessageRecord> {
        Logger.info(
            "MiteTroMessageHelper",
            "generateMiteTroGetOffMessage"
        )
        val messageRecordList: MutableList<LocalMessageRecord> = ArrayList()
        // As in generateMiteTroMessage, a null build leaves the returned list empty.
        val messageRecord: LocalMessageRecord? = MiteTroGetOffMessageRule().build()
        if (messageRecord != null) {
            messageRecordList.add(messageRecord)
        }
        return messageRecordList
    }

    fun checkAtHomeCompany(): Boolean {
        val kvStore = SoulmateLocalKVStore()
        // Both flags are computed and logged before they are combined, so a single store serves
        // both label reads. The result is true when either location applies.
        val isAtHome = isAtHome(kvStore)
        val isAtCompany = isAtCompany(kvStore)
        Logger.info(
            "MiteTroMessageHelper",
            "checkAtHomeCompany isAtCompany = $isAtCompany, isAtHome = $isAtHome"
        )
        return isAtCompany || isAtHome
    }

    fun isAtHome(kvStore: SoulmateLocalKVStore): Boolean {
        val atHomeLabel = FrequentLocationLabelProvider.loadAtHomeLabel(kvStore)
        // A missing home label counts as not at home. This function is public because
        // MiteTroGetOffMessageRule also calls it to fill its at_home field.
        if (atHomeLabel == null) {
            Logger.error("MiteTroMessageHelper", "isAtHome false atHomeLabel is null")
            return false
        }
        Logger.info(
            "MiteTroMessageHelper",
            "isAtHome result = ${atHomeLabel.isAtHome}"
        )
        return atHomeLabel.isAtHome
    }

    /**
     * This applies the same null-means-false rule to the in-company label. Within this object,
     * only checkAtHomeCompany calls it.
     */
    private fun isAtCompany(kvStore: SoulmateLocalKVStore): Boolean {
        val atCompanyLabel = FrequentLocationLabelProvider.loadInCompanyLabel(kvStore)
        if (atCompanyLabel == null) {
            Logger.error("MiteTroMessageHelper", "isAtCompany false atCompanyLabel is null")
            return false
        }
        val isAtCompany = atCompanyLabel.inCompany
        Logger.info(
            "MiteTroMessageHelper",
            "isAtCompany result = $isAtCompany"
        )
        return isAtCompany
    }
}

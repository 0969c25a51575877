/*
 * Answers questions for the parking cards from local state and the calendar. It reports whether
 * the user is at home or at the company from frequent-location labels in the KV store, and whether
 * the calendar holds reminders titled with "下车". It also wraps each record builder's output in a
 * list of zero or one messages. getOffTitles is shared with MiteTroRecord, which uses it to set
 * need_get_off_reminder.
 */
package app.mitetro

import android.text.TextUtils
import androidx.annotation.WorkerThread
import abilities.CalendarEventAbility
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.CollectionUtils
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider
import com.xiaomi.zalneza.ability.ReminderEventResult
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import app.util.Logger

/*
*已停车卡片
 */
object MiteTroMessageHelper {

    private const val TAG = "MiteTroMessageHelper"

    /**
     * 检查是否在公司
     */
    private fun isAtCompany(kvStore: SoulmateLocalKVStore): Boolean {
        // A missing company label counts as not at company. Otherwise only status IN counts.
        val atCompanyLabel = FrequentLocationLabelProvider.loadInCompanyLabel(kvStore)
        if (atCompanyLabel == null) {
            Logger.error(TAG, "isAtCompany false atCompanyLabel is null")
            return false
        }
        val result: Boolean = atCompanyLabel.status == FrequentLocationLabelManager.InOutStatus.IN
        Logger.info(TAG, "isAtCompany result = $result")
        return result
    }

    /**
     * 检查是否在家
     */
    fun isAtHome(kvStore: SoulmateLocalKVStore): Boolean {
        // A missing home label yields false. Otherwise the value returned is the label's isAtHome
        // field.
        val atHomeLabel = FrequentLocationLabelProvider.loadAtHomeLabel(kvStore)
        if (atHomeLabel == null) {
            Logger.error(TAG, "isAtHome false atHomeLabel is null")
            return false
        }
        val result: Boolean = atHomeLabel.status == FrequentLocationLabelManager.InOutStatus.IN
        Logger.info(TAG, "isAtHome result = $result")
        return atHomeLabel.isAtHome
    }

    /**
     * One store instance serves both lookups. Both are evaluated before the OR, so both results
     * are always logged.
     */
    fun isAtHomeOrCompany(): Boolean {
        val kvStore = SoulmateLocalKVStore()
        val isAtHome: Boolean = isAtHome(kvStore)
        val isAtCompany: Boolean = isAtCompany(kvStore)
        Logger.info(TAG, "checkAtHomeCompany isAtCompany = $isAtCompany, isAtHome = $isAtHome")
        return isAtCompany || isAtHome
    }

    fun generateParkMessages(): List<LocalMessageRecord> {
        Logger.info(TAG, "generateMiteTroMessage")
        val messages = ArrayList<LocalMessageRecord>()
        // buildRecord may return null, in which case the list is empty. The list never holds more
        // than one record.
        val parkRecord = MiteTroRecord().buildRecord()
        if (parkRecord != null) {
            messages.add(parkRecord)
        }
        return messages
    }

    /**
     * Same shape as generateParkMessages, but the record comes from MiteTroGetOffRecord.
     */
    fun generateGetOffMessages(): List<LocalMessageRecord> {
        Logger.info(TAG, "generateMiteTroGetOffMessage")
        val messages = ArrayList<LocalMessageRecord>()
        val record = MiteTroGetOffRecord().buildRecord()
        if (record != null) {
            messages.add(record)
        }
        return messages
    }

    @WorkerThread
    fun hasTodayGetOffEvent(): Boolean {
        val calendarEvent: ReminderEventResult =
            CalendarEventAbility.queryCalendarEvents(ContextUtil.getContext(), 0, 0)
        // Any non-zero result code is treated as a failed query and answered with false, without
        // looking at the items.
        if (calendarEvent.code != 0) {
            Logger.error(TAG, "hasTodayGetOffCalendarEvent failed calendarEvent code = " + calendarEvent.code)
            return false
        }
        if (CollectionUtils.isEmpty(calendarEvent.itemList)) {
            Logger.info(TAG, "hasTodayGetOffCalendarEvent itemList is empty")
            return false
        }
        // True only when at least one title survives getOffTitles, that is, it starts with "下车"
        // and has text left after the removal.
        val getOffReminders = getOffTitles(calendarEvent.itemList)
        return !CollectionUtils.isEmpty(getOffReminders)
    }

    /**
     * Returns the remaining title text in input order. For example, "下车 地铁站" gives " 地铁站", while
     * "下车" alone and "请下车" are both dropped.
     */
    fun getOffTitles(itemList: List<ScheduleReminderEvent>): List<String> {
        val getOffTitleList = ArrayList<String>()
        for (reminder in itemList) {
            val originTitle = reminder.title
            if (TextUtils.isEmpty(originTitle)) {
                continue
            }

            if (!originTitle.startsWith("下车")) {
                Logger.info(TAG, "getGetOffReminderList title not startsWith 下车")
                continue
            }

            // replace removes every occurrence, not only the leading one. So "下车后再下车" becomes
            // "后再".
            val title = originTitle.replace("下车", "")
            if (TextUtils.isEmpty(title)) {
                continue
            }
            getOffTitleList.add(title)
        }
        return getOffTitleList
    }
}

/*
 * Turns takeout-ordering intentions into reminder message records. updateWithIntentions picks the
 * first matching intention for each of three reminder topics and hands it to buildTakeoutRecord.
 * That method reads slots from the intention and asks TakeoutMessageHelper for prompt texts,
 * background images and target app data. It then fills a TAKEOUT template builder with two buttons
 * and one display period. The message id depends on the topic and the current day, and each
 * finished record is wrapped with its intention in a LocalMessageRecord.
 */
package app.reminder.message

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger
import app.message.MessageServiceResult
import com.xiaomi.zalneza.utils.TimeUtils

/**
 * 外卖上下文
 */
class TakeoutReminder : IntentionMessageService2 {

    /**
     * App-title slot values found in this list count as mini programs, so their buttons get a
     * COMMON jump with a JSON payload instead of an INTENT jump. Matching is exact and
     * case-sensitive.
     */
    private val miniAppIds = listOf(
        "meituan_mini",
        "ele_mini",
        "luckin_mini",
        "starbucks_mini"
    )

    /**
     * Returns the filled builder without calling build(), and the caller finishes it. Every slot
     * is cast to a nullable String, so a slot holding another type throws ClassCastException.
     */
    private fun buildTakeoutRecord(intentionInfo: IntentionInfo, topicName: String): MessageRecord.Builder {
        val appTitle = intentionInfo.slots["appTitle"] as String?
        val supplementAppTitle = intentionInfo.slots["supplementAppTitle"] as String?

        val isAppTitleMini = miniAppIds.contains(appTitle)
        // A null or unlisted title is not in miniAppIds, so that button falls through to the
        // package-name branch below.
        val isSupplementAppTitleMini = miniAppIds.contains(supplementAppTitle)

        val pkgName = intentionInfo.slots["pkgName"] as String?
        val supplementPkgName = intentionInfo.slots["supplementPkgName"] as String?
        val bookHour = intentionInfo.slots["bookHour"] as String?
        val bookMinute = intentionInfo.slots["bookMinute"] as String?
        val weather = intentionInfo.slots["weather"] as String?

        val takeoutMessageHelper = TakeoutMessageHelper
        val bgUI = takeoutMessageHelper.findBgUi(weather)
        // Both titles use the same weather and topic and differ only in the flag: the true result
        // goes to title and the false one to title_2x2.
        val title = takeoutMessageHelper.buildReminderPrompt(weather, topicName, true)
        val title2x2 = takeoutMessageHelper.buildReminderPrompt(weather, topicName, false)
        // This one subtitle is stored under both sub_title and sub_title_2x2.
        val subTitle = takeoutMessageHelper.buildOrderReminder(weather, topicName, bookHour, bookMinute)

        var btnAppName: String?
        var iconUrl: String?
        var clickAction: ClickAction.Builder
        // Primary button target. For a mini program, the click value is a hand-built JSON string
        // with action takeout plus the mini program's appId and path. Otherwise the app's intent
        // string is used with an INTENT jump.
        if (isAppTitleMini) {
            val takeoutMini = takeoutMessageHelper.findTakeoutMini(appTitle)
            btnAppName = takeoutMini.appNameCn
            iconUrl = takeoutMini.icon
            clickAction = ClickAction.newBuilder()
                .setJumpType(JumpType.COMMON)
                .setValue("{\"action\": \"takeout\",\"appId\": \"${takeoutMini.appId}\",\"path\": \"${takeoutMini.path}\"}")
        } else {
            val takeoutApp = takeoutMessageHelper.findTakeoutApp(pkgName)
            btnAppName = takeoutApp.appNameCn
            iconUrl = takeoutApp.icon
            clickAction = ClickAction.newBuilder()
                .setJumpType(JumpType.INTENT)
                .setValue(takeoutApp.intent)
        }

        var btnSupplementAppName: String?
        var btnSupplementIconUrl: String?
        var supplementClickAction: ClickAction.Builder
        // The second button is chosen the same way from the supplement slots, so the two buttons
        // may mix a mini program and an app.
        if (isSupplementAppTitleMini) {
            val takeoutMini = takeoutMessageHelper.findTakeoutMini(supplementAppTitle)
            btnSupplementAppName = takeoutMini.appNameCn
            btnSupplementIconUrl = takeoutMini.icon
            supplementClickAction = ClickAction.newBuilder()
                .setJumpType(JumpType.COMMON)
                .setValue("{\"action\": \"takeout\",\"appId\": \"${takeoutMini.appId}\",\"path\": \"${takeoutMini.path}\"}")
        } else {
            val takeoutApp = takeoutMessageHelper.findTakeoutApp(supplementPkgName)
            btnSupplementAppName = takeoutApp.appNameCn
            btnSupplementIconUrl = takeoutApp.icon
            supplementClickAction = ClickAction.newBuilder()
                .setJumpType(JumpType.INTENT)
                .setValue(takeoutApp.intent)
        }

        // The same topic on the same day yields the same id. For example, two tea reminders built
        // on one day both get the tea prefix plus that day's string.
        val messageId = generateMessageId(topicName)
        val builder = MessageRecord.newBuilder()
            .setMessageId(messageId)
            .setCreateTime(System.currentTimeMillis())
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.TAKEOUT)
            .setBeginTime(intentionInfo.beginTime)
            .setEndTime(intentionInfo.endTime)
            .setFeature("takeout")
            .setTraceId(intentionInfo.traceId)
            .setTopicName(intentionInfo.topicName)
            .putTemplateData("title", title)
            .putTemplateData("title_2x2", title2x2)
            .putTemplateData("sub_title", subTitle)
            .putTemplateData("sub_title_2x2", subTitle)
            .putTemplateData("weather", if (takeoutMessageHelper.isWeatherKeyword(weather)) "1" else "0")
            .putTemplateData("bg_img_2x2", takeoutMessageHelper.baseUrl + bgUI.ui22)
            .putTemplateData("bg_img_2x2_dark", takeoutMessageHelper.baseUrl + bgUI.uid22)
            .putTemplateData("bg_img_2x4", takeoutMessageHelper.baseUrl + bgUI.ui24)
            .putTemplateData("bg_img_2x4_dark", takeoutMessageHelper.baseUrl + bgUI.uid24)
            .putTemplateData("sub_title_color", "#80000000")
            .putTemplateData("sub_title_color_dark", "#80FFFFFF")
            .putTemplateData("title_color", "#E5000000")
            .putTemplateData("title_color_dark", "#E5FFFFFF")
            .addButtons(Button.newBuilder().setText(btnAppName)
                .setTextColor("#E5000000").setTextColorDark("#E5FFFFFF")
                .setIcon(iconUrl)
                .setIconDark(iconUrl)
                .setBackgroundColor("#FFFFFF").setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(clickAction)
            )
            .addButtons(
                Button.newBuilder().setText(btnSupplementAppName)
                    .setTextColor("#E5000000").setTextColorDark("#E5FFFFFF")
                    .setIcon(btnSupplementIconUrl)
                    .setIconDark(btnSupplementIconUrl)
                    .setBackgroundColor("#FFFFFF").setBackgroundColorDark("#1AFFFFFF")
                    .setClickAction(supplementClickAction)
            )
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setBeginTime(intentionInfo.beginTime)
                    .setEndTime(intentionInfo.endTime)
                    .setHighScore(87)
                    .setDefaultScore(80)
                    .setHighExposeCount(1)
            )

        Logger.info("TakeoutMessageService", "buildTakeout enter $topicName,$weather")
        return builder
    }

    /**
     * 消息ID = 主题对应的前缀 + 当前日期
     */
    private fun generateMessageId(topicName: String): String {
        // The day comes from the current clock, not from the intention's begin time, so a record
        // built just before midnight carries the earlier day.
        val keyName = TimeUtils.timestamp2DayString2(System.currentTimeMillis())
        // Each of the three handled topics maps to its own prefix, which keeps ids for different
        // meals apart on the same day.
        val keyPrefix = when (topicName) {
            "leisurefood.takeout.launch_order_reminder" -> "takeout_launch_reminder_"
            "leisurefood.takeout.tea_order_reminder" -> "takeout_tea_reminder_"
            "leisurefood.takeout.dinner_order_reminder" -> "takeout_dinner_reminder_"
            else -> ""
        }
        return keyPrefix + keyName
    }

    //===========IntentionMessageService2============
    override fun updateWithIntentions(
        eventMessage: EventMessage,
        intentions: List<IntentionInfo>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        // With no intentions, two empty lists are returned instead of the single-list result used
        // below.
        if (intentions.isEmpty()) {
            return MessageServiceResult(ArrayList(), ArrayList())
        }

        val outMessages = ArrayList<LocalMessageRecord>()

        // Only the first matching intention per topic is used, and later duplicates are dropped.
        // Topics are checked in the order tea, launch, dinner, which fixes the order of
        // outMessages and caps it at three records.
        intentions.firstOrNull { "leisurefood.takeout.tea_order_reminder" == it.topicName }
            ?.let {
                buildTakeoutRecord(it, it.topicName)
                    .build()
                    .let { messageRecord ->
                        LocalMessageRecord(messageRecord, it)
                    }.let { record ->
                        outMessages.add(record)
                    }
            }

        intentions.firstOrNull { "leisurefood.takeout.launch_order_reminder" == it.topicName }
            ?.let {
                buildTakeoutRecord(it, it.topicName)
                    .build()
                    .let { messageRecord ->
                        LocalMessageRecord(messageRecord, it)
                    }.let { record ->
                        outMessages.add(record)
                    }
            }

        intentions.firstOrNull { "leisurefood.takeout.dinner_order_reminder" == it.topicName }
            ?.let {
                buildTakeoutRecord(it, it.topicName)
                    .build()
                    .let { messageRecord ->
                        LocalMessageRecord(messageRecord, it)
                    }.let { record ->
                        outMessages.add(record)
                    }
            }

        return MessageServiceResult(outMessages)
    }

    /**
     * Lists the same three topics that updateWithIntentions checks; a fresh list is built on every
     * read.
     */
    override val topics: List<String> get() {
        return listOf(
            "leisurefood.takeout.tea_order_reminder",
            "leisurefood.takeout.launch_order_reminder",
            "leisurefood.takeout.dinner_order_reminder"
        )
    }
}

/*
 * Turns local takeout intentions into reminder cards for three meal topics. For each topic,
 * updateMessage takes the first matching IntentionInfo and passes it to buildTakeout. buildTakeout
 * reads the intention's slots and gets title, subtitle and background data from
 * TakeoutMessageHelper, keyed by weather and topic. It then adds two buttons: one from
 * appTitle/pkgName and one from supplementAppTitle/supplementPkgName. Each button opens either a
 * mini program through a COMMON jump with a JSON value or an app through an INTENT jump. The
 * message id joins a topic prefix and a day string, so cards built on the same day for a topic
 * share an id.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.service.TakeoutMessageHelper.getAppInfo
import com.xiaomi.zalneza.message.service.TakeoutMessageHelper.getBgUI
import com.xiaomi.zalneza.message.service.TakeoutMessageHelper.getMiniInfo
import com.xiaomi.zalneza.message.service.TakeoutMessageHelper.getSubtitle
import com.xiaomi.zalneza.message.service.TakeoutMessageHelper.getTitle
import com.xiaomi.zalneza.message.service.TakeoutMessageHelper.urlPre
import app.util.Logger
import com.xiaomi.zalneza.utils.TimeUtils

class TakeoutMessageService : LocalIntentionService {

    /**
     * An appTitle found in this list sends its button down the mini-program branch. Any other
     * value, including null, uses the package-name branch.
     */
    private val WX_MINI_TITLE_LIST = listOf<String>("meituan_mini", "ele_mini",
        "luckin_mini", "starbucks_mini")

    override fun getTopicNames(): List<String> {
        return mutableListOf<String>(
            "leisurefood.takeout.tea_order_reminder",
            "leisurefood.takeout.launch_order_reminder",
            "leisurefood.takeout.dinner_order_reminder"
        )
    }

    override fun updateMessage(intentionInfos: List<IntentionInfo>,
                               oldMessageRecords: List<LocalMessageRecord>): MessageServiceResult {
        // With no intentions, it returns two empty lists rather than building anything.
        if (intentionInfos.isEmpty()) {
            return MessageServiceResult(ArrayList(), ArrayList())
        }
        val result = ArrayList<LocalMessageRecord>()

        // Only the first intention per topic is used, and any later duplicates are ignored.
        // Results are added in tea, launch, dinner order.
        val teaReminder = intentionInfos.firstOrNull {
            it.topicName == "leisurefood.takeout.tea_order_reminder"
        }
        if (teaReminder != null) {
            // The source intention is stored next to the built record.
            result.add(LocalMessageRecord(messageRecord = buildTakeout(teaReminder,
                "leisurefood.takeout.tea_order_reminder").build(), intentInfo = teaReminder))
        }

        val launchReminder = intentionInfos.firstOrNull {
            it.topicName == "leisurefood.takeout.launch_order_reminder"
        }
        if (launchReminder != null) {
            result.add(LocalMessageRecord(messageRecord = buildTakeout(launchReminder,
                "leisurefood.takeout.launch_order_reminder").build(), intentInfo = launchReminder))
        }

        val dinnerReminder = intentionInfos.firstOrNull {
            it.topicName == "leisurefood.takeout.dinner_order_reminder"
        }
        if (dinnerReminder != null) {
            result.add(LocalMessageRecord(messageRecord = buildTakeout(dinnerReminder,
                "leisurefood.takeout.dinner_order_reminder").build(), intentInfo = dinnerReminder))
        }
        return MessageServiceResult(result)

    }

    private fun buildTakeout(takeoutReg: IntentionInfo, topic: String): MessageRecord.Builder {
        // A missing slot yields null. A present value that is not a String throws
        // ClassCastException at this cast.
        val appTitle = takeoutReg.slots["appTitle"] as String?
        val supplementAppTitle = takeoutReg.slots["supplementAppTitle"] as String?
        val isWxMini = appTitle in WX_MINI_TITLE_LIST
        val isSupplementWxMini = supplementAppTitle in WX_MINI_TITLE_LIST
        val pkgName = takeoutReg.slots["pkgName"] as String?
        val supplementPkgName = takeoutReg.slots["supplementPkgName"] as String?
        val bookHour = takeoutReg.slots["bookHour"] as String?
        val bookMinute = takeoutReg.slots["bookMinute"] as String?
        val weather = takeoutReg.slots["weather"] as String?

        val bgUIData = getBgUI(weather)
        // The true variant fills "title" and the false variant fills "title_2x2".
        val title: String = getTitle(weather,topic, true)
        val title_2x2: String = getTitle(weather, topic, false)
        // One subtitle serves both "sub_title" and "sub_title_2x2".
        val subTitle: String = getSubtitle(weather, topic, bookHour, bookMinute)

        val button1ClickBuilder: ClickAction.Builder
        val nameCn1: String
        val iconUrl1: String
        if (isWxMini) {
            val miniInfo = getMiniInfo(appTitle)
            nameCn1 = miniInfo.appNameCn
            iconUrl1 = miniInfo.icon
            // The value is assembled by plain concatenation. For example, appId "a1" and path
            // "p/x" produce {"action": "takeout","appId": "a1","path": "p/x"}.
            button1ClickBuilder = ClickAction.newBuilder().setJumpType(
                JumpType.COMMON
            ).setValue("{\"action\": \"takeout\",\"appId\": \"" + miniInfo.appId
                + "\",\"path\": \"" + miniInfo.path + "\"}")
        } else {
            val appInfo = getAppInfo(pkgName)
            nameCn1 = appInfo.appNameCn
            iconUrl1 = appInfo.icon
            button1ClickBuilder = ClickAction.newBuilder().setJumpType(JumpType.INTENT
            ).setValue(appInfo.intent)
        }

        val button2ClickBuilder: ClickAction.Builder
        val nameCn2: String
        val iconUrl2: String
        // The second button's kind is chosen independently of the first, so the two can differ or
        // match.
        if (isSupplementWxMini) {
            val miniInfo = getMiniInfo(supplementAppTitle)
            nameCn2 = miniInfo.appNameCn
            iconUrl2 = miniInfo.icon
            button2ClickBuilder = ClickAction.newBuilder().setJumpType(
                JumpType.COMMON
            ).setValue("{\"action\": \"takeout\",\"appId\": \"" + miniInfo.appId
                + "\",\"path\": \"" + miniInfo.path + "\"}")
        } else {
            val appInfo = getAppInfo(supplementPkgName)
            nameCn2 = appInfo.appNameCn
            iconUrl2 = appInfo.icon
            button2ClickBuilder = ClickAction.newBuilder().setJumpType(JumpType.INTENT
            ).setValue(appInfo.intent)
        }

        // A topic outside the three known ones gets an empty prefix.
        val scenarioId = getMessageId(topic)
        // The intention's begin and end times are copied to both the record and its single period.
        // Each of the four background fields is urlPre plus one name from the bgUIData result.
        // Colors use ARGB hex, so "#80000000" is black at alpha 0x80.
        val builder = MessageRecord //创建MessageRecord对象
            .newBuilder()
            .setMessageId(scenarioId)
            .setCreateTime(System.currentTimeMillis())
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.TAKEOUT)  //选取多个属性进行创建builder对象
            .setBeginTime(takeoutReg.beginTime)
            .setEndTime(takeoutReg.endTime)
            .setFeature("takeout")
            .setTraceId(takeoutReg.traceId)
            .setTopicName(takeoutReg.topicName)
            .putTemplateData("title", title)
            .putTemplateData("title_2x2", title_2x2)
            .putTemplateData("sub_title", subTitle)
            .putTemplateData("sub_title_2x2", subTitle)
            .putTemplateData("bg_img_2x2", urlPre + bgUIData.ui22)
            .putTemplateData("bg_img_2x2_dark", urlPre + bgUIData.uid22)
            .putTemplateData("bg_img_2x4", urlPre + bgUIData.ui24)
            .putTemplateData("bg_img_2x4_dark", urlPre + bgUIData.uid24)
            .putTemplateData("sub_title_color", "#80000000")
            .putTemplateData("sub_title_color_dark", "#80FFFFFF")
            .putTemplateData("title_color", "#E5000000")
            .putTemplateData("title_color_dark", "#E5FFFFFF")  //添加按钮
            .addButtons(
                Button.newBuilder()
                    .setText(nameCn1)
                    .setTextColor("#E5000000")
                    .setTextColorDark("#E5FFFFFF")
                    .setIcon(iconUrl1)
                    .setIconDark(iconUrl1)
                    .setBackgroundColor("#FFFFFF")
                    .setBackgroundColorDark("#1AFFFFFF")
                    .setClickAction(button1ClickBuilder))
            .addButtons(
                 Button.newBuilder()
                    .setText(nameCn2)
                    .setTextColor("#E5000000")
                    .setTextColorDark("#E5FFFFFF")
                     .setIcon(iconUrl2)
                     .setIconDark(iconUrl2)
                     .setBackgroundColor("#FFFFFF")
                     .setBackgroundColorDark("#1AFFFFFF")
                     .setClickAction(button2ClickBuilder))
            .addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setBeginTime(takeoutReg.beginTime)
                    .setEndTime(takeoutReg.endTime)
                    .setHighScore(87)
                    .setDefaultScore(80)
                    .setHighExposeCount(1)
            )
        Logger.info("TakeoutMessageService", "buildTakeout enter ${topic},${weather}")
        // The builder is returned unbuilt, and updateMessage calls build() on it.
        return builder
    }

    /**
     * The id is the prefix plus the current day string. For example, the tea topic gives
     * "takeout_tea_reminder_" followed by that day's string, so rebuilding on the same day repeats
     * the id.
     */
    private fun getMessageId(topic: String): String {
        val dateStr = TimeUtils.timestamp2DayString2(System.currentTimeMillis())
        var prefix = ""
        when (topic) {
            "leisurefood.takeout.launch_order_reminder" -> {
                prefix = "takeout_launch_reminder_"
            }
            "leisurefood.takeout.tea_order_reminder" -> {
                prefix = "takeout_tea_reminder_"
            }
            "leisurefood.takeout.dinner_order_reminder" -> {
                prefix = "takeout_dinner_reminder_"
            }
        }
        return prefix + dateStr
    }
}

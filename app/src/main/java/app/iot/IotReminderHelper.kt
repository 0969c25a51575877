/*
 * Builds intents and rewrites button click actions for IoT reminders, and re-stores a displayed
 * card's message record with a short new time window. modifyButtonJumpActionIfNeeded reads an
 * INTENT-type click action as an intent URI. It swaps the value for the package's launch intent
 * only when the intent targets TrackKeys.smarthomePackage, that package is installed, and no
 * activity resolves the intent. Every other path returns the same button. boostRecordPriority
 * copies the card's proto record, replaces its periods with one new period, and inserts it through
 * MessageRecordRepository with the card's rank, extra and intention.
 */
package app.iot

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils

import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.PackageUtil

import zalneza.card.CardMessage

import com.xiaomi.zalneza.entity.LocalMessageRecord

import com.xiaomi.zalneza.storage.MessageRecordRepository

import app.config2.TrackKeys

import app.util.Logger

/**
 * IotReminderHelper：IoT 提醒的 Intent 与按钮跳转工具方法。
 */
object IotReminderHelper {

    private const val TAG = "IOTReminderHelper"

    /** 构造米家首页 Intent。 */
    fun buildHomeIntent(): Intent {
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an
        // Activity.
        return Intent().apply {
            component = ComponentName(
                "com.xiaomi.smarthome",
                "com.xiaomi.smarthome.SmartHomeMainActivity"
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /** 跳转到 smarthome 包的 INTENT 类型按钮，若目标 Activity 不存在则改为跳转应用启动页。 */
    fun modifyButtonJumpActionIfNeeded(button: Button): Button {
        Logger.error(TAG, "modifyButtonJumpActionIfNeeded: clickAction = ${ProtoUtils.toJson(button.clickAction)}")
        if (button.clickAction.jumpType != JumpType.INTENT) {
            return button
        }
        // Intent.parseUri throws URISyntaxException on a malformed value, and nothing here catches
        // it, so the exception reaches the caller.
        val intent = Intent.parseUri(button.clickAction.value, Intent.URI_INTENT_SCHEME)
        if (intent.component?.packageName != TrackKeys.smarthomePackage) {
            return button
        }
        // If the package is not installed, the button comes back untouched, so the fallback below
        // only runs for an installed package whose targeted activity cannot be resolved.
        if (!PackageUtil.isAppInstalled(ContextUtil.getContext(), TrackKeys.smarthomePackage)) {
            return button
        }
        if (ContextUtil.getContext().packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL).isEmpty()) {
            Logger.error(TAG, "modifyButtonJumpActionIfNeeded: can't find activity for intent")
            val newIntent =
                ContextUtil.getContext().packageManager.getLaunchIntentForPackage(TrackKeys.smarthomePackage)
            if (newIntent != null) {
                // The builders create new objects, so the original button is not changed. Only the
                // value is replaced, the jump type stays INTENT, and the URI uses the same scheme
                // that parseUri read above.
                val newClickAction = button.clickAction.toBuilder().clearValue().setValue(newIntent.toUri(Intent.URI_INTENT_SCHEME)).build()
                return button.toBuilder().clearClickAction().setClickAction(newClickAction).build()
            }
        }
        // This is also reached when getLaunchIntentForPackage returns null, so a missing activity
        // with no launch entry keeps the original action.
        return button
    }

    /** 以一个 10 秒的高优先级时段重新写入消息记录。 */
    fun boostRecordPriority(displayMessageRecord: CardMessage) {
        val currentTimeMillis = System.currentTimeMillis()
        // Any earlier periods are cleared, and the single new period starts now and ends 10000 ms
        // later; for example, a begin time of 1,000,000 gives an end time of 1,010,000.
        val messageRecord = LocalMessageRecord(displayMessageRecord.recordMessage.toBuilder()
            .clearMessageRecordPeriods().addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setPriority(4).setHighScore(56).setDefaultScore(60).setHighExposeCount(1)
                    .setBeginTime(currentTimeMillis)
                    .setEndTime(currentTimeMillis + 10000)
                    .build()
            ).build())
        // The card's rank is stored as the status. Because record is nullable, extra and intention
        // become null when the card has no record.
        messageRecord.status = displayMessageRecord.rank
        messageRecord.extra = displayMessageRecord.record?.extra
        messageRecord.intention = displayMessageRecord.record?.intention

        MessageRecordRepository.getInstance().insert(messageRecord)
    }
}

/*
 * Adjusts data tied to the package named by OtConstants.PKG_SMARTHOME. An intent button whose
 * target no longer resolves is pointed at that package's launcher intent, and a record's display
 * periods are swapped for one short period before it is stored again. The object keeps no state
 * and reads the context from ContextUtil on each call.
 */
package com.xiaomi.zalneza.widgets.iot

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.PackageUtil

object IOTReminderHelper {
    fun modifyButtonJumpActionIfNeeded(button: Button): Button {
        Logger.info(
            "IOTReminderHelper",
            "modifyButtonJumpActionIfNeeded: clickAction = " + ProtoUtils.toJson(button.clickAction)
        )
        // Only INTENT jumps carry an intent URI in clickAction.value, so every other jump type is
        // returned as is.
        if (button.clickAction.jumpType != JumpType.INTENT) {
            return button
        }
        val intent = Intent.parseUri(button.clickAction.value, Intent.URI_INTENT_SCHEME)
        val intentComponent = intent.component
        // Intents with no explicit component, or a component in another package, keep their
        // original action.
        if (intentComponent == null || intentComponent.packageName != OtConstants.PKG_SMARTHOME) {
            return button
        }
        if (!PackageUtil.isAppInstalled(ContextUtil.getContext(), OtConstants.PKG_SMARTHOME)) {
            return button
        }
        // MATCH_ALL turns off the platform's filtering of results, so an empty list means no
        // activity on the device matches this intent.
        if (ContextUtil.getContext().packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_ALL
            ).isEmpty()
        ) {
            Logger.info(
                "IOTReminderHelper",
                "modifyButtonJumpActionIfNeeded: can't find activity for intent"
            )
            val launchIntent =
                ContextUtil.getContext().packageManager.getLaunchIntentForPackage(OtConstants.PKG_SMARTHOME)
            if (launchIntent == null) {
                return button
            }
            // The copy keeps every other click-action field and replaces only value, using the
            // same URI_INTENT_SCHEME that parseUri read.
            return button.toBuilder().clearClickAction().setClickAction(
                button.clickAction.toBuilder().clearValue().setValue(launchIntent.toUri(Intent.URI_INTENT_SCHEME)).build()
            ).build()
        }
        return button
    }

    fun getLaunchIntentForPackage(): Intent {
        val qrIntent = Intent()
        qrIntent.component =
            ComponentName("com.xiaomi.smarthome", "com.xiaomi.smarthome.SmartHomeMainActivity")
        // NEW_TASK lets the intent start from a non-activity context.
        qrIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return qrIntent
    }

    // 单次使用需要直接设置为过期,优先级需要设置
    fun setMessageFinishIfNeeded(displayMessageRecord: DisplayMessageRecord) {
        val currentTimeMillis = System.currentTimeMillis()
        val messageRecord = displayMessageRecord.messageRecord
        // Example: if now is 1,000,000 ms, the period runs from 1,000,000 to 1,010,000, which is
        // ten seconds.
        val messageRecordPeriod = MessageRecordPeriod.newBuilder()
            .setPriority(4)
            .setHighScore(56)
            .setDefaultScore(60)
            .setHighExposeCount(1)
            .setBeginTime(currentTimeMillis)
            .setEndTime(currentTimeMillis + 10000)
            .build()

        // All existing periods are cleared first, so the stored record has exactly this one
        // period.
        val newRecord = messageRecord.toBuilder().clearMessageRecordPeriods()
            .addMessageRecordPeriods(messageRecordPeriod)
            .build()
        val localMessageRecord = LocalMessageRecord(newRecord)
        localMessageRecord.status = displayMessageRecord.status
        // Status and extra are copied over so the rebuilt record keeps them, and extra is null
        // when there is no local record.
        localMessageRecord.extra = displayMessageRecord.localMessageRecord?.extra

        MessageRecordRepository.getInstance().insert(localMessageRecord)
    }
}

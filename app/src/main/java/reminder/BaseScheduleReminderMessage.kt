/*
 * Base for schedule reminder message builders: subclasses inherit a background button that jumps
 * by intent to TrackKeys.calendarSearchIntent and the feature tag "schedule".
 */
package reminder

import app.config2.TrackKeys
import app.message2.AbstractMessageRecordBuilder
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType

/**
 * 通用模版：提供背景按钮和 feature
 */
abstract class BaseScheduleReminderMessage : AbstractMessageRecordBuilder() {

    companion object {

    }

    /**
     * 背景按钮
     */
    override fun getBackgroundButton(): Button {
        return Button.newBuilder().setClickAction(ClickAction.newBuilder().setJumpType(JumpType.INTENT)
            .setValue(TrackKeys.calendarSearchIntent).build()).build()
    }

    override fun getFeature(): String? {
        // Same feature string that triggerUserGuideMessage sets on its inline-built record.
        return "schedule"
    }
}

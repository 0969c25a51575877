/*
 * Base for schedule card rules. It fixes the feature as "schedule" and sets a background button
 * that opens the calendar intent, so a subclass overrides neither of these.
 * ScheduleMessageHelper's user-guide card builds the same button inline.
 */
package com.xiaomi.zalneza.message.rule.schedule

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.zalneza.message.rule.MessageRule
import com.xiaomi.zalneza.support.onetrack.OtConstants

abstract class ScheduleMessageRule: MessageRule() {

    /**
     * 使用系统日历的跳转指令
     */
    override fun getBackgroundButton(): Button {
        return Button.newBuilder()
            .setClickAction(ClickAction.newBuilder()
                .setJumpType(JumpType.INTENT)
                .setValue(OtConstants.MI_CALENDER_INTENT)
                .build())
            .build()
    }

    /**
     * 服务卡片的一级feature固定为schedule
     */
    override fun getFeature(): String {
        return "schedule"
    }


    companion object

}

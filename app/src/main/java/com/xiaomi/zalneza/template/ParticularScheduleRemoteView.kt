/*
 * Fills a schedule-reminder widget in 2x2 or 2x4 form, showing exactly one of three panels: user
 * guide, event list or empty state. setDataContent picks the panel, sets its text, and binds its
 * click codes. For event lists it calls setDelayStatus to label the delay action, and for the
 * empty state it calls setTitleText. setDelayStatus can also be called alone to refresh the delay
 * label.
 */
package com.xiaomi.zalneza.template

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.aireco.utils.ContextUtil
import app.util.Logger
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.StringIds
import app.recommend3.ViewIds

class ParticularScheduleRemoteView (context: Context, private val is2x2: Boolean) :
    BaseRemoteView(context.packageName, if (is2x2) LayoutIds.particularSchedule2x2 else LayoutIds.particularSchedule2x4) {

    companion object

    /**
     * The content description always goes to scheduleContent, but on 2x2 the click code 2000 is
     * bound to scheduleContent2x2 instead.
     */
    fun setDescription(description: String?) {
        setContentDescription(ViewIds.scheduleContent, description)
        if (is2x2) {
            bindClickIntent(ViewIds.scheduleContent2x2, 2000, true)
        } else {
            bindClickIntent(ViewIds.scheduleContent, 2000, true)
        }
    }

    /**
     * The is2x2 parameter shadows the constructor flag, and every branch below reads the
     * parameter, so callers choose which form's views get filled.
     */
    fun setDataContent(
        is2x2: Boolean,
        eventList: List<ScheduleReminderEvent>,
        delay: Boolean,
        isUserGuide: Boolean,
        userGuideType: String
    ) {
        Logger.info("ParticularScheduleRemoteView", "setDataContent is2x2 = $is2x2, isDelay = $delay, isUserGuide = $isUserGuide, type = $userGuideType")

        // In guide mode, both other panels are hidden. eventList and delay are not used on this
        // path.
        if (isUserGuide) {
            setViewVisibility(ViewIds.userGuideLayout, View.VISIBLE)
            setViewVisibility(ViewIds.eventLayout, View.GONE)
            setViewVisibility(ViewIds.emptyLayout, View.GONE)
            // Types "1", "2", "3" and "5" set the example tips. The 2x2 form fills only tip 1, and
            // 2x4 fills both. Any other type leaves the tip texts unchanged, but the click areas
            // below are still bound.
            when (userGuideType) {
                "1" -> { //上班提醒我带电脑 上班提醒我楼下取咖啡
                    if (is2x2) {
                        setTextViewText(ViewIds.userGuideTip1, "“上班提醒我带电脑” ")
                    } else {
                        setTextViewText(ViewIds.userGuideTip1, "“上班提醒我带电脑” ")
                        setTextViewText(ViewIds.userGuideTip2, "“上班提醒我楼下取咖啡”")
                    }
                }
                "2" -> { //下班提醒我买菜 下班提醒我去取蛋糕
                    if (is2x2) {
                        setTextViewText(ViewIds.userGuideTip1, "“下班提醒我买菜”")
                    } else {
                        setTextViewText(ViewIds.userGuideTip1, "“下班提醒我买菜”")
                        setTextViewText(ViewIds.userGuideTip2, "“下班提醒我去取蛋糕”")
                    }
                }
                "3" -> { //到家提醒我取快递 到家提醒我给车充电
                    if (is2x2) {
                        setTextViewText(ViewIds.userGuideTip1, "“到家提醒我取快递”")
                    } else {
                        setTextViewText(ViewIds.userGuideTip1, "“到家提醒我取快递”")
                        setTextViewText(ViewIds.userGuideTip2, "“到家提醒我给车充电”")
                    }
                }
                "5" -> { //到公司提醒我开会 到公司提醒我取咖啡
                    if (is2x2) {
                        setTextViewText(ViewIds.userGuideTip1, "“到公司提醒我开会”")
                    } else {
                        setTextViewText(ViewIds.userGuideTip1, "“到公司提醒我开会”")
                        setTextViewText(ViewIds.userGuideTip2, "“到公司提醒我取咖啡”")
                    }
                }
                else -> {

                }
            }
            bindClickIntent(ViewIds.userGuideTip1Area, 4902, is2x2)
            bindClickIntent(ViewIds.userGuideTip2Area, 4903, is2x2)
        } else {
            setViewVisibility(ViewIds.userGuideLayout, View.GONE)
            // An empty list shows the empty panel. Its title comes from string resources through
            // ContextUtil.getContext(), because the constructor context is not stored.
            if (eventList.isEmpty()) {
                setViewVisibility(ViewIds.eventLayout, View.GONE)
                setViewVisibility(ViewIds.emptyLayout, View.VISIBLE)
                setTitleText(if (is2x2) ContextUtil.getContext().getString(StringIds.scheduleEmpty2x2) else ContextUtil.getContext().getString(StringIds.scheduleEmpty))
            } else {
                setViewVisibility(ViewIds.eventLayout, View.VISIBLE)
                setViewVisibility(ViewIds.emptyLayout, View.GONE)
                // Builds "记得" followed by the titles joined with "、", with no separator after the
                // last one. Example: titles A and B give "记得A、B", and a single title C gives
                // "记得C".
                val sb = StringBuilder()
                sb.append("记得")
                for (index in eventList.indices) {
                    val event = eventList[index]
                    val titleText: String = if (index == eventList.size - 1) {
                        event.title
                    } else {
                        event.title + "、"
                    }
                    sb.append(titleText)
                }
                setTextViewText(ViewIds.eventText, sb.toString())
                setDelayStatus(delay)
                bindClickIntent(ViewIds.dismissButton, 4900, is2x2)
                // On 2x2, the compact actions are shown, the delay layout is hidden, and no delay
                // click is bound. On 2x4, only the delay click code 4901 is bound, and the
                // visibility of those two layouts is left as it is.
                if (is2x2) {
                    setViewVisibility(ViewIds.compactActionLayout, View.VISIBLE)
                    setViewVisibility(ViewIds.delayLayout, View.GONE)
                } else {
                    bindClickIntent(ViewIds.delayButton, 4901, is2x2)
                }
            }
        }
    }

    /**
     * true shows the done text and icon, and false shows the "15分钟后" label with the plain delay
     * icon. Both the text and the icon are always replaced.
     */
    fun setDelayStatus(isDelay: Boolean) {
        if (isDelay) {
            setTextViewText(ViewIds.delayText, "设置完成")
            setImageViewResource(ViewIds.delayIcon, DrawableIds.icDelayDone)
        } else {
            setTextViewText(ViewIds.delayText, "15分钟后")
            setImageViewResource(ViewIds.delayIcon, DrawableIds.icDelay)
        }
    }

    /**
     * A null or empty title neither hides the view nor clears its previous text.
     */
    fun setTitleText(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            setViewVisibility(ViewIds.title, View.VISIBLE)
            setTextViewText(ViewIds.title, title)
        }
    }
}

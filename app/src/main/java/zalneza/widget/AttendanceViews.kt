/*
 * Extension functions that fill an AttendanceRemoteView in one of two modes chosen by isGrid: a
 * grid mode built around an app icon and a short near-company line, and a list mode with open-app
 * and clock-in areas. Callers switch between a clock-state view (setLayoutState) and a content
 * card (setCardVisibility), then set the app, the location text and the normal or overtime
 * wording. Every function only sets visibility and text on the same remote view, so whichever call
 * last touches a view decides its state. Click targets are bound separately by
 * registerClickActions, which branches on isLarge().
 */
package zalneza.widget

import android.view.View
import com.xiaomi.aireco.utils.ContextUtil
import app.util.PermissionUtils
import com.xiaomi.zalneza.template.AttendanceRemoteView
import app.util.Logger
import app.recommend3.DrawableIds
import app.recommend3.ViewIds

/**
 * Only the three known package names get an icon or button. Any other value, including null, hides
 * the grid icon; in list mode it swaps the open-app and clock-in areas for the no-app layout.
 */
fun AttendanceRemoteView.bindAppInfo(pkg: String?, isGrid: Boolean) {
    Logger.info("ZalneZaEngine_AttendanceRemoteView", "setAppInfo $isGrid, $pkg")
    if (isGrid) {
        when (pkg) {
            "com.alibaba.android.rimet" -> {
                setViewVisibility(ViewIds.appIcon, View.VISIBLE)
                setImageViewResource(ViewIds.appIcon, DrawableIds.dingtalkIcon)
            }
            "com.tencent.wework" -> {
                setViewVisibility(ViewIds.appIcon, View.VISIBLE)
                setImageViewResource(ViewIds.appIcon, DrawableIds.weworkIcon)
            }
            "com.ss.android.lark" -> {
                setViewVisibility(ViewIds.appIcon, View.VISIBLE)
                setImageViewResource(ViewIds.appIcon, DrawableIds.larkIcon)
            }
            else -> {
                setViewVisibility(ViewIds.appIcon, View.GONE)
            }
        }
    } else {
        when (pkg) {
            "com.alibaba.android.rimet" -> {
                // This re-shows the open-app and clock-in areas, because an earlier call with an
                // unknown package may have hidden them.
                showAppButtonLayout(isGrid)
                setTextViewText(ViewIds.openAppText, "打开钉钉")
                // The drawable goes in the left slot, and the zeros leave the top, right and
                // bottom slots empty.
                setTextViewCompoundDrawables(ViewIds.openAppText, DrawableIds.dingtalkButtonIcon, 0, 0, 0)
                if (isGrid) {
                    setViewVisibility(ViewIds.nearCompanyText, View.GONE)
                }
            }
            "com.tencent.wework" -> {
                showAppButtonLayout(isGrid)
                setTextViewText(ViewIds.openAppText, if (isGrid) "企业微信" else "打开企业微信")
                setTextViewCompoundDrawables(ViewIds.openAppText, DrawableIds.weworkButtonIcon, 0, 0, 0)
                if (isGrid) {
                    setViewVisibility(ViewIds.nearCompanyText, View.GONE)
                }
            }
            "com.ss.android.lark" -> {
                showAppButtonLayout(isGrid)
                setTextViewText(ViewIds.openAppText, "打开飞书")
                setTextViewCompoundDrawables(ViewIds.openAppText, DrawableIds.larkButtonIcon, 0, 0, 0)
                if (isGrid) {
                    setViewVisibility(ViewIds.nearCompanyText, View.GONE)
                }
            }
            else -> showFallbackLayout(isGrid)
        }
    }
}

/**
 * Both layout helpers do nothing in grid mode. In list mode they show either the two app areas or
 * noAppLayout, never both.
 */
private fun AttendanceRemoteView.showFallbackLayout(isGrid: Boolean) {
    if (!isGrid) {
        setViewVisibility(ViewIds.openAppArea, View.GONE)
        setViewVisibility(ViewIds.clockInArea, View.GONE)
        setViewVisibility(ViewIds.noAppLayout, View.VISIBLE)
    }
}

private fun AttendanceRemoteView.showAppButtonLayout(isGrid: Boolean) {
    if (!isGrid) {
        setViewVisibility(ViewIds.openAppArea, View.VISIBLE)
        setViewVisibility(ViewIds.clockInArea, View.VISIBLE)
        setViewVisibility(ViewIds.noAppLayout, View.GONE)
    }
}

/**
 * Resets the view to the clock state. In list mode it hides contentLayout and both state views,
 * and setOverTimeState later shows the normal or overtime one. In both modes clockStateLayout ends
 * up visible.
 */
fun AttendanceRemoteView.setLayoutState(isGrid: Boolean) {
    if (isGrid) {
        setViewVisibility(ViewIds.appIcon, View.GONE)
        setViewVisibility(ViewIds.normalActionButton, View.GONE)
    } else {
        setViewVisibility(ViewIds.contentLayout, View.GONE)
        setViewVisibility(ViewIds.normalStateView, View.GONE)
        setViewVisibility(ViewIds.overtimeStateView, View.GONE)
        setViewVisibility(ViewIds.normalActionButton, View.VISIBLE)
        setViewVisibility(ViewIds.overtimeActionButton, View.GONE)
    }
    setViewVisibility(ViewIds.clockStateLayout, View.VISIBLE)
}

/**
 * nearCompany is a flag string: "1" means near the company and "0" means not. hasShown picks one
 * of two wordings for each flag. Any other value, including null, hides the line, and the line
 * appears only in grid mode.
 */
fun AttendanceRemoteView.setNearCompanyStatus(isGrid: Boolean, nearCompany: String?, hasShown: Boolean) {
    val isNotifyEnable = PermissionUtils.areNotificationsEnabled2(ContextUtil.getContext())
    // On large views a missing notification permission takes over: the near-company line is hidden
    // and only the permission tip shows. On other views the line and the tip are set
    // independently, so both can be visible at once.
    if (isLarge()) {
        if (isNotifyEnable) {
            setViewVisibility(ViewIds.notificationPermissionTip, View.GONE)
            if (isGrid) {
                setViewVisibility(ViewIds.nearCompanyText, View.VISIBLE)
                when (nearCompany) {
                    "1" -> if (hasShown) setTextViewText(ViewIds.nearCompanyText, "已抵达公司附近") else setTextViewText(ViewIds.nearCompanyText, "正位于公司附近")
                    "0" -> if (hasShown) setTextViewText(ViewIds.nearCompanyText, "不在公司附近") else setTextViewText(ViewIds.nearCompanyText, "已不在公司附近")
                    else -> setViewVisibility(ViewIds.nearCompanyText, View.GONE)
                }
            } else {
                setViewVisibility(ViewIds.nearCompanyText, View.GONE)
            }
        } else {
            setViewVisibility(ViewIds.nearCompanyText, View.GONE)
            setViewVisibility(ViewIds.notificationPermissionTip, View.VISIBLE)
        }
    } else {
        if (isGrid) {
            setViewVisibility(ViewIds.nearCompanyText, View.VISIBLE)
            when (nearCompany) {
                "1" -> if (hasShown) setTextViewText(ViewIds.nearCompanyText, "已抵达公司附近") else setTextViewText(ViewIds.nearCompanyText, "正位于公司附近")
                "0" -> if (hasShown) setTextViewText(ViewIds.nearCompanyText, "不在公司附近") else setTextViewText(ViewIds.nearCompanyText, "已不在公司附近")
                else -> setViewVisibility(ViewIds.nearCompanyText, View.GONE)
            }
        } else {
            setViewVisibility(ViewIds.nearCompanyText, View.GONE)
        }
        if (isNotifyEnable) {
            setViewVisibility(ViewIds.notificationPermissionTip, View.GONE)
        } else {
            setViewVisibility(ViewIds.notificationPermissionTip, View.VISIBLE)
        }
    }
}

fun AttendanceRemoteView.setOverTimeState(clockInTime: String?, isGrid: Boolean, clockInEnable: Boolean) {
    Logger.info("ZalneZaEngine_AttendanceRemoteView", "setOverState overTime = $clockInTime")
    // clockInTime is read as an epoch-millisecond timestamp. Null or a non-numeric string leaves
    // 0, which always counts as overtime.
    var hasOverTime = 0L
    try {
        hasOverTime = clockInTime?.toLong() ?: 0L
    } catch (e: Exception) {
        Logger.info("ZalneZaEngine_AttendanceRemoteView", "setOverState ${e.message}")
    }
    // Overtime begins one minute after clockInTime. With clockInTime = now - 90000, the sum is now
    // - 30000, which is below now, so the overtime wording shows. With now - 30000, the sum is now
    // + 30000, so the normal wording shows.
    if (hasOverTime + 60_000L < System.currentTimeMillis()) {
        // 超时
        if (clockInEnable) {
            setTopTipWithSubtext(if (isGrid) "上班打卡超时\n记得打卡" else "上班打卡已经超时")
        } else {
            setTopTipWithSubtext(if (isGrid) "下班打卡超时\n记得打卡" else "下班打卡已经超时")
        }
        // Only list mode has separate normal and overtime views and buttons, and exactly one of
        // each pair is left visible.
        if (!isGrid) {
            setViewVisibility(ViewIds.normalStateView, View.GONE)
            setViewVisibility(ViewIds.overtimeStateView, View.VISIBLE)
            setViewVisibility(ViewIds.normalActionButton, View.GONE)
            setViewVisibility(ViewIds.overtimeActionButton, View.VISIBLE)
        }
    } else {
        if (clockInEnable) {
            setTopTip(if (isGrid) "快上班啦\n记得打卡" else "快上班啦，记得打卡")
        } else {
            setTopTip(if (isGrid) "要下班啦\n记得打卡" else "要下班啦，记得打卡")
        }
        if (!isGrid) {
            setViewVisibility(ViewIds.normalStateView, View.VISIBLE)
            setViewVisibility(ViewIds.overtimeStateView, View.GONE)
            setViewVisibility(ViewIds.normalActionButton, View.VISIBLE)
            setViewVisibility(ViewIds.overtimeActionButton, View.GONE)
        }
    }
}

/**
 * On large views tipText and overtimeTipText share a slot, so each setter shows one and hides the
 * other. tipText always receives the text, so it is filled on every view size.
 */
fun AttendanceRemoteView.setTopTip(content: String?) {
    if (isLarge()) {
        setViewVisibility(ViewIds.tipText, View.VISIBLE)
        setViewVisibility(ViewIds.overtimeTipText, View.GONE)
    }
    setTextViewText(ViewIds.tipText, content)
}

fun AttendanceRemoteView.setTopTipWithSubtext(content: String?) {
    if (isLarge()) {
        // INVISIBLE keeps tipText's layout space, unlike GONE.
        setViewVisibility(ViewIds.tipText, View.INVISIBLE)
        setViewVisibility(ViewIds.overtimeTipText, View.VISIBLE)
        setTextViewText(ViewIds.overtimeTipText, content)
    }
    setTextViewText(ViewIds.tipText, content)
}

/**
 * Switches to the content card. clockStateLayout is hidden in both modes; list mode shows
 * contentLayout, and grid mode shows normalActionButton, which setLayoutState had hidden.
 */
fun AttendanceRemoteView.setCardVisibility(isGrid: Boolean) {
    if (!isGrid) {
        setViewVisibility(ViewIds.contentLayout, View.VISIBLE)
    }
    setViewVisibility(ViewIds.clockStateLayout, View.GONE)
    if (isGrid) {
        setViewVisibility(ViewIds.normalActionButton, View.VISIBLE)
    }
}

/**
 * Large and other views bind different targets. clockInArea, extraClockInArea and the large view's
 * normalActionButton all share code 4015, and the permission tip is bound in every case.
 */
fun AttendanceRemoteView.registerClickActions() {
    if (isLarge()) {
        bindClickIntent(ViewIds.normalActionButton, 4015, isLarge())
        bindClickIntent(ViewIds.rootLayout, 4017, isLarge())
    } else {
        bindClickIntent(ViewIds.openAppArea, 4014, isLarge())
        bindClickIntent(ViewIds.clockInArea, 4015, isLarge())
        bindClickIntent(ViewIds.rootLayout, 4016, isLarge())
        bindClickIntent(ViewIds.extraClockInArea, 4015, isLarge())
    }
    bindClickIntent(ViewIds.notificationPermissionTip, 4018, isLarge())
}

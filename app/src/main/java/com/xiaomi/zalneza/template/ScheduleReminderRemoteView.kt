/*
 * Fills a home-screen widget's RemoteViews with a list of schedule reminders, in either a small
 * layout of up to two rows or a large layout of up to four rows, chosen once by is2x2.
 * setDataContent picks the binder for that size. The binder caps the list, shows either the empty
 * state or the matching number of rows, then bindEvent fills each row through bindTitle, bindTime
 * and bindRowState. Each row's click and checkbox PendingIntents use a base request code plus the
 * row index, so rows get separate codes. The export check is computed once per bind and passed to
 * every row, so checkbox containers agree across rows.
 */
package com.xiaomi.zalneza.template

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import com.xiaomi.zalneza.entity.ReportCalendar
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import app.util.Logger
import res.R
import app.zalneza.util.AccountChecker
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.aireco.utils.ContextUtil.getContext

/**
 * The same is2x2 flag picks the inflated layout here and decides, in setDataContent and
 * bindFooterClick, which ids are bound later.
 */
class ScheduleReminderRemoteView(context: Context, private val is2x2: Boolean) : BaseRemoteView(
    context.packageName,
    if (is2x2) {
        R.layout.schedule_reminder_small
    } else {
        R.layout.schedule_reminder_large
    }
) {
    // Logs each event as a ReportCalendar built from its calendar id, event id, recurrence rule,
    // start and end rather than the whole event, then dispatches to the binder that matches the
    // inflated layout.
    fun setDataContent(items: MutableList<ScheduleReminderEvent>, isFromGuide: Boolean) {
        Logger.info("ZalneZaEngine_ScheduleReminderRemoteView",
            "setDataContent: items = ${items.map { event -> ReportCalendar(event.calID, event.eventID, event.rRule, event.start, event.end) }}, is2x2 = $is2x2, isFromGuide = $isFromGuide")
        if (is2x2) {
            bindSmallList(items, isFromGuide)
        } else {
            bindFullList(items, isFromGuide)
        }
    }

    // Binds the small layout: at most two rows, plus a "more" label for the rest. Example: 5 items
    // show the first two rows and a label formatted with 5 - 2 = 3, while 2 items hide the label.
    private fun bindSmallList(items: MutableList<ScheduleReminderEvent>, isFromGuide: Boolean) {
        val displayItems = if (items.size > 2) {
            setViewVisibility(R.id.more_text, View.VISIBLE)
            val more = String.format(getContext().getString(R.string.remind_more_item), items.size - 2)
            setTextViewText(R.id.more_text, more)
            // The more label's click uses request code 3000, apart from the per-row codes built
            // from 3001 and 3900.
            bindClickIntent(R.id.more_text, PENDING_INTENT_MORE_REQ_CODE, true)
            // subList returns a live view of the first two elements, not a copy, so items must not
            // be structurally changed while displayItems is in use.
            items.subList(0, 2)
        } else {
            setViewVisibility(R.id.more_text, View.GONE)
            items
        }
        // Testing items rather than displayItems gives the same answer, because displayItems is
        // empty exactly when items is.
        if (items.isEmpty()) {
            setViewVisibility(R.id.event_list, View.GONE)
            setViewVisibility(R.id.empty_layout, View.VISIBLE)
            showMessage(getContext().getString(R.string.schedule_empty_small))
        } else {
            // 如果全部都是导出日程，则隐藏当前checkbox
            val isAllExport = isAllExportReminder(displayItems)
            setViewVisibility(R.id.event_list, View.VISIBLE)
            setViewVisibility(R.id.empty_layout, View.GONE)
            // No else branch is needed: a non-empty list capped at two has size 1 or 2.
            when (displayItems.size) {
                1 -> {
                    setViewVisibility(R.id.event_row_1, View.VISIBLE)
                    setViewVisibility(R.id.event_row_2, View.GONE)
                    // The guide tip is only offered with a single row. With two rows the guide
                    // layout is hidden and both rows are bound with isFromGuide false.
                    if (isFromGuide) {
                        setViewVisibility(R.id.guide_layout, View.VISIBLE)
                        val appContext = getContext()
                        val string = appContext.getString(R.string.schedule_guide_tip)
                        // The tip resource is parsed as HTML, so markup in the string renders as
                        // styled text.
                        setTextViewText(R.id.guide_text, Html.fromHtml(string))
                    } else {
                        setViewVisibility(R.id.guide_layout, View.GONE)
                    }
                    // The three marker ids are passed to bindEvent's rowNewId, rowComingId and
                    // rowNormalId parameters in that order. bindRowState's choices therefore land
                    // on event_marker, event_new_marker and event_coming_marker respectively.
                    bindEvent(
                        0,
                        displayItems[0],
                        R.id.event_marker_1, R.id.event_new_marker_1,
                        R.id.event_coming_marker_1,
                        R.id.event_title_1, R.id.event_title_strike_1, R.id.event_title_alt_1,
                        R.id.event_checkbox_1, R.id.event_time_1, R.id.event_time_strike_1, R.id.event_checkbox_container_1,
                        isFromGuide,
                        isAllExport
                    )
                }

                2 -> {
                    setViewVisibility(R.id.event_row_1, View.VISIBLE)
                    setViewVisibility(R.id.event_row_2, View.VISIBLE)
                    setViewVisibility(R.id.guide_layout, View.GONE)
                    bindEvent(
                        0,
                        displayItems[0],
                        R.id.event_marker_1, R.id.event_new_marker_1,
                        R.id.event_coming_marker_1,
                        R.id.event_title_1, R.id.event_title_strike_1, R.id.event_title_alt_1,
                        R.id.event_checkbox_1, R.id.event_time_1, R.id.event_time_strike_1, R.id.event_checkbox_container_1,
                        false,
                        isAllExport
                    )
                    bindEvent(
                        1,
                        displayItems[1],
                        R.id.event_marker_2, R.id.event_new_marker_2,
                        R.id.event_coming_marker_2,
                        R.id.event_title_2, R.id.event_title_strike_2, R.id.event_title_alt_2,
                        R.id.event_checkbox_2, R.id.event_time_2, R.id.event_time_strike_2, R.id.event_checkbox_container_2,
                        false,
                        isAllExport
                    )
                }
            }
        }
    }

    // Binds the large layout: a count badge for the whole list and up to four rows. Example: 7
    // items show the badge "7" and rows for the first four.
    private fun bindFullList(items: MutableList<ScheduleReminderEvent>, isFromGuide: Boolean) {
        val displayItems = if (items.size > 4) {
            items.subList(0, 4)
        } else {
            items
        }
        // Badge by count: 1 to 9 at 30dip with unit 项, 10 to 99 at 24dip, and 100 or more capped
        // as "99" with unit "+", so 150 items read 99+. An empty list hides count_text but leaves
        // count_unit as it was.
        if (items.size > 0) {
            setViewVisibility(R.id.count_text, View.VISIBLE)
            if (items.size < 10) {
                setTextViewText(R.id.count_text, "${items.size}")
                setTextViewTextSize(R.id.count_text, TypedValue.COMPLEX_UNIT_DIP, 30f)
                setTextViewText(R.id.count_unit, "项")
            } else if (items.size < 100) {
                setTextViewText(R.id.count_text, "${items.size}")
                setTextViewTextSize(R.id.count_text, TypedValue.COMPLEX_UNIT_DIP, 24f)
                setTextViewText(R.id.count_unit, "项")
            } else {
                setTextViewText(R.id.count_text, "99")
                setTextViewTextSize(R.id.count_text, TypedValue.COMPLEX_UNIT_DIP, 24f)
                setTextViewText(R.id.count_unit, "+")
            }
        } else {
            setViewVisibility(R.id.count_text, View.GONE)
        }

        // The badge click is bound even when the badge is hidden. It uses the same request code
        // 3000 as the small layout's more label, but passes false as the size flag.
        bindClickIntent(R.id.count_text, PENDING_INTENT_MORE_REQ_CODE, false)

        if (items.isEmpty()) {
            setViewVisibility(R.id.event_list, View.GONE)
            setViewVisibility(R.id.empty_layout, View.VISIBLE)
            // The empty state also hides the list header, which the non-empty branch turns back
            // on.
            setViewVisibility(R.id.list_header, View.GONE)
            showMessage(getContext().getString(R.string.schedule_empty_large))
        } else {
            // 如果全部都是导出日程，则隐藏当前checkbox
            val isAllExport = isAllExportReminder(displayItems)
            setViewVisibility(R.id.event_list, View.VISIBLE)
            setViewVisibility(R.id.empty_layout, View.GONE)
            setViewVisibility(R.id.list_header, View.VISIBLE)
            // Each branch sets the visibility of all four rows and of the guide layout, so the
            // number of shown rows always equals displayItems.size.
            when (displayItems.size) {
                1 -> {
                    setViewVisibility(R.id.event_row_1, View.VISIBLE)
                    setViewVisibility(R.id.event_row_2, View.GONE)
                    setViewVisibility(R.id.event_row_3, View.GONE)
                    setViewVisibility(R.id.event_row_4, View.GONE)
                    // 继续显示引导
                    if (isFromGuide) {
                        setViewVisibility(R.id.guide_layout, View.VISIBLE)
                        // 继续设置引导页面文案
                        setTextViewText(
                            R.id.guide_text,
                            Html.fromHtml(getContext().getString(R.string.schedule_guide_tip))
                        )
                    } else {
                        setViewVisibility(R.id.guide_layout, View.GONE)
                    }
                    bindEvent(
                        0,
                        displayItems[0],
                        R.id.event_marker_1, R.id.event_new_marker_1,
                        R.id.event_coming_marker_1,
                        R.id.event_title_1, R.id.event_title_strike_1, R.id.event_title_alt_1,
                        R.id.event_checkbox_1, R.id.event_time_1, R.id.event_time_strike_1, R.id.event_checkbox_container_1,
                        isFromGuide,
                        isAllExport
                    )
                }

                2 -> {
                    setViewVisibility(R.id.event_row_1, View.VISIBLE)
                    setViewVisibility(R.id.event_row_2, View.VISIBLE)
                    setViewVisibility(R.id.event_row_3, View.GONE)
                    setViewVisibility(R.id.event_row_4, View.GONE)
                    setViewVisibility(R.id.guide_layout, View.GONE)
                    bindEvent(
                        0,
                        displayItems[0],
                        R.id.event_marker_1, R.id.event_new_marker_1,
                        R.id.event_coming_marker_1,
                        R.id.event_title_1, R.id.event_title_strike_1, R.id.event_title_alt_1,
                        R.id.event_checkbox_1, R.id.event_time_1, R.id.event_time_strike_1, R.id.event_checkbox_container_1,
                        false,
                        isAllExport
                    )
                    bindEvent(
                        1,
                        displayItems[1],
                        R.id.event_marker_2, R.id.event_new_marker_2,
                        R.id.event_coming_marker_2,
                        R.id.event_title_2, R.id.event_title_strike_2, R.id.event_title_alt_2,
                        R.id.event_checkbox_2, R.id.event_time_2, R.id.event_time_strike_2, R.id.event_checkbox_container_2,
                        false,
                        isAllExport
                    )
                }

                3 -> {
                    setViewVisibility(R.id.event_row_1, View.VISIBLE)
                    setViewVisibility(R.id.event_row_2, View.VISIBLE)
                    setViewVisibility(R.id.event_row_3, View.VISIBLE)
                    setViewVisibility(R.id.event_row_4, View.GONE)
                    setViewVisibility(R.id.guide_layout, View.GONE)
                    bindEvent(
                        0,
                        displayItems[0],
                        R.id.event_marker_1, R.id.event_new_marker_1,
                        R.id.event_coming_marker_1,
                        R.id.event_title_1, R.id.event_title_strike_1, R.id.event_title_alt_1,
                        R.id.event_checkbox_1, R.id.event_time_1, R.id.event_time_strike_1, R.id.event_checkbox_container_1,
                        false,
                        isAllExport
                    )
                    bindEvent(
                        1,
                        displayItems[1],
                        R.id.event_marker_2, R.id.event_new_marker_2,
                        R.id.event_coming_marker_2,
                        R.id.event_title_2, R.id.event_title_strike_2, R.id.event_title_alt_2,
                        R.id.event_checkbox_2, R.id.event_time_2, R.id.event_time_strike_2, R.id.event_checkbox_container_2,
                        false,
                        isAllExport
                    )
                    bindEvent(
                        2,
                        displayItems[2],
                        R.id.event_marker_3, R.id.event_new_marker_3,
                        R.id.event_coming_marker_3,
                        R.id.event_title_3, R.id.event_title_strike_3, R.id.event_title_alt_3,
                        R.id.event_checkbox_3, R.id.event_time_3, R.id.event_time_strike_3, R.id.event_checkbox_container_3,
                        false,
                        isAllExport
                    )
                }

                // Four is the cap set on displayItems, so this is the largest case. A fifth or
                // later item shows only in the count badge.
                4 -> {
                    setViewVisibility(R.id.event_row_1, View.VISIBLE)
                    setViewVisibility(R.id.event_row_2, View.VISIBLE)
                    setViewVisibility(R.id.event_row_3, View.VISIBLE)
                    setViewVisibility(R.id.event_row_4, View.VISIBLE)
                    setViewVisibility(R.id.guide_layout, View.GONE)
                    bindEvent(
                        0,
                        displayItems[0],
                        R.id.event_marker_1, R.id.event_new_marker_1,
                        R.id.event_coming_marker_1,
                        R.id.event_title_1, R.id.event_title_strike_1, R.id.event_title_alt_1,
                        R.id.event_checkbox_1, R.id.event_time_1, R.id.event_time_strike_1, R.id.event_checkbox_container_1,
                        false,
                        isAllExport
                    )
                    bindEvent(
                        1,
                        displayItems[1],
                        R.id.event_marker_2, R.id.event_new_marker_2,
                        R.id.event_coming_marker_2,
                        R.id.event_title_2, R.id.event_title_strike_2, R.id.event_title_alt_2,
                        R.id.event_checkbox_2, R.id.event_time_2, R.id.event_time_strike_2, R.id.event_checkbox_container_2,
                        false,
                        isAllExport
                    )
                    bindEvent(
                        2,
                        displayItems[2],
                        R.id.event_marker_3, R.id.event_new_marker_3,
                        R.id.event_coming_marker_3,
                        R.id.event_title_3, R.id.event_title_strike_3, R.id.event_title_alt_3,
                        R.id.event_checkbox_3, R.id.event_time_3, R.id.event_time_strike_3, R.id.event_checkbox_container_3,
                        false,
                        isAllExport
                    )
                    bindEvent(
                        3,
                        displayItems[3],
                        R.id.event_marker_4, R.id.event_new_marker_4,
                        R.id.event_coming_marker_4,
                        R.id.event_title_4, R.id.event_title_strike_4, R.id.event_title_alt_4,
                        R.id.event_checkbox_4, R.id.event_time_4, R.id.event_time_strike_4, R.id.event_checkbox_container_4,
                        false,
                        isAllExport
                    )
                }
            }
        }
    }

    // Fills one row by calling the title, time and row-state binders with that row's ids. index is
    // the row position, 0 to 3, and only feeds the request codes.
    private fun bindEvent(
        index: Int,
        event: ScheduleReminderEvent,
        @IdRes rowNewId: Int,
        @IdRes rowComingId: Int,
        @IdRes rowNormalId: Int,
        @IdRes titleId: Int,
        @IdRes strikeTitleId: Int,
        @IdRes altTitleId: Int,
        @IdRes checkboxId: Int,
        @IdRes timeId: Int,
        @IdRes strikeTimeId: Int,
        @IdRes checkboxContainerId: Int,
        isFromGuide: Boolean,
        isAlExport: Boolean
    ) {
        bindTitle(index, event, titleId, strikeTitleId, altTitleId, isFromGuide)
        bindTime(index, event, timeId, strikeTimeId, isFromGuide)
        bindRowState(
            index,
            event,
            rowNewId,
            rowComingId,
            rowNormalId,
            checkboxId,
            checkboxContainerId,
            isAlExport
        )
    }

    /**
     *  如果全部都是导出日程，则隐藏当前checkbox
     */
    private fun isAllExportReminder(items: List<ScheduleReminderEvent>): Boolean {
        // Starts true and becomes false at the first local-account item, so an empty list counts
        // as all export. The loop continues after the change, but the result cannot change back.
        var isAllExport = true
        items.forEach { item ->
            if (AccountChecker.isLocalAccount(item.accountName, item.accountType)) {
                isAllExport = false
            }
        }
        Logger.info(
            "ZalneZaEngine_ScheduleReminderRemoteView",
            "isAllExportReminder isAllExport = $isAllExport"
        )
        return isAllExport
    }

    // Picks the title text, shows it plain or struck through according to event.checked, then
    // binds its click. Guide titles are fixed placeholders that differ by size, and an empty or
    // null event title becomes the no-title placeholder.
    private fun bindTitle(
        index: Int,
        event: ScheduleReminderEvent,
        @IdRes titleId: Int,
        @IdRes strikeTitleId: Int,
        @IdRes altTitleId: Int,
        isFromGuide: Boolean
    ) {
        val title = if (isFromGuide) {
            if (is2x2) {
                "提醒示例"
            } else {
                "这是小爱为你创建的提醒"
            }
        } else {
            if (TextUtils.isEmpty(event.title)) {
                "(无标题)"
            } else {
                event.title
            }
        }
        // A checked event shows only the strike view. The alt title view is hidden in both
        // branches.
        if (event.checked) {
            setViewVisibility(titleId, View.GONE)
            setViewVisibility(altTitleId, View.GONE)
            setViewVisibility(strikeTitleId, View.VISIBLE)

            val strikeThroughTitle = SpannableString(title)
            // The span covers the whole string, from 0 to title.length, so a 5-character title
            // gets a span over 0..5.
            strikeThroughTitle.setSpan(
                StrikethroughSpan(),
                0,
                title.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setTextViewText(strikeTitleId, strikeThroughTitle)
        } else {
            setViewVisibility(titleId, View.VISIBLE)
            setViewVisibility(altTitleId, View.GONE)
            setViewVisibility(strikeTitleId, View.GONE)
            setTextViewText(titleId, title)
        }

        // Only the plain title view gets a click here; the struck view gets none. The request code
        // is 3900 plus index, so the third row uses 3902, and the title text is passed to
        // getPendingIntent.
        setOnClickPendingIntent(
            titleId,
            getPendingIntent(PENDING_INTENT_CALENDAR_REQ_CODE + index, is2x2, title)
        )
    }

    // Builds the time label and chooses between the plain and struck time views. For an all-day
    // event the end is replaced by TimeUtils.getEndOfDate(start), so the event is treated as
    // ending on its start day.
    private fun bindTime(
        index: Int,
        event: ScheduleReminderEvent,
        @IdRes timeId: Int,
        @IdRes timeStrikeId: Int,
        isFromGuide: Boolean
    ) {
        val start = event.start
        var end: Long = event.end
        if (event.allDay == 1) {
            end = TimeUtils.getEndOfDate(start)
        }
        Logger.info(
            "ZalneZaEngine_ScheduleReminderRemoteView",
            "setTime start = $start, end = $end"
        )
        // now is the start of today rather than the current instant, so the choice between a date
        // and a time label is made per calendar day.
        val now = TimeUtils.getBeginOfDate(System.currentTimeMillis())
        // Events that ended before today show a month-day date. Events ending today or later show
        // "全天" if all-day, or else a start-end clock range. Example: a 09:00-10:00 event today
        // keeps its range label even after 10:00.
        val time = if (end <= now) {
            // When end equals the end of the start's day, as it does for every all-day event after
            // the adjustment above, the date is formatted from one second before end.
            if (end == TimeUtils.getEndOfDate(start)) {
                //全天日程，已结束
                TimeUtils.timestamp2MonthDay(end - 1000)
            } else {
                TimeUtils.timestamp2MonthDay(end)
            }
        } else {
            if (event.allDay == 1) {
                "全天"
            } else {
                TimeUtils.timestamp2HourMinute(start) + "-" + TimeUtils.timestamp2HourMinute(end)
            }
        }
        // Striking uses the current instant instead: the 09:00-10:00 event keeps its range text
        // but moves to the strike view once the clock passes 10:00.
        if (end <= System.currentTimeMillis()) {
            setViewVisibility(timeId, View.GONE)
            // In guide mode both branches leave the time hidden, since the view that would hold
            // the text is set gone.
            setViewVisibility(timeStrikeId, if (isFromGuide) View.GONE else View.VISIBLE)
            setTextViewText(timeStrikeId, time)
        } else {
            setViewVisibility(timeId, if (isFromGuide) View.GONE else View.VISIBLE)
            setViewVisibility(timeStrikeId, View.GONE)
            setTextViewText(timeId, time)
        }

        // Both time views get a click with request code 3900 plus index, the same code as the
        // row's title, so whichever time view is visible responds.
        setOnClickPendingIntent(timeId, getPendingIntent(PENDING_INTENT_CALENDAR_REQ_CODE + index, is2x2, time))
        setOnClickPendingIntent(timeStrikeId, getPendingIntent(PENDING_INTENT_CALENDAR_REQ_CODE + index, is2x2, time))
    }

    // Chooses which of the three marker views is visible and how the checkbox area looks. The
    // marker rule is the same for both account kinds. isNewAddEvent shows rowComingId; otherwise
    // isComingReminder shows rowNormalId. In any other case rowNewId is shown and tinted #FFB951
    // for local accounts or #0D84FF for others.
    private fun bindRowState(
        index: Int,
        event: ScheduleReminderEvent,
        @IdRes rowNewId: Int,
        @IdRes rowComingId: Int,
        @IdRes rowNormalId: Int,
        @IdRes checkboxId: Int,
        @IdRes checkChoxContainerId: Int,
        isAlExport: Boolean
    ) {
        // Rows from a local account get a working checkbox. Its checked state mirrors
        // event.checked, and toggling it sends a PendingIntent with request code 3001 plus index,
        // e.g. 3003 for the third row.
        if (AccountChecker.isLocalAccount(event.accountName, event.accountType)) {
            if (event.isNewAddEvent) { // 代表是新建日程
                setViewVisibility(rowNewId, View.GONE)
                setViewVisibility(rowComingId, View.VISIBLE)
                setViewVisibility(rowNormalId, View.GONE)
            } else if (event.isComingReminder) { // 代表是即時提醒
                setViewVisibility(rowNewId, View.GONE)
                setViewVisibility(rowComingId, View.GONE)
                setViewVisibility(rowNormalId, View.VISIBLE)
            } else {
                setViewVisibility(rowNewId, View.VISIBLE)
                setBackgroundTint(rowNewId, "#FFB951")
                setViewVisibility(rowComingId, View.GONE)
                setViewVisibility(rowNormalId, View.GONE)
            }
            setViewVisibility(checkChoxContainerId, View.VISIBLE)
            setViewVisibility(checkboxId, View.VISIBLE)
            setCompoundButtonChecked(checkboxId, event.checked)
            setOnCheckedChangeResponse(
                checkboxId,
                RemoteViews.RemoteResponse.fromPendingIntent(
                    getPendingIntent(
                        PENDING_INTENT_CALENDAR_CHECK_REQ_CODE + index,
                        is2x2
                    )
                )
            )
        } else {
            if (event.isNewAddEvent) { // 代表是新建日程
                setViewVisibility(rowNewId, View.GONE)
                setViewVisibility(rowComingId, View.VISIBLE)
                setViewVisibility(rowNormalId, View.GONE)
            } else if (event.isComingReminder) { // 代表是即時提醒
                setViewVisibility(rowNewId, View.GONE)
                setViewVisibility(rowComingId, View.GONE)
                setViewVisibility(rowNormalId, View.VISIBLE)
            } else {
                setViewVisibility(rowNewId, View.VISIBLE)
                setBackgroundTint(rowNewId, "#0D84FF")
                setViewVisibility(rowComingId, View.GONE)
                setViewVisibility(rowNormalId, View.GONE)
            }

            // Non-local rows never show a checkbox. If every displayed row is non-local, the whole
            // container is gone. Otherwise the container stays visible with the checkbox gone, so
            // these rows keep the container's space beside rows that do show one.
            if (isAlExport) { // 代表全部都是导出日程
                setViewVisibility(checkChoxContainerId, View.GONE)
            } else {
                setViewVisibility(checkChoxContainerId, View.VISIBLE)
                setViewVisibility(checkboxId, View.GONE)
            }
        }
    }

    // Binds the whole-widget click with request code 2000: on small_click_area in the small layout
    // and on widget_background in the large one.
    fun bindFooterClick() {
        if (is2x2) {
            bindClickIntent(R.id.small_click_area, PENDING_INTENT_FOOTER_CLICK_REQ_CODE, is2x2)
        } else {
            bindClickIntent(R.id.widget_background, PENDING_INTENT_FOOTER_CLICK_REQ_CODE, is2x2)
        }
    }

    // A null or empty message changes nothing, so an earlier tip stays as it was. Otherwise the
    // tip is shown and also set as the widget background's content description for accessibility
    // services.
    fun showMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            setViewVisibility(R.id.tip_text, View.VISIBLE)
            setTextViewText(R.id.tip_text, message)
            setContentDescription(R.id.widget_background, message)
        }
    }

    // Request codes: 2000 for the footer, 3000 for more and count, 3001 plus index for row
    // checkboxes, and 3900 plus index for row taps. With at most four rows these give 3001 to 3004
    // and 3900 to 3903, which do not overlap.
    companion object {
        private const val PENDING_INTENT_FOOTER_CLICK_REQ_CODE = 2000
        private const val PENDING_INTENT_MORE_REQ_CODE = 3000
        private const val PENDING_INTENT_CALENDAR_CHECK_REQ_CODE = 3001
        private const val PENDING_INTENT_CALENDAR_REQ_CODE = 3900
    }
}

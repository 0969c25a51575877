/*
 * Fills a medicine widget's RemoteViews from a list of MedicineItem entries and per-call status
 * strings, with every function branching on whether the widget is the 2x2 size. bindMedicineList
 * chooses rows, text widths and text sizes from the list length and calls applyStatusPaint for
 * each shown row. updateRecordButton and updateCompletionIcon swap the record control's text and
 * icon. setTimeoutTitle picks the title and the normal or timed-out layouts from a target time and
 * notification permission. bindClickIntents attaches click codes to the views. All of them only
 * queue changes on the same MedicineRemoteView, so the last setter applied to a view id wins.
 */
package zalneza.widget

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.SizeUtils
import com.xiaomi.zalneza.utils.TimeUtils
import app.recommend3.DrawableIds
import app.recommend3.ViewIds
import app.util.PermissionUtils
import com.xiaomi.zalneza.entity.MedicineItem
import com.xiaomi.zalneza.template.MedicineRemoteView
import app.util.Logger

// ═══════════════════════════════════════════════════════════════
//  Medicine widget logic
// ═══════════════════════════════════════════════════════════════

/**
 * Extension: bind medicine list to RemoteViews based on widget size.
 */
fun MedicineRemoteView.bindMedicineList(medicineInfoList: List<MedicineItem>?) {
    // A null or empty list returns at once and leaves every row, text and visibility exactly as
    // the last binding set it.
    if (medicineInfoList.isNullOrEmpty()) {
        Logger.info("ZalneZaEngine_MedicineRemoteView", "MedicineInfoList null ")
        return
    }
    // is2x2 here is the receiver's own property; the 2x2 layout has room for at most two rows plus
    // the overflow text.
    if (is2x2) {
        when (medicineInfoList.size) {
            // With one item, both the second row and the overflow text are hidden, so they don't
            // keep content from a longer list bound earlier.
            1 -> {
                setViewVisibility(ViewIds.moreMedicineText, View.GONE)
                setViewVisibility(ViewIds.medicineItem2Layout, View.GONE)
                setTextViewText(ViewIds.medicineName1, medicineInfoList[0].name)
                setTextViewText(ViewIds.medicineCount1, "×" + medicineInfoList[0].count)
                // Paint flags are set for every shown row, not only struck-through ones, because
                // applyStatusPaint resets the flags in both of its branches.
                applyStatusPaint(ViewIds.medicineName1, ViewIds.medicineCount1, medicineInfoList[0].status)
            }

            // Two items fill both rows and hide the overflow text; the second row is made visible
            // because the one-item and three-plus cases hide it.
            2 -> {
                setViewVisibility(ViewIds.moreMedicineText, View.GONE)
                setTextViewText(ViewIds.medicineName1, medicineInfoList[0].name)
                setTextViewText(ViewIds.medicineCount1, "×" + medicineInfoList[0].count)
                applyStatusPaint(ViewIds.medicineName1, ViewIds.medicineCount1, medicineInfoList[0].status)
                setViewVisibility(ViewIds.medicineItem2Layout, View.VISIBLE)
                setTextViewText(ViewIds.medicineName2, medicineInfoList[1].name)
                setTextViewText(ViewIds.medicineCount2, "×" + medicineInfoList[1].count)
                applyStatusPaint(ViewIds.medicineName2, ViewIds.medicineCount2, medicineInfoList[1].status)
            }

            else -> {
                // Reached for three or more items: only the first row is shown and the overflow
                // count is size - 1, so a list of 3 reports 2 more and a list of 5 reports 4.
                val allNull = medicineInfoList.size - 1
                setViewVisibility(ViewIds.moreMedicineText, View.VISIBLE)
                setViewVisibility(ViewIds.medicineItem2Layout, View.GONE)
                setTextViewText(ViewIds.medicineName1, medicineInfoList[0].name)
                setTextViewText(ViewIds.medicineCount1, "×" + medicineInfoList[0].count)
                applyStatusPaint(ViewIds.medicineName1, ViewIds.medicineCount1, medicineInfoList[0].status)
                setTextViewText(ViewIds.moreMedicineText, "+更多${allNull}种药品")
            }
        }
    } else {
        // The larger layout shows up to four rows: the second comes from the extra layout, the
        // third and fourth from their own item layouts.
        when (medicineInfoList.size) {
            1 -> {
                // setInt calls TextView.setMaxWidth by name with pixels from SizeUtils.dp2px. The
                // first two names get 150dp while at most two items share the space and are
                // narrowed to 50dp once three or more do.
                setInt(ViewIds.medicineName1,"setMaxWidth",SizeUtils.dp2px(150f))
                setInt(ViewIds.medicineName2,"setMaxWidth", SizeUtils.dp2px(150f))
                setViewVisibility(ViewIds.medicineItem3Layout, View.GONE)
                setViewVisibility(ViewIds.medicineExtraLayout, View.GONE)
                setTextViewText(ViewIds.medicineName1, medicineInfoList[0].name)
                setTextViewText(ViewIds.medicineCount1, "×" + medicineInfoList[0].count)
                applyStatusPaint(ViewIds.medicineName1, ViewIds.medicineCount1, medicineInfoList[0].status)
                // One or two items use 14dp text and three or more use 12dp; each case sets the
                // sizes of every row it fills, so a size left by an earlier binding is replaced.
                setTextViewTextSize(ViewIds.medicineName1, TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextViewTextSize(ViewIds.medicineCount1, TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
            2 -> {
                setInt(ViewIds.medicineName1,"setMaxWidth",SizeUtils.dp2px(150f))
                setInt(ViewIds.medicineName2,"setMaxWidth", SizeUtils.dp2px(150f))
                setViewVisibility(ViewIds.moreMedicineText, View.GONE)
                setViewVisibility(ViewIds.medicineItem3Layout, View.GONE)
                setViewVisibility(ViewIds.medicineItem4Layout, View.GONE)
                // The extra layout that holds the second row is shown for two or more items and
                // hidden for a single item.
                setViewVisibility(ViewIds.medicineExtraLayout, View.VISIBLE)
                setTextViewText(ViewIds.medicineName1, medicineInfoList[0].name)
                setTextViewText(ViewIds.medicineCount1, "×" + medicineInfoList[0].count)
                applyStatusPaint(ViewIds.medicineName1, ViewIds.medicineCount1, medicineInfoList[0].status)
                setTextViewTextSize(ViewIds.medicineName1, TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextViewTextSize(ViewIds.medicineCount1, TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextViewText(ViewIds.medicineName2, medicineInfoList[1].name)
                setTextViewText(ViewIds.medicineCount2, "×" + medicineInfoList[1].count)
                applyStatusPaint(ViewIds.medicineName2, ViewIds.medicineCount2, medicineInfoList[1].status)
                setTextViewTextSize(ViewIds.medicineName2, TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextViewTextSize(ViewIds.medicineCount2, TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
            // Three items fill rows one to three at the narrow 50dp width and 12dp text; row four
            // and the overflow text are hidden.
            3 -> {
                setInt(ViewIds.medicineName1, "setMaxWidth", SizeUtils.dp2px(50f))
                setInt(ViewIds.medicineName2, "setMaxWidth", SizeUtils.dp2px(50f))
                setViewVisibility(ViewIds.medicineExtraLayout, View.VISIBLE)
                setViewVisibility(ViewIds.moreMedicineText, View.GONE)
                setViewVisibility(ViewIds.medicineItem4Layout, View.GONE)
                setTextViewText(ViewIds.medicineName1, medicineInfoList[0].name)
                setTextViewText(ViewIds.medicineCount1, "×" + medicineInfoList[0].count)
                applyStatusPaint(ViewIds.medicineName1, ViewIds.medicineCount1, medicineInfoList[0].status)
                setTextViewTextSize(ViewIds.medicineName1, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(ViewIds.medicineCount1, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewText(ViewIds.medicineName2, medicineInfoList[1].name)
                setTextViewText(ViewIds.medicineCount2, "×" + medicineInfoList[1].count)
                applyStatusPaint(ViewIds.medicineName2, ViewIds.medicineCount2, medicineInfoList[1].status)
                setTextViewTextSize(ViewIds.medicineName2, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(ViewIds.medicineCount2, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setViewVisibility(ViewIds.medicineItem3Layout, View.VISIBLE)
                setTextViewText(ViewIds.medicineName3, medicineInfoList[2].name)
                setTextViewText(ViewIds.medicineCount3, "×" + medicineInfoList[2].count)
                applyStatusPaint(ViewIds.medicineName3, ViewIds.medicineCount3, medicineInfoList[2].status)
                setTextViewTextSize(ViewIds.medicineName3, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(ViewIds.medicineCount3, TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
            // Exactly four items fill all four rows, and the overflow text stays hidden because
            // nothing is left over.
            4 -> {
                setInt(ViewIds.medicineName1, "setMaxWidth", SizeUtils.dp2px(50f))
                setInt(ViewIds.medicineName2, "setMaxWidth", SizeUtils.dp2px(50f))
                setViewVisibility(ViewIds.medicineExtraLayout, View.VISIBLE)
                setViewVisibility(ViewIds.moreMedicineText, View.GONE)
                setTextViewText(ViewIds.medicineName1, medicineInfoList[0].name)
                setTextViewText(ViewIds.medicineCount1, "×" + medicineInfoList[0].count)
                applyStatusPaint(ViewIds.medicineName1, ViewIds.medicineCount1, medicineInfoList[0].status)
                setTextViewTextSize(ViewIds.medicineName1, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(ViewIds.medicineCount1, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewText(ViewIds.medicineName2, medicineInfoList[1].name)
                setTextViewText(ViewIds.medicineCount2, "×" + medicineInfoList[1].count)
                applyStatusPaint(ViewIds.medicineName2, ViewIds.medicineCount2, medicineInfoList[1].status)
                setTextViewTextSize(ViewIds.medicineName2, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(ViewIds.medicineCount2, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setViewVisibility(ViewIds.medicineItem3Layout, View.VISIBLE)
                setTextViewText(ViewIds.medicineName3, medicineInfoList[2].name)
                setTextViewText(ViewIds.medicineCount3, "×" + medicineInfoList[2].count)
                applyStatusPaint(ViewIds.medicineName3, ViewIds.medicineCount3, medicineInfoList[2].status)
                setTextViewTextSize(ViewIds.medicineName3, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(ViewIds.medicineCount3, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setViewVisibility(ViewIds.medicineItem4Layout, View.VISIBLE)
                setTextViewText(ViewIds.medicineName4, medicineInfoList[3].name)
                setTextViewText(ViewIds.medicineCount4, "×" + medicineInfoList[3].count)
                applyStatusPaint(ViewIds.medicineName4, ViewIds.medicineCount4, medicineInfoList[3].status)
                setTextViewTextSize(ViewIds.medicineName4, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(ViewIds.medicineCount4, TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
            else -> {
                setInt(ViewIds.medicineName1, "setMaxWidth", SizeUtils.dp2px(50f))
                setInt(ViewIds.medicineName2, "setMaxWidth", SizeUtils.dp2px(50f))
                // Reached for five or more items: three rows are shown, row four is hidden and the
                // overflow count is size - 3, so 5 items report 2 more and 7 items report 4 more.
                val allNull = medicineInfoList.size - 3
                setViewVisibility(ViewIds.medicineExtraLayout, View.VISIBLE)
                setViewVisibility(ViewIds.moreMedicineText, View.VISIBLE)
                setViewVisibility(ViewIds.medicineItem4Layout, View.GONE)
                setTextViewText(ViewIds.medicineName1, medicineInfoList[0].name)
                setTextViewText(ViewIds.medicineCount1, "×" + medicineInfoList[0].count)
                applyStatusPaint(ViewIds.medicineName1, ViewIds.medicineCount1, medicineInfoList[0].status)
                setTextViewTextSize(ViewIds.medicineName1, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(ViewIds.medicineCount1, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewText(ViewIds.medicineName2, medicineInfoList[1].name)
                setTextViewText(ViewIds.medicineCount2, "×" + medicineInfoList[1].count)
                applyStatusPaint(ViewIds.medicineName2, ViewIds.medicineCount2, medicineInfoList[1].status)
                setTextViewTextSize(ViewIds.medicineName2, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(ViewIds.medicineCount2, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setViewVisibility(ViewIds.medicineItem3Layout, View.VISIBLE)
                setTextViewText(ViewIds.medicineName3, medicineInfoList[2].name)
                setTextViewText(ViewIds.medicineCount3, "×" + medicineInfoList[2].count)
                applyStatusPaint(ViewIds.medicineName3, ViewIds.medicineCount3, medicineInfoList[2].status)
                setTextViewTextSize(ViewIds.medicineName3, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(ViewIds.medicineCount3, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewText(ViewIds.moreMedicineText, "+更多${allNull}种药品")
            }
        }
    }
}

/**
 * Apply strikethrough paint when status is 1.
 */
fun MedicineRemoteView.applyStatusPaint(nameViewId: Int, countViewId: Int, status: Int) {
    // Status 1 adds strike-through to both the name and the count; any other value sets
    // anti-aliasing alone, which also clears a strike-through from an earlier binding of the same
    // views.
    if (status == 1) {
        setInt(nameViewId, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        setInt(countViewId, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
    } else {
        setInt(nameViewId, "setPaintFlags", Paint.ANTI_ALIAS_FLAG)
        setInt(countViewId, "setPaintFlags", Paint.ANTI_ALIAS_FLAG)
    }
}

/**
 * Extension: update record-medicine button text/icon when the widget is not 2x2.
 * Status 1 or 3 shows the modify text.
 */
fun MedicineRemoteView.updateRecordButton(mStatus: String?) {
    // Only the larger layout has the record button text; the 2x2 size returns without changes, and
    // its icon is set by updateCompletionIcon instead.
    if (is2x2) return

    var status = 0
    try {
        // A null or non-numeric status leaves the value at 0 after the exception is logged, so it
        // falls through to the record text and icon.
        if (mStatus != null) status = mStatus.toInt()
    } catch (e: Exception) {
        Logger.errorWithThrowable("ZalneZaEngine_MedicineRemoteView", "setRecordMedicine error", e)
    }
    // Statuses 1 and 3 select the modify text and icon; every other value, including 0 from a
    // failed parse, selects the record text and icon.
    if (status == 1 || status == 3) {
        setTextViewText(ViewIds.recordMedicineText, "修改用药情况")
        setImageViewResource(ViewIds.recordMedicineIcon, DrawableIds.icModifyMedicine)
    } else {
        setTextViewText(ViewIds.recordMedicineText, "记录用药情况")
        setImageViewResource(ViewIds.recordMedicineIcon, DrawableIds.icRecordMedicine)
    }
}

/**
 * Extension: update the 2x2 completion check icon.
 *
 * The done icon is shown when the list is non-null and every item has status 2.
 */
fun MedicineRemoteView.updateCompletionIcon(medicineItemList: List<MedicineItem>?) {
    if (is2x2) {
        // A null list starts as not done. An empty list keeps showYes true and so shows the done
        // icon; any item whose status isn't 2 turns it false.
        var showYes = medicineItemList != null
        if (!medicineItemList.isNullOrEmpty()) {
            medicineItemList.forEach {
                if (it.status != 2) {
                    showYes = false
                    return@forEach
                }
            }
        }
        if (showYes) {
            setImageViewResource(ViewIds.recordMedicineIcon, DrawableIds.icRecordMedicineDone)
        } else {
            setImageViewResource(ViewIds.recordMedicineIcon, DrawableIds.icRecordMedicineUndone)
        }
    }
}

/**
 * Extension: set timeout-aware title for the medicine widget.
 *
 * @param title current title
 * @param originTitle fallback title when the timeout title is empty
 * @param targetTime target time in millis as a string
 * @param mStatus status string
 * @param is2x2 whether widget is 2x2
 */
fun MedicineRemoteView.setTimeoutTitle(
    title: String?,
    originTitle: String?,
    targetTime: String?,
    mStatus: String?,
    is2x2: Boolean
) {
    // Notification permission is read on each call. The is2x2 parameter shadows the receiver's
    // property, so the caller's argument decides every branch below.
    val isEnable = PermissionUtils.areNotificationsEnabled2(ContextUtil.getContext())
    // A 2x2 widget without permission hides the title and shows the permission tip, and skips all
    // title and timeout handling.
    if (is2x2 && !isEnable) {
        setViewVisibility(ViewIds.medicineTitle, View.GONE)
        setViewVisibility(ViewIds.notificationPermissionTip, View.VISIBLE)
    } else {
        if (is2x2) {
            setViewVisibility(ViewIds.medicineTitle, View.VISIBLE)
            setViewVisibility(ViewIds.notificationPermissionTip, View.GONE)
        }
        // The larger widget keeps its title and shows the permission tip next to it whenever
        // notifications are off.
        if (!is2x2) setViewVisibility(ViewIds.notificationPermissionTip, if (isEnable) View.GONE else View.VISIBLE)
        // Only status 0 is checked for a timeout; null or non-numeric text gives null here and
        // takes the plain-title branch.
        val status = mStatus?.toIntOrNull()
        if (status == 0) {
            Logger.info("ZalneZaEngine_MedicineRemoteView", "setTimeoutTitle targetTime = $targetTime")
            var target = 0L
            if (targetTime != null) {
                try {
                    // If the target is null or fails to parse, it stays 0, so the timeout check
                    // below sees 60000 ms past the epoch and treats it as passed.
                    target = targetTime.toLong()
                } catch (e: Exception) {
                    Logger.info("ZalneZaEngine_MedicineRemoteView", "setTimeoutStyle " + e.message)
                }
            }
            // Add a 1-minute buffer before calling it timed out
            val timeout = 1000 * 60 + target
            // Timed out means now is more than one minute past the target: with a target of
            // 8:00:00, a call at 8:00:30 keeps the normal title, while one at 8:01:01 shows the
            // timeout title.
            if (timeout < System.currentTimeMillis()) {
                Logger.info("ZalneZaEngine_MedicineRemoteView", "medicine time out")
                // The title is the target's hour and minute from TimeUtils followed by a suffix, a
                // shorter one on 2x2 and one that also says the time is overdue on the larger
                // size.
                val title1 = TimeUtils.timestamp2HourMinute(target) + if (is2x2) "的用药" else "的用药已超时"
                if (title1.isNotEmpty()) {
                    setTextViewText(ViewIds.medicineTitle, title1)
                } else {
                    setTextViewText(ViewIds.medicineTitle, originTitle)
                }
                Logger.info("ZalneZaEngine_MedicineRemoteView", "setTimeoutTitle = $title1 , is2x2 = $is2x2")
                // Only the larger widget has separate indicators and state layouts; they are
                // switched to the timeout pair here and back to the normal pair in the branch
                // below.
                if (!is2x2) {
                    setViewVisibility(ViewIds.timeoutIndicator, View.VISIBLE)
                    setViewVisibility(ViewIds.normalIndicator, View.GONE)
                    setViewVisibility(ViewIds.normalStateLayout, View.GONE)
                    setViewVisibility(ViewIds.timeoutStateLayout, View.VISIBLE)
                }
            } else {
                Logger.info("ZalneZaEngine_MedicineRemoteView", "setTimeoutTitle title = $title")
                if (!is2x2) {
                    setViewVisibility(ViewIds.timeoutIndicator, View.GONE)
                    setViewVisibility(ViewIds.normalIndicator, View.VISIBLE)
                    setViewVisibility(ViewIds.normalStateLayout, View.VISIBLE)
                    setViewVisibility(ViewIds.timeoutStateLayout, View.GONE)
                }
                // If the time hasn't passed, the caller's title is shown unchanged, which may be
                // null.
                setTextViewText(ViewIds.medicineTitle, title)
            }
        } else {
            // For any status other than 0, the caller's title is shown and the larger widget is
            // put back on its normal state layout, while its indicators keep whatever visibility
            // they had.
            Logger.info("ZalneZaEngine_MedicineRemoteView", "status != 0 ,setTimeoutTitle title = $title")
            setTextViewText(ViewIds.medicineTitle, title)
            if (!is2x2) {
                setViewVisibility(ViewIds.normalStateLayout, View.VISIBLE)
                setViewVisibility(ViewIds.timeoutStateLayout, View.GONE)
            }
        }

    }
}

/**
 * Extension: bind all click intents for the medicine widget views.
 */
fun MedicineRemoteView.bindClickIntents() {
    // The root and header get separate codes, and the permission tip gets its own. The record code
    // 4010 goes on the icon for 2x2 and on the button otherwise, and the larger widget's list area
    // shares code 4011 with the root.
    bindClickIntent(ViewIds.medicineCardRoot, 4011, is2x2)
    bindClickIntent(ViewIds.medicineCardHeader, 4012, is2x2)
    bindClickIntent(ViewIds.notificationPermissionTip, 4009, is2x2)
    if (is2x2) {
        bindClickIntent(ViewIds.recordMedicineIcon, 4010, is2x2)
    } else {
        bindClickIntent(ViewIds.recordMedicineButton, 4010, is2x2)
        bindClickIntent(ViewIds.medicineListLayout, 4011, is2x2)
    }
}

/*
 * Extension functions that fill a MedicineRemoteView's title, record button, click targets and
 * medicine rows from plain values. They pick texts, icons, text sizes and visibilities by the
 * is2x2() layout and by numeric status codes parsed from strings, where null or non-numeric input
 * takes the default branch. setMedicineInfoList lays out the rows and calls setMedicineStatus once
 * for each shown row to toggle strike-through. The functions keep no state of their own. Each
 * branch sets only the views it names, so what stays visible can depend on earlier calls on the
 * same view.
 */
@file:JvmName("MedicineRemoteViewKt")

package com.xiaomi.zalneza.template

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import com.xiaomi.zalneza.entity.MedicineItem
import app.util.Logger
import com.xiaomi.zalneza.utils.SizeUtils
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.widget.R

/**
 * Log tag shared by every Logger call in this file.
 */
private const val TAG = "ZalneZaEngine_MedicineRemoteView"

/**
 * Status 1 or 3 uses the record2 icon set and any other value uses the plain set; each case has a
 * short text for the is2x2() layout and a longer one otherwise.
 */
fun MedicineRemoteView.setRecordMedicine(status: String?) {
    // A null or non-numeric status falls to the else branch and shows the "record" label and icon.
    when (status?.toIntOrNull()) {
        // Parsing does not trim, so "3" takes this branch while " 3" parses to null and falls to
        // else.
        1, 3 -> {
            if (is2x2()) {
                setTextViewText(R.id.tvRecordMedicine, "修改")
                setImageViewResource(R.id.ivRecordMedicine, R.drawable.ic_record2_medicine_2x2)
            } else {
                setTextViewText(R.id.tvRecordMedicine, "修改用药情况")
                setImageViewResource(R.id.ivRecordMedicine, R.drawable.ic_record2_medicine_2x4)
            }
        }
        else -> {
            if (is2x2()) {
                setTextViewText(R.id.tvRecordMedicine, "记录")
                setImageViewResource(R.id.ivRecordMedicine, R.drawable.ic_record_medicine_2x2)

            } else {
                setTextViewText(R.id.tvRecordMedicine, "记录用药情况")
                setImageViewResource(R.id.ivRecordMedicine, R.drawable.ic_record_medicine_2x4)
            }
        }
    }
}

/**
 * Only status 0 looks at targetTime. If the target plus one minute has passed, it shows a title
 * built from the target's hour and minute and swaps to ivMedicine0; otherwise it shows the given
 * title with ivMedicine. Every other status does the same as the not-timed-out case. The is2x2
 * flag comes from the caller rather than from is2x2().
 */
fun MedicineRemoteView.setTimeoutTitle(
    title: String?,
    defaultTitle: String?,
    targetTime: String?,
    status: String?,
    is2x2: Boolean
) {
    when (status?.toIntOrNull()) {
        0 -> {
            Logger.info(TAG,"setTimeoutTitle targetTime = $targetTime")
            // Stays 0 when targetTime is null or fails to parse; 0 plus 60000 lies before the
            // current clock, so such input takes the timed-out branch with time 0.
            var timeLong: Long = 0
            if (targetTime != null) {
                try {
                    timeLong = targetTime.toLong()
                } catch (e: Exception) {
                    Logger.info(TAG,"setTimeoutStyle ${e.message}")
                }
            }
            // One minute of grace, e.g. target 1000000 and now 1060001 gives 1060000 < 1060001, so
            // it is timed out; at now 1060000 it is not.
            if (timeLong + 60000 < System.currentTimeMillis()) {
                Logger.info(TAG, "medicine time out")
                val time = TimeUtils.timestamp2HourMinute(timeLong)
                // This local shadows the title parameter; the parameter is still used in the
                // not-timed-out branch below.
                val title = "$time${if (is2x2) "的用药" else "的用药已超时"}"
                if (title.isNotEmpty()) {
                    setTextViewText(R.id.tvTitle, title)
                } else {
                    setTextViewText(R.id.tvTitle, defaultTitle)
                }
                Logger.info(TAG,"setTimeoutTitle = $title , is2x2 = $is2x2")
                // The sub icons are switched only when is2x2 is false; on the 2x2 layout they keep
                // whatever state they had.
                if (!is2x2) {
                    setViewVisibility(R.id.ivSubMedicine, View.VISIBLE)
                    setViewVisibility(R.id.ivSubMedicine0, View.GONE)
                }
                setViewVisibility(R.id.ivMedicine, View.GONE)
                setViewVisibility(R.id.ivMedicine0, View.VISIBLE)
            } else {
                Logger.info(TAG,"setTimeoutTitle title = $title")
                if (!is2x2) {
                    setViewVisibility(R.id.ivSubMedicine, View.GONE)
                    setViewVisibility(R.id.ivSubMedicine0, View.VISIBLE)
                }
                setTextViewText(R.id.tvTitle, title)
                setViewVisibility(R.id.ivMedicine, View.VISIBLE)
                setViewVisibility(R.id.ivMedicine0, View.GONE)
            }
        }
        else -> {
            // Null, non-numeric and non-zero statuses all ignore targetTime and defaultTitle.
            Logger.info(TAG,"status != 0 ,setTimeoutTitle title = $title")
            setTextViewText(R.id.tvTitle, title)
            setViewVisibility(R.id.ivMedicine, View.VISIBLE)
            setViewVisibility(R.id.ivMedicine0, View.GONE)
        }
    }
}

/**
 * Status 1 strikes through both the name and the count text; any other value resets the flags to
 * anti-aliasing alone, which also clears a strike-through set by an earlier update. The flags are
 * set through setInt by method name, so both target views need a setPaintFlags(int) method.
 */
fun MedicineRemoteView.setMedicineStatus(textId: Int, countId: Int, status: Int) {
    if (status == 1) {
        setInt(
            textId,
            "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        )
        setInt(
            countId,
            "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        )
    } else {
        setInt(textId, "setPaintFlags", Paint.ANTI_ALIAS_FLAG)
        setInt(countId, "setPaintFlags", Paint.ANTI_ALIAS_FLAG)
    }
}

/**
 * llInfo and container are given the same code 4011, and all four targets get the current is2x2()
 * result.
 */
fun MedicineRemoteView.setViewClickEvent() {

    // request codes of the click events
    setOnClickListener(
        R.id.llRecordMedicine,
        4010,
        is2x2()
    )

    setOnClickListener(
        R.id.llInfo,
        4011,
        is2x2()
    )

    setOnClickListener(
        R.id.container,
        4011,
        is2x2()
    )

    setOnClickListener(
        R.id.llContainer,
        4012,
        is2x2()
    )
}

/**
 * A null or empty list only logs and leaves the rows as they were. The 2x2 layout shows at most
 * two rows. The wider layout shows up to four: one or two items get a 150 dp name cap and 14 dp
 * text, and three or more get a 50 dp cap and 12 dp text. When items outnumber rows, ivMore shows
 * how many are left.
 */
fun MedicineRemoteView.setMedicineInfoList(list: MutableList<MedicineItem>?) {
    if (list.isNullOrEmpty()) {
        Logger.info(TAG,"MedicineInfoList null ")
        return
    }
    if (is2x2()) {
        when (list.size) {
            1 -> {
                setViewVisibility(R.id.ivMore, View.GONE)
                setViewVisibility(R.id.llMedicine2, View.GONE)
                setTextViewText(R.id.ivMedicine1, list[0].name)
                // The count follows a multiplication sign, e.g. count 2 shows as ×2.
                setTextViewText(R.id.ivCount1, "×" + list[0].count)
                setMedicineStatus(R.id.ivMedicine1, R.id.ivCount1, list[0].status)

            }
            2 -> {
                setViewVisibility(R.id.ivMore, View.GONE)

                setTextViewText(R.id.ivMedicine1, list[0].name)
                setTextViewText(R.id.ivCount1, "×" + list[0].count)
                setMedicineStatus(R.id.ivMedicine1, R.id.ivCount1, list[0].status)

                setViewVisibility(R.id.llMedicine2, View.VISIBLE)
                setTextViewText(R.id.ivMedicine2, list[1].name)
                setTextViewText(R.id.ivCount2, "×" + list[1].count)
                setMedicineStatus(R.id.ivMedicine2, R.id.ivCount2, list[1].status)

            }
            else -> {

                // Sizes of three or more land here, and only the first item is shown, so the rest
                // are counted: 5 items leave 4.
                val remainNum = list.size - 1
                setViewVisibility(R.id.ivMore, View.VISIBLE)
                setViewVisibility(R.id.llMedicine2, View.GONE)
                setTextViewText(R.id.ivMedicine1, list[0].name)
                setTextViewText(R.id.ivCount1, "×" + list[0].count)
                setMedicineStatus(R.id.ivMedicine1, R.id.ivCount1, list[0].status)

                // The remaining count is placed inside the fixed text, e.g. 4 for five items.
                setTextViewText(R.id.ivMore, "+更多${remainNum}种药品")
            }
        }
    } else {
        when (list.size) {
            1 -> {
                // Both name views get the cap, although only the first row shows here.
                setInt(R.id.ivMedicine1, "setMaxWidth", SizeUtils.dp2px(150f))
                setInt(R.id.ivMedicine2, "setMaxWidth", SizeUtils.dp2px(150f))

                // ivMore is hidden in this branch, since a single row leaves no remainder.
                setViewVisibility(R.id.ivMore, View.GONE)
                setViewVisibility(R.id.llMedicine3, View.GONE)
                setViewVisibility(R.id.rlTwo, View.GONE)

                setTextViewText(R.id.ivMedicine1, list[0].name)
                setTextViewText(R.id.ivCount1, "×" + list[0].count)
                setMedicineStatus(R.id.ivMedicine1, R.id.ivCount1, list[0].status)
                setTextViewTextSize(R.id.ivMedicine1, TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextViewTextSize(R.id.ivCount1, TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
            2 -> {

                // rlTwo is shown, and llMedicine3 and llMedicine4 are hidden, so only the first
                // two rows appear.
                setInt(R.id.ivMedicine1, "setMaxWidth", SizeUtils.dp2px(150f))
                setInt(R.id.ivMedicine2, "setMaxWidth", SizeUtils.dp2px(150f))

                setViewVisibility(R.id.ivMore, View.GONE)
                setViewVisibility(R.id.llMedicine3, View.GONE)
                setViewVisibility(R.id.llMedicine4, View.GONE)
                setViewVisibility(R.id.rlTwo, View.VISIBLE)

                setTextViewText(R.id.ivMedicine1, list[0].name)
                setTextViewText(R.id.ivCount1, "×" + list[0].count)
                setMedicineStatus(R.id.ivMedicine1, R.id.ivCount1, list[0].status)
                setTextViewTextSize(R.id.ivMedicine1, TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextViewTextSize(R.id.ivCount1, TypedValue.COMPLEX_UNIT_DIP, 14f)

                setTextViewText(R.id.ivMedicine2, list[1].name)
                setTextViewText(R.id.ivCount2, "×" + list[1].count)
                setMedicineStatus(R.id.ivMedicine2, R.id.ivCount2, list[1].status)
                setTextViewTextSize(R.id.ivMedicine2, TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextViewTextSize(R.id.ivCount2, TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
            3 -> {

                // Only the first two name views get the 50 dp cap; the third and fourth rows keep
                // the widths their own views already have.
                setInt(R.id.ivMedicine1, "setMaxWidth", SizeUtils.dp2px(50f))
                setInt(R.id.ivMedicine2, "setMaxWidth", SizeUtils.dp2px(50f))

                setViewVisibility(R.id.ivMore, View.GONE)
                setViewVisibility(R.id.llMedicine4, View.GONE)
                setViewVisibility(R.id.rlTwo, View.VISIBLE)

                setTextViewText(R.id.ivMedicine1, list[0].name)
                setTextViewText(R.id.ivCount1, "×" + list[0].count)
                setMedicineStatus(R.id.ivMedicine1, R.id.ivCount1, list[0].status)
                setTextViewTextSize(R.id.ivMedicine1, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(R.id.ivCount1, TypedValue.COMPLEX_UNIT_DIP, 12f)

                setTextViewText(R.id.ivMedicine2, list[1].name)
                setTextViewText(R.id.ivCount2, "×" + list[1].count)
                setMedicineStatus(R.id.ivMedicine2, R.id.ivCount2, list[1].status)
                setTextViewTextSize(R.id.ivMedicine2, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(R.id.ivCount2, TypedValue.COMPLEX_UNIT_DIP, 12f)

                // The third row is shown explicitly because a one- or two-item update hides
                // llMedicine3.
                setViewVisibility(R.id.llMedicine3, View.VISIBLE)
                setTextViewText(R.id.ivMedicine3, list[2].name)
                setTextViewText(R.id.ivCount3, "×" + list[2].count)
                setMedicineStatus(R.id.ivMedicine3, R.id.ivCount3, list[2].status)
                setTextViewTextSize(R.id.ivMedicine3, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(R.id.ivCount3, TypedValue.COMPLEX_UNIT_DIP, 12f)

            }
            4 -> {
                setInt(R.id.ivMedicine1, "setMaxWidth", SizeUtils.dp2px(50f))
                setInt(R.id.ivMedicine2, "setMaxWidth", SizeUtils.dp2px(50f))

                // All four rows are filled, so no remainder is shown and ivMore is hidden.
                setViewVisibility(R.id.rlTwo, View.VISIBLE)
                setViewVisibility(R.id.ivMore, View.GONE)

                setTextViewText(R.id.ivMedicine1, list[0].name)
                setTextViewText(R.id.ivCount1, "×" + list[0].count)
                setMedicineStatus(R.id.ivMedicine1, R.id.ivCount1, list[0].status)
                setTextViewTextSize(R.id.ivMedicine1, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(R.id.ivCount1, TypedValue.COMPLEX_UNIT_DIP, 12f)

                setTextViewText(R.id.ivMedicine2, list[1].name)
                setTextViewText(R.id.ivCount2, "×" + list[1].count)
                setMedicineStatus(R.id.ivMedicine2, R.id.ivCount2, list[1].status)
                setTextViewTextSize(R.id.ivMedicine2, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(R.id.ivCount2, TypedValue.COMPLEX_UNIT_DIP, 12f)

                setViewVisibility(R.id.llMedicine3, View.VISIBLE)
                setTextViewText(R.id.ivMedicine3, list[2].name)
                setTextViewText(R.id.ivCount3, "×" + list[2].count)
                setMedicineStatus(R.id.ivMedicine3, R.id.ivCount3, list[2].status)
                setTextViewTextSize(R.id.ivMedicine3, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(R.id.ivCount3, TypedValue.COMPLEX_UNIT_DIP, 12f)

                setViewVisibility(R.id.llMedicine4, View.VISIBLE)
                setTextViewText(R.id.ivMedicine4, list[3].name)
                setTextViewText(R.id.ivCount4, "×" + list[3].count)
                setMedicineStatus(R.id.ivMedicine4, R.id.ivCount4, list[3].status)
                setTextViewTextSize(R.id.ivMedicine4, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(R.id.ivCount4, TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
            else -> {

                setInt(R.id.ivMedicine1, "setMaxWidth", SizeUtils.dp2px(50f))
                setInt(R.id.ivMedicine2, "setMaxWidth", SizeUtils.dp2px(50f))

                // Three rows are filled with llMedicine4 hidden, and the rest are counted: 6 items
                // leave 3.
                val remainNum = list.size - 3
                setViewVisibility(R.id.ivMore, View.VISIBLE)
                setViewVisibility(R.id.llMedicine4, View.GONE)
                setViewVisibility(R.id.rlTwo, View.VISIBLE)

                setTextViewText(R.id.ivMedicine1, list[0].name)
                setTextViewText(R.id.ivCount1, "×" + list[0].count)
                setMedicineStatus(R.id.ivMedicine1, R.id.ivCount1, list[0].status)
                setTextViewTextSize(R.id.ivMedicine1, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(R.id.ivCount1, TypedValue.COMPLEX_UNIT_DIP, 12f)

                setTextViewText(R.id.ivMedicine2, list[1].name)
                setTextViewText(R.id.ivCount2, "×" + list[1].count)
                setMedicineStatus(R.id.ivMedicine2, R.id.ivCount2, list[1].status)
                setTextViewTextSize(R.id.ivMedicine2, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(R.id.ivCount2, TypedValue.COMPLEX_UNIT_DIP, 12f)

                setViewVisibility(R.id.llMedicine3, View.VISIBLE)
                setTextViewText(R.id.ivMedicine3, list[2].name)
                setTextViewText(R.id.ivCount3, "×" + list[2].count)
                setMedicineStatus(R.id.ivMedicine3, R.id.ivCount3, list[2].status)
                setTextViewTextSize(R.id.ivMedicine3, TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextViewTextSize(R.id.ivCount3, TypedValue.COMPLEX_UNIT_DIP, 12f)

                setTextViewText(R.id.ivMore, "+更多${remainNum}种药品")
            }
        }
    }
}

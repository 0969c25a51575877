/*
 * Fills a widget's RemoteViews with metro line entries. Each shown slot is made visible, gets its
 * line name as text and has its background tinted from the entry's color string.
 * showLineInfoView2x4 uses at most the first three entries and showLineInfoView2x2 at most six.
 * Each dispatches on that count to a helper that fills slots 1..n in order; these helpers serve
 * both entry points. Slots past n are hidden with GONE: the helpers hide slots 2–3, and
 * showLineInfoView2x2 hides slots 4–6. An empty list only logs an error.
 */
package zalneza.widgets.metro

import android.view.View
import android.widget.RemoteViews
import zalneza.widgetclick.WidgetClickUtil
import app.recommend3.ViewIds
import com.xiaomi.zalneza.widgets.metro_code.entity.BrivaLioLineInfoData
import app.util.Logger

object BrivaLioWidgetHelper {

    private const val TAG = "BrivaLioWidgetHelper"

    /**
     * Needs at least five entries or indexing throws; it fills slots 1–5 and leaves slot 6 to the
     * caller.
     */
    private fun showFiveLineInfoView2x4(remoteView2x4: RemoteViews, lineInfos: List<BrivaLioLineInfoData>) {
        Logger.info(TAG, "showThreeLineInfoView2x4")
        val lineInfo1 = lineInfos[0]
        val lineInfo2 = lineInfos[1]
        val lineInfo3 = lineInfos[2]
        val lineInfo4 = lineInfos[3]
        val lineInfo5 = lineInfos[4]

        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo1,
            ViewIds.lineName1,
            lineInfo1
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo2,
            ViewIds.lineName2,
            lineInfo2
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo3,
            ViewIds.lineName3,
            lineInfo3
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo4,
            ViewIds.lineName4,
            lineInfo4
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo5,
            ViewIds.lineName5,
            lineInfo5
        )
    }

    /**
     * Needs at least four entries; it fills slots 1–4 and leaves slots 5–6 to the caller.
     */
    private fun showFourLineInfoView2x4(remoteView2x4: RemoteViews, lineInfos: List<BrivaLioLineInfoData>) {
        Logger.info(TAG, "showThreeLineInfoView2x4")
        val lineInfo1 = lineInfos[0]
        val lineInfo2 = lineInfos[1]
        val lineInfo3 = lineInfos[2]
        val lineInfo4 = lineInfos[3]

        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo1,
            ViewIds.lineName1,
            lineInfo1
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo2,
            ViewIds.lineName2,
            lineInfo2
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo3,
            ViewIds.lineName3,
            lineInfo3
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo4,
            ViewIds.lineName4,
            lineInfo4
        )
    }

    /**
     * rlineInfoId is the slot container whose visibility and tint are set, and lineNameId is the
     * text view inside it. Setting VISIBLE first makes a slot hidden by an earlier update
     * reappear.
     */
    private fun setLineInfo(
        remoteView: RemoteViews,
        rlineInfoId: Int,
        lineNameId: Int,
        lineInfo: BrivaLioLineInfoData
    ) {
        remoteView.setViewVisibility(rlineInfoId, View.VISIBLE)
        remoteView.setTextViewText(lineNameId, lineInfo.line)
        WidgetClickUtil.setBackgroundTintFromString(
            remoteView,
            rlineInfoId,
            lineInfo.color
        )
    }

    /**
     * Example: eight entries cap to 6, so all six slots are filled. Four entries fill slots 1–4,
     * and slots 5 and 6 are set GONE.
     */
    @JvmStatic
    fun showLineInfoView2x2(remoteView2x2: RemoteViews, lineInfos: List<BrivaLioLineInfoData>) {
        remoteView2x2.setViewVisibility(ViewIds.lineInfoContainer, View.VISIBLE)
        // The list size is never negative, so a count of 0 (empty list) is the only value that
        // reaches the else branch.
        val finalCount = 6.coerceAtMost(lineInfos.size)
        Logger.info(TAG, "showLineInfoView2x4 finalCount=$finalCount")
        when (finalCount) {
            // showOneLineInfoView2x4 hides slots 2–3 and this hides 4–6, leaving only slot 1
            // visible.
            1 -> {
                showOneLineInfoView2x4(remoteView2x2, lineInfos)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo4, View.GONE)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo5, View.GONE)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo6, View.GONE)
            }
            2 -> {
                // Slot 3 is hidden by the helper and slots 4–6 here.
                showTwoLineInfoView2x4(remoteView2x2, lineInfos)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo4, View.GONE)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo5, View.GONE)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo6, View.GONE)
            }
            3 -> {
                // The three-entry helper hides nothing, so every slot after the third is hidden
                // here.
                showThreeLineInfoView2x4(remoteView2x2,lineInfos)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo4, View.GONE)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo5, View.GONE)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo6, View.GONE)
            }
            4-> {
                // Slots 1–4 are filled; only slots 5 and 6 remain to hide.
                showFourLineInfoView2x4(remoteView2x2,lineInfos)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo5, View.GONE)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo6, View.GONE)
            }
            5-> {
                // Slots 1–5 are filled; only slot 6 remains to hide.
                showFiveLineInfoView2x4(remoteView2x2,lineInfos)
                remoteView2x2.setViewVisibility(ViewIds.lineInfo6, View.GONE)
            }
            6-> {
                // All six slots are filled, so nothing is hidden.
                showSixLineInfoView2x4(remoteView2x2,lineInfos)
            }
            else -> {
                // The container was already made visible above, but no slot is set for an empty
                // list.
                Logger.error(TAG, "showLineInfoView2x4 failed: Invalid line count")
            }
        }
    }
    /**
     * Besides showing the container, this hides noLineInfoView; it never touches slots 4–6.
     */
    @JvmStatic
    fun showLineInfoView2x4(remoteView2x4: RemoteViews, lineInfos: List<BrivaLioLineInfoData>) {
        remoteView2x4.setViewVisibility(ViewIds.lineInfoContainer, View.VISIBLE)
        remoteView2x4.setViewVisibility(ViewIds.noLineInfoView, View.GONE)
        // Example: five entries give 3, so only the first three are shown.
        val finalCount = 3.coerceAtMost(lineInfos.size)
        Logger.info(TAG, "showLineInfoView2x4 finalCount=$finalCount")
        when (finalCount) {
            1 -> {
                showOneLineInfoView2x4(remoteView2x4, lineInfos)
            }
            2 -> {
                showTwoLineInfoView2x4(remoteView2x4, lineInfos)
            }
            3 -> {
                showThreeLineInfoView2x4(remoteView2x4,lineInfos)
            }
            else -> {
                // Reached only for an empty list, after the container was shown and noLineInfoView
                // hidden.
                Logger.error(TAG, "showLineInfoView2x4 failed: Invalid line count")
            }
        }
    }

    /**
     * Fills slot 1 and hides slots 2 and 3 itself.
     */
    private fun showOneLineInfoView2x4(remoteView2x4: RemoteViews, lineInfos: List<BrivaLioLineInfoData>) {
        Logger.info(TAG, "showOneLineInfoView2x4")
        val lineInfo1 = lineInfos[0]
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo1,
            ViewIds.lineName1,
            lineInfo1
        )
        remoteView2x4.setViewVisibility(ViewIds.lineInfo2, View.GONE)
        remoteView2x4.setViewVisibility(ViewIds.lineInfo3, View.GONE)
    }

    /**
     * Needs at least six entries; it fills every slot and hides none.
     */
    private fun showSixLineInfoView2x4(remoteView2x4: RemoteViews, lineInfos: List<BrivaLioLineInfoData>) {
        Logger.info(TAG, "showThreeLineInfoView2x4")
        val lineInfo1 = lineInfos[0]
        val lineInfo2 = lineInfos[1]
        val lineInfo3 = lineInfos[2]
        val lineInfo4 = lineInfos[3]
        val lineInfo5 = lineInfos[4]
        val lineInfo6 = lineInfos[5]

        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo1,
            ViewIds.lineName1,
            lineInfo1
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo2,
            ViewIds.lineName2,
            lineInfo2
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo3,
            ViewIds.lineName3,
            lineInfo3
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo4,
            ViewIds.lineName4,
            lineInfo4
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo5,
            ViewIds.lineName5,
            lineInfo5
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo6,
            ViewIds.lineName6,
            lineInfo6
        )
    }
    /**
     * Hides no slots, so callers with more than three slots hide the rest themselves.
     */
    private fun showThreeLineInfoView2x4(remoteView2x4: RemoteViews, lineInfos: List<BrivaLioLineInfoData>) {
        Logger.info(TAG, "showThreeLineInfoView2x4")
        val lineInfo1 = lineInfos[0]
        val lineInfo2 = lineInfos[1]
        val lineInfo3 = lineInfos[2]
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo1,
            ViewIds.lineName1,
            lineInfo1
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo2,
            ViewIds.lineName2,
            lineInfo2
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo3,
            ViewIds.lineName3,
            lineInfo3
        )
    }
    /**
     * Fills slots 1–2 and hides slot 3; slots after that are left to the caller.
     */
    private fun showTwoLineInfoView2x4(remoteView2x4: RemoteViews, lineInfos: List<BrivaLioLineInfoData>) {
        Logger.info(TAG, "showTwoLineInfoView2x4")
        val lineInfo1 = lineInfos[0]
        val lineInfo2 = lineInfos[1]

        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo1,
            ViewIds.lineName1,
            lineInfo1
        )
        setLineInfo(
            remoteView2x4,
            ViewIds.lineInfo2,
            ViewIds.lineName2,
            lineInfo2
        )
        remoteView2x4.setViewVisibility(ViewIds.lineInfo3, View.GONE)
    }
}

/*
 * Renders message records whose template type is IOT into home-screen widget views in a 2x2 and a
 * 2x4 size, and handles clicks on those widgets. The factory accepts IOT records and creates an
 * IOTWidgetBuilder, which copies the record's template fields into an IOTWidgetData snapshot. Each
 * update replaces that snapshot and redraws one view size. Click intents arrive through
 * onHandleCustomIntent and are routed by request code to background or button handlers. IOT button
 * clicks also write a progress entry into the local record's "result" extra and show a spinner on
 * the widget.
 */
package com.xiaomi.zalneza.widgets.iot

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.di.WidgetModuleDIHelper
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.network.entity.IotResult
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.template.IOTRemoteView
import com.xiaomi.zalneza.template.WidgetClickHelper
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

class IOTWidgetBuilderFactory : IWidgetBuilderFactory() {

    /**
     * Returns a new builder for every call, so each builder holds only the record it was created
     * with.
     */
    override fun createBuilder(
        displayMessageRecord: DisplayMessageRecord
    ): IOTWidgetBuilder {
        return IOTWidgetBuilder(displayMessageRecord)
    }

    /**
     * Holds one record's display values: plain and 2x2 titles, light and dark colour strings,
     * background bitmaps per size and theme, and the buttons. A key missing from the template map
     * leaves its field null.
     */
    data class IOTWidgetData(
        val title: String?,
        val title2x2: String?,
        val titleColor: String?,
        val titleColorDark: String?,
        val subTitle: String?,
        val subTitleColor: String?,
        val subTitleColorDark: String?,
        val bgImg2x2: Bitmap?,
        val bgImgDark2x2: Bitmap?,
        val bgImg2x4: Bitmap?,
        val bgImgDark2x4: Bitmap?,
        val bgButton: Button?,
        val buttonList: List<Button>?
    )

    /**
     * Accepts a record only when its template type is IOT, so a null record gives false.
     */
    override fun handleMessage(messageRecord: MessageRecord?): Boolean {
        return messageRecord?.templateType == MessageRecord.TEMPLATE_TYPE.IOT
    }

    class IOTWidgetBuilder(private val displayMessageRecord: DisplayMessageRecord) :
        IWidgetBuilder(displayMessageRecord) {

        /**
         * Built in the constructor and replaced on every 2x2 or 2x4 update. The click handlers
         * read from it, so a click acts on whichever record data was loaded most recently.
         */
        private var iotWidgetData: IOTWidgetData = getIOTWidgetData(displayMessageRecord)

        /**
         * Each template value is cast with `as String?`, so an absent key becomes null but a value
         * of another type throws ClassCastException. The four background strings go through
         * getBitmap and are stored as bitmaps.
         */
        private fun getIOTWidgetData(displayMessageRecord: DisplayMessageRecord): IOTWidgetData {
            return IOTWidgetData(
                displayMessageRecord.messageRecord.templateDataMap["title"] as String?,
                displayMessageRecord.messageRecord.templateDataMap["title_2x2"] as String?,
                displayMessageRecord.messageRecord.templateDataMap["title_color"] as String?,
                displayMessageRecord.messageRecord.templateDataMap["title_color_dark"] as String?,
                displayMessageRecord.messageRecord.templateDataMap["sub_title"] as String?,
                displayMessageRecord.messageRecord.templateDataMap["sub_title_color"] as String?,
                displayMessageRecord.messageRecord.templateDataMap["sub_title_color_dark"] as String?,
                displayMessageRecord.getBitmap(displayMessageRecord.messageRecord.templateDataMap["bg_img_2x2"] as String?),
                displayMessageRecord.getBitmap(displayMessageRecord.messageRecord.templateDataMap["bg_img_2x2_dark"] as String?),
                displayMessageRecord.getBitmap(displayMessageRecord.messageRecord.templateDataMap["bg_img_2x4"] as String?),
                displayMessageRecord.getBitmap(displayMessageRecord.messageRecord.templateDataMap["bg_img_2x4_dark"] as String?),
                displayMessageRecord.messageRecord.backgroundButton,
                displayMessageRecord.messageRecord.buttonsList
            )
        }

        override fun onCreateRemoteView2x2(context: Context): RemoteViews =
            IOTRemoteView(context, true)

        override fun onCreateRemoteView2x4(context: Context): RemoteViews =
            IOTRemoteView(context, false)

        /**
         * The update must come after the 2x2 view has been created, because updateRemoteView casts
         * that view to IOTRemoteView.
         */
        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            iotWidgetData = getIOTWidgetData(next)
            updateRemoteView(true)
        }

        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            iotWidgetData = getIOTWidgetData(next)
            updateRemoteView(false)
        }

        /**
         * Writes title, subtitle, backgrounds, the background click and the buttons into the view
         * for the requested size. The matching view must already exist, because casting a null
         * view to the non-null IOTRemoteView type throws. The widget provider class is chosen by
         * size so that the next-button image and click target are tied to the right widget.
         */
        private fun updateRemoteView(is2x2: Boolean) {
            val view = (if (is2x2) remoteViews2x2 else remoteViews2x4) as IOTRemoteView
            view.setTitle(
                iotWidgetData.title,
                iotWidgetData.title2x2,
                iotWidgetData.titleColor,
                iotWidgetData.titleColorDark
            )
            view.setSubTitle(
                iotWidgetData.subTitle,
                iotWidgetData.subTitleColor,
                iotWidgetData.subTitleColorDark
            )
            view.setBackgroundBitmap(
                iotWidgetData.bgImg2x2,
                iotWidgetData.bgImgDark2x2,
                iotWidgetData.bgImg2x4,
                iotWidgetData.bgImgDark2x4
            )
            view.setBackgroundButtonClick()
            val buttonList = iotWidgetData.buttonList
            // The 2x2 flag goes to the view together with the button list, and the view decides
            // how the buttons are laid out for that size.
            view.setButtonStyleAndClick(buttonList, displayMessageRecord, is2x2)
            val clazz: Class<*> =
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java
            WidgetClickUtil.setNextButtonImage(
                clazz, view,
                WidgetDataUtil.getNextButtonStyleType()
            )
            WidgetClickUtil.setClickNext(clazz, view, R.id.cut)
        }

        companion object {
            private const val TAG = "IOTWidgetBuilder"
        }

        /**
         * Request code 2000 is the background click and always returns false. Codes 2001 and 2002
         * are the first and second buttons and return the button handler's result. Any other code,
         * including the default 0 when the extra is missing, returns true.
         */
        override fun onHandleCustomIntent(context: Context, intent: Intent): Boolean {
            val requestCode = intent.getIntExtra(OtConstants.KEY_REQUEST_CODE, 0)
            Logger.info(TAG, "onHandleCustomIntent: requestCode = $requestCode")
            when (requestCode) {
                2000 -> {
                    handleBackgroundClick(intent)
                    return false
                }
                2001 -> {
                    return handleButtonClick(intent, 0)
                }
                2002 -> {
                    return handleButtonClick(intent, 1)
                }
            }
            return true
        }

        /**
         * Marks the intent as a card click before dispatching. If the background button, its
         * action, the jump type or the value is null, the handler falls back to the launch intent
         * from IOTReminderHelper, converted to an intent-scheme URI and sent as an INTENT jump.
         */
        private fun handleBackgroundClick(intent: Intent) {
            val bgButton = iotWidgetData.bgButton
            val jumpType = bgButton?.clickAction?.jumpType
            val jumpValue = bgButton?.clickAction?.value
            intent.putExtra(
                OtConstants.KEY_CLICK_TYPE,
                OtConstants.VALUE_CLICK_TYPE_CARD
            )
            Logger.info(
                TAG, "handleBackgroundClick: "
                        + "jumpType = " + jumpType
                        + ", jumpValue = " + jumpValue
            )
            if (jumpType == null || jumpValue == null) {
                val uri = IOTReminderHelper.getLaunchIntentForPackage().toUri(Intent.URI_INTENT_SCHEME)
                WidgetClickHelper.handleClickEvent(intent, JumpType.INTENT, uri)
            } else {
                WidgetClickHelper.handleClickEvent(intent, jumpType, jumpValue)
            }
        }

        /**
         * Returns true when no click is dispatched. For example, a one-button list with index 1
         * fails the size check, and so does a null list, so isFinish stays true.
         */
        private fun handleButtonClick(intent: Intent, index: Int): Boolean {
            var isFinish = true
            val buttonList = iotWidgetData.buttonList
            if (buttonList != null) {
                Logger.info(
                    TAG,
                    "handleButtonClick: buttonList size = ${buttonList.size}, index = $index"
                )
                if (index == 0 && buttonList.isNotEmpty()) {
                    isFinish = handleButtonClick(buttonList[0], intent, index)
                } else if (index == 1 && buttonList.size > 1) {
                    isFinish = handleButtonClick(buttonList[1], intent, index)
                }
            }
            return isFinish
        }

        /**
         * Returns false after a jump has been dispatched. Returns true when the click is absorbed,
         * when the jump type is null, or when the jump type is not handled.
         */
        private fun handleButtonClick(button: Button, intent: Intent, index: Int): Boolean {
            val clickAction = button.clickAction
            val jumpType = clickAction?.jumpType
            Logger.info(TAG, "handleButtonClick: jumpType = $jumpType")
            when(jumpType) {
                JumpType.IOT -> {
                    // When the record has no local copy, there is nowhere to store progress, so
                    // the click is absorbed.
                    val localRecord = displayMessageRecord.localMessageRecord ?: return true
                    val resultStr = localRecord.getExtra("result")
                    val gson = Gson()
                    val iotResults: List<IotResult>? =
                        gson.fromJson(resultStr, object : TypeToken<List<IotResult>>() {}.type)
                    Logger.info(TAG, "handleButtonClick: iotResults = $iotResults")
                    // Finds the entries in the stored results whose buttonId equals this button's
                    // action value. An empty or unparsable-to-null list gives a null match.
                    val findBtn =
                        iotResults?.takeIf { it.isNotEmpty() }?.filter { iotResult ->
                            return@filter iotResult.buttonId == button.clickAction.value
                        }
                    // A matching entry means this button already has a stored result or progress
                    // mark, so a repeated click is ignored and nothing is dispatched.
                    if (findBtn.isNullOrEmpty().not()) {
                        return true
                    }
                    val jumpValue = button.clickAction.value
                    Logger.info(TAG, "handleButtonClick: jumpValue = $jumpValue")
                    // The progress entry is saved and the spinner is shown before the jump is
                    // dispatched, so the widget reflects the pending action right away.
                    updateProgressStatus(jumpValue, localRecord)
                    setButtonProgress(index)
                    WidgetClickHelper.handleClickEvent(intent, jumpType, jumpValue)
                    return false
                }
                JumpType.URL -> {
                    val jumpValue = button.clickAction.value
                    Logger.info(TAG, "handleButtonClick: jumpValue = $jumpValue")
                    WidgetClickHelper.handleClickEvent(intent, jumpType, jumpValue)
                    return false
                }
                // A NONE action closes the message: it marks the local record finished when one
                // exists, forces a list refresh, and dispatches nothing.
                JumpType.NONE -> {
                    val localRecord = displayMessageRecord.localMessageRecord
                    localRecord?.let {
                        MessageRecordRepository.getInstance().markFinish(it.id)
                    }
                    WidgetModuleDIHelper.getWidgetDisplayManager()
                        .notifyRefresh("force_refresh_list")
                    return true
                }
                JumpType.INTENT -> {
                    // The button may be swapped for an adjusted copy, and only that copy's action
                    // value is used. A null value falls back to the package launch intent, as in
                    // the background click.
                    val newButton = IOTReminderHelper.modifyButtonJumpActionIfNeeded(button)
                    val jumpValue = newButton.clickAction?.value

                    intent.putExtra(
                        OtConstants.KEY_CLICK_TYPE,
                        OtConstants.VALUE_CLICK_TYPE_CARD
                    )
                    Logger.info(TAG, "handleButtonClick: jumpValue = $jumpValue")
                    if (jumpValue == null) {
                        val uri = IOTReminderHelper.getLaunchIntentForPackage().toUri(Intent.URI_INTENT_SCHEME)
                        WidgetClickHelper.handleClickEvent(intent, JumpType.INTENT, uri)
                    } else {
                        WidgetClickHelper.handleClickEvent(intent, JumpType.INTENT, jumpValue)
                    }
                    return false
                }
                else -> {}
            }
            return true
        }

        /**
         * Replaces any existing entry for this button with a fresh one. For example, stored
         * results for buttons a and b, with jumpValue b, become a's entry plus a new entry (b, -1,
         * "", ""). A missing or null "result" extra starts from an empty list. The extra is
         * written back to the record and saved through the repository together with the record's
         * current status.
         */
        private fun updateProgressStatus(jumpValue: String, localRecord: LocalMessageRecord) {
            val resultStr = localRecord.getExtra("result")
            val gson = Gson()
            val iotResults: List<IotResult>? =
                gson.fromJson(resultStr, object : TypeToken<List<IotResult>>() {}.type)
            val mutableList: MutableList<IotResult> = iotResults
                ?.filter { iotResult ->
                    iotResult.buttonId != jumpValue
                }
                ?.toMutableList()
                ?: mutableListOf()
            // -1 marks the button as in progress
            mutableList.add(IotResult(jumpValue, -1, "", ""))
            val updateData = Gson().toJson(mutableList)
            Logger.info(TAG, "updateProgressStatus: updateData = $updateData")
            localRecord.putExtra("result", updateData)
            MessageRecordRepository.getInstance().updateAdditional(
                localRecord.id,
                localRecord.extra.toString(),
                localRecord.status
            )
        }

        /**
         * If either size's view has not been built yet, the handler asks the display manager to
         * refresh the current widget instead of editing views that are not there. Otherwise it
         * changes the visibility of the views for the chosen button row and then calls
         * update2x2And2x4. An index other than 0 or 1 changes no views but still reaches that
         * call.
         */
        private fun setButtonProgress(index: Int) {
            val remoteViews2x2 = this.remoteViews2x2
            val remoteViews2x4 = this.remoteViews2x4
            if (remoteViews2x2 == null || remoteViews2x4 == null) {
                Logger.info(TAG, "setButtonProgress: remoteViews is null")
                WidgetModuleDIHelper.getWidgetDisplayManager().notifyRefreshCurrent(null)
                return
            }
            when (index) {
                0 -> {
                    setButtonProgress(
                        remoteViews2x2,
                        R.id.fl_button_top,
                        R.id.top_progress,
                        R.id.tv_top_sub_content,
                        R.id.img_top_icon,
                        R.id.ll_result_top
                    )
                    setButtonProgress(
                        remoteViews2x4,
                        R.id.fl_button_top,
                        R.id.top_progress,
                        R.id.tv_top_sub_content,
                        R.id.img_top_icon,
                        R.id.ll_result_top
                    )
                }
                1 -> {
                    setButtonProgress(
                        remoteViews2x4,
                        R.id.fl_button_bottom,
                        R.id.bottom_progress,
                        R.id.tv_bottom_sub_content,
                        R.id.img_bottom_icon,
                        R.id.ll_result_bottom
                    )
                    setButtonProgress(
                        remoteViews2x4,
                        R.id.fl_button_bottom,
                        R.id.bottom_progress,
                        R.id.tv_bottom_sub_content,
                        R.id.img_bottom_icon,
                        R.id.ll_result_bottom
                    )
                }
            }
            update2x2And2x4()
        }

        /**
         * Switches one button slot to its loading state: the result area, sub-content text and
         * icon are hidden, and the progress indicator and button frame are shown. The change only
         * reaches the screen once the views are pushed afterwards.
         */
        private fun setButtonProgress(
            remoteViews: RemoteViews,
            fl_button_view: Int,
            progress_view: Int,
            tv_sub_content: Int,
            img_icon_view: Int,
            ll_result_view: Int
        ) {
            remoteViews.setViewVisibility(ll_result_view, View.GONE)
            remoteViews.setViewVisibility(progress_view, View.VISIBLE)
            remoteViews.setViewVisibility(tv_sub_content, View.GONE)
            remoteViews.setViewVisibility(img_icon_view, View.GONE)
            remoteViews.setViewVisibility(fl_button_view, View.VISIBLE)
        }
    }
}

/*
 * Builds the smart-home image-and-text widget card for message records whose template type is IOT,
 * in a 2x2 and a 2x4 size. Holder parses the record's template data map into an IOTWidgetData
 * snapshot when it is built and again on each refresh2x2/refresh2x4 call, then paints titles,
 * backgrounds and buttons onto the matching IOTRemoteView. Clicks arrive through
 * handleCustomIntent, keyed by request code, and go to background or button handlers that add
 * tracking extras to the intent and apply a jump. IOT button jumps first reset the stored exe_code
 * to "-1" and swap the button area for a progress layout. Click handlers always read whichever
 * snapshot the latest refresh stored.
 */
package app.iot

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import zalneza.card.CardMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.template.IOTRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import zalneza.widgetclick.WidgetClickUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger
import app.di.provider.WidgetManagerProvider
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.recommend3.ViewIds
import app.config2.TrackKeys
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.DarkModeUtils
import zalneza.widget.WidgetClickHelper

/**
 * 智能家居卡片，图文卡片
 */
class IotWidgetBuilder : BaseWidgetBuilder() {
    companion object {}

    /**
     * A null record gives a null template type through the safe call, so it never matches.
     */
    override fun matchesRecord(record: MessageRecord?): Boolean {
        return record?.templateType == MessageRecord.TEMPLATE_TYPE.IOT
    }

    override fun createViewBuilder(displayMessageRecord: CardMessage): Holder {
        return Holder(displayMessageRecord)
    }

    /**
     * Keeps the card and its parsed data together, so painting and click handling for both sizes
     * read the same snapshot.
     */
    class Holder(private val displayMessageRecord: CardMessage) :
        RemoteViewBuilder(displayMessageRecord) {
        companion object {
            private const val TAG = "IOTWidgetBuilder"
        }

        /**
         * Filled from the constructor card and replaced by refresh2x2/refresh2x4, so a click
         * handled after a refresh sees the new card's buttons and exe code.
         */
        private var widgetData: IOTWidgetData = buildWidgetData(displayMessageRecord)

        /**
         * Each template value is read by key and cast to String?, so a missing key gives null and
         * the matching field stays null.
         */
        private fun buildWidgetData(card: CardMessage): IOTWidgetData {
            // 获取卡片中的其他数据
            val exeCodeTxt = card.recordMessage.templateDataMap["exe_code"] as String?
            val cardType = card.recordMessage.templateDataMap["card_type"] as String?
            val exeCode = if (!TextUtils.isEmpty(exeCodeTxt) && TextUtils.isDigitsOnly(exeCodeTxt)) {
                // Only a non-empty, all-digit string is parsed. For example, "200" gives 200,
                // while null, "" and "-1" (the minus sign fails the digit check) all give 0. A
                // digit string past the Int range passes the check, and toInt then throws.
                exeCodeTxt!!.toInt()
            } else {
                0
            }

            val title = card.recordMessage.templateDataMap["title"] as String?
            val title2x2 = card.recordMessage.templateDataMap["title_2x2"] as String?
            val titleColor = card.recordMessage.templateDataMap["title_color"] as String?
            val titleColorDark = card.recordMessage.templateDataMap["title_color_dark"] as String?

            val subTitle = card.recordMessage.templateDataMap["sub_title"] as String?
            val subTitle2x2 = card.recordMessage.templateDataMap["sub_title_2x2"] as String?
            val subTitleColor = card.recordMessage.templateDataMap["sub_title_color"] as String?
            val subTitleColorDark = card.recordMessage.templateDataMap["sub_title_color_dark"] as String?

                val bgImg2x2 = card.getCachedBitmap(card.recordMessage.templateDataMap["bg_img_2x2"] as String?)
                // Light and dark bitmaps are both loaded for each size, so updateRemoteView can
                // choose between them at paint time without reading the record again.
                val bgImgDark2x2 =
                    card.getCachedBitmap(card.recordMessage.templateDataMap["bg_img_2x2_dark"] as String?)
                val bgImg2x4 = card.getCachedBitmap(card.recordMessage.templateDataMap["bg_img_2x4"] as String?)
                val bgImgDark2x4 =
                    card.getCachedBitmap(card.recordMessage.templateDataMap["bg_img_2x4_dark"] as String?)

            // The background button feeds handleBackgroundClick. The two lists are kept separate
            // because handleButtonClick picks a list by widget size.
            val bgButton = card.recordMessage.backgroundButton
            val buttonList2x2 = card.recordMessage.buttons22List
            val buttonList2x4 = card.recordMessage.buttons24List
            val revButtonId = card.recordMessage.templateDataMap["reverse_button_id"] as String?

            return IOTWidgetData(
                cardType, exeCode, title, title2x2,
                titleColor, titleColorDark, subTitle, subTitle2x2,
                subTitleColor, subTitleColorDark, bgImg2x2, bgImgDark2x2,
                bgImg2x4, bgImgDark2x4, bgButton, buttonList2x2, buttonList2x4, revButtonId
            )
        }
        /**
         * 处理背景点击
         */
        private fun handleBackgroundClick(intent: Intent) {
            // When the background button is absent or its action lacks a type or value, the click
            // falls back to the home intent from IotReminderHelper.
            val button = widgetData.bgButton

            val jumpType = button?.clickAction?.jumpType
            val jumpValue = button?.clickAction?.value
            // Set before the branch, so the tracking label is on the intent whichever jump is
            // applied.
            intent.putExtra(TrackKeys.clickType, TrackKeys.cardTitleLabel)

            Logger.info(TAG, "handleBackgroundClick: jumpType = $jumpType, jumpValue = $jumpValue")
            if (jumpType != null && jumpValue != null) {
                WidgetClickHelper.applyJump(intent, jumpType, jumpValue)
            } else {
                    WidgetClickHelper.applyJump(intent, JumpType.INTENT, IotReminderHelper.buildHomeIntent().toUri(Intent.URI_INTENT_SCHEME));
            }
        }

        /**
         * 处理按钮点击
         */
        private fun handleButtonClick(intent: Intent, index: Int, is2x2: Boolean): Boolean {
            // The is2x2 flag from the intent picks the list. A null list, or an index past its
            // end, returns true with no jump. For example, a one-button list clicked at index 1
            // applies no jump.
            val buttonList = if (is2x2) widgetData.buttonList2x2 else widgetData.buttonList2x4
            if (buttonList != null) {
                Logger.info(TAG, "handleButtonClick: buttonList size = ${buttonList.size}, index = $index")

                if (index == 0 && buttonList.isNotEmpty()) {
                    // 第一个按钮
                    return handleButton(buttonList[0], intent, index)
                } else if (index == 1 && buttonList.size > 1) {
                    // 第二个按钮
                    return handleButton(buttonList[1], intent, index)
                }
            }
            return true
        }
        /**
         * Across both handlers, false is returned exactly when a jump has been applied to the
         * intent, and true in every other case. The tracking extras are set before the jump type
         * is checked, so they are present even on paths that return true.
         */
        private fun handleButton(button: Button, intent: Intent, index: Int): Boolean {
            intent.putExtra(TrackKeys.clickType, TrackKeys.buttonAltLabel)
            intent.putExtra(TrackKeys.clickContent, button.text)
            val jumpType = button.clickAction?.jumpType
            Logger.info(TAG, "handleButtonClick: jumpType = $jumpType")
            when (jumpType) {
                JumpType.IOT -> {
                    // With no local record there is nothing to reset or tag, so the click ends
                    // here without a jump.
                    val messageRecord = displayMessageRecord.record ?: return true
                    Logger.debug(TAG, "card type: " + widgetData.cardType)
                    // Acts for any "switch" card, or for any card whose exe code is not 200. For
                    // example, a non-switch card with exe code 200 skips the block and reaches the
                    // final return true. Because a reset "-1" parses back as 0, a reset card
                    // passes this check again.
                    if ("switch" == widgetData.cardType || 200 != widgetData.exeCode) {
                        val jumpValue = button.clickAction.value
                        Logger.info(TAG, "handleButtonClick: jumpValue = $jumpValue")
                        // 处理exeCode
                        // 复位exeCode
                        resetExeCode(messageRecord)
                        // 设置进度展示
                        setButtonProgress(index)

                        // The action's result is written back to this record (WidgetServiceLocalProxy.clickIot).
                        intent.putExtra(TrackKeys.messageId, messageRecord.id)
                        // The reset and the progress display come before the jump, so the record
                        // and the visible widget are already in the pending state when the intent
                        // goes out.
                        WidgetClickHelper.applyJump(intent, jumpType, jumpValue)
                        return false
                    }
                }


                // URL jumps change neither the record nor the views; they only forward the
                // button's value.
                JumpType.URL -> {
                    val jumpValue = button.clickAction.value
                    Logger.info(TAG, "handleButtonClick: jumpValue = $jumpValue")

                    WidgetClickHelper.applyJump(intent, jumpType, jumpValue)
                    return false
                }

                // Marks the record finished when it exists, then forces a list refresh in either
                // case. No jump is applied.
                JumpType.NONE -> {
                    val messageRecord = displayMessageRecord.record
                    if (messageRecord != null) {
                        MessageRecordRepository.getInstance().markFinish(messageRecord.id)
                    }
                    WidgetManagerProvider.getWidgetDisplayManager().notifyRefresh("force_refresh_list")
                    return true
                }

                JumpType.INTENT -> {
                    // The helper may return a replaced button. Its value, when null, falls back to
                    // the same home intent used for background clicks.
                    val modifyButton = IotReminderHelper.modifyButtonJumpActionIfNeeded(button)
                    val jumpValue = modifyButton.clickAction?.value
                    Logger.info(TAG, "handleButtonClick: jumpValue = $jumpValue")
                    if (jumpValue == null) {
                        // 跳转小模型
                        WidgetClickHelper.applyJump(intent, JumpType.INTENT, IotReminderHelper.buildHomeIntent().toUri(Intent.URI_INTENT_SCHEME));
                    }else{
                        WidgetClickHelper.applyJump(intent, JumpType.INTENT, jumpValue)
                    }
                    return false
                }
                else -> return true
            }
            // Reached only when an IOT button fails the card-type and exe-code check above.
            return true
        }

        /**
         * 设置按钮进度展示
         */
        private fun setButtonProgress(index: Int) {
            // Both sizes must already have views. If either is missing, no progress is shown and
            // the display manager is asked to refresh the current card.
            Logger.info(TAG, "setButtonProgress index = $index")
            val remoteView2x2 = view2x2
            val remoteView2x4 = view2x4
            if (remoteView2x2 != null && remoteView2x4 != null) {
                    // In the 2x4 view the progress layout and bar are shown and both buttons and
                    // their layout are hidden. The 2x2 view only swaps its button layout for its
                    // progress layout.
                    setViewsVisibility(
                        remoteView2x4,
                        ViewIds.progressLayout2x4,
                        ViewIds.progressBar2x4,
                        ViewIds.buttonOne2x4,
                        ViewIds.buttonTwo2x4,
                        ViewIds.buttonLayout2x4
                    )
                    remoteView2x2.setViewVisibility(ViewIds.buttonLayout2x2, View.GONE)
                    remoteView2x2.setViewVisibility(ViewIds.progressLayout2x2, View.VISIBLE)

                // Pushes the changed visibility to the widget. Without this call the progress
                // state would stay only in the local RemoteViews.
                pushUpdate()
            } else {
                Logger.info(TAG, "setButtonProgress: remoteViews is null")
                WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
            }
        }

        /**
         * 设置视图可见性
         */
        private fun setViewsVisibility(
            remoteViews: RemoteViews,
            @IdRes show1: Int, @IdRes show2: Int,
            @IdRes hide1: Int, @IdRes hide2: Int,
            @IdRes hide3: Int
        ) {
            // Each id is set once, so the final state does not depend on the order of these calls,
            // as long as no id is passed twice.
            remoteViews.setViewVisibility(hide3, View.GONE)
            remoteViews.setViewVisibility(show2, View.VISIBLE)
            remoteViews.setViewVisibility(hide1, View.GONE)
            remoteViews.setViewVisibility(hide2, View.GONE)
            remoteViews.setViewVisibility(show1, View.VISIBLE)
        }

        /**
         * 重置exeCode
         */
        private fun resetExeCode(messageRecord: LocalMessageRecord) {
            // Rebuilds the stored record with exe_code "-1" and writes it back. The repository
            // call matches the record by id and create time.
            messageRecord.messageRecord = messageRecord.messageRecord.toBuilder()
                .putTemplateData("exe_code", "-1").build()
            MessageRecordRepository.getInstance()
                .updateInnerMessageRecordByIdAndCreateTime(listOf(messageRecord))
        }

        /**
         * The cast relies on the held views being the IOTRemoteView instances that
         * createView2x2/createView2x4 return. Only the size named by is2x2 is painted.
         */
        private fun updateRemoteView(is2x2: Boolean) {
            // 检查是否是暗黑模式
            val isDarkMode = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            Logger.info(TAG, "updateRemoteView: isDarkMode = $isDarkMode")

            val remoteView = if (is2x2) {
                view2x2 as IOTRemoteView
            } else {
                view2x4 as IOTRemoteView
            }

            // 设置标题
            remoteView.setTitle(
                widgetData.title, widgetData.title2x2, widgetData.titleColor,
                widgetData.titleColorDark, isDarkMode
            )
            // 设置子标题
            remoteView.setSubTitle(
                widgetData.subTitle, widgetData.subTitle2x2, widgetData.subTitleColor,
                widgetData.subTitleColorDark, isDarkMode
            )

            // 设置背景图片
            if (is2x2) {
                // Each size uses its own light and dark bitmaps. applyBackground comes after the
                // choice so the chosen image is what gets applied.
                remoteView.setBackgroundImage(widgetData.bgImg2x2, widgetData.bgImgDark2x2, isDarkMode)
            } else {
                remoteView.setBackgroundImage(widgetData.bgImg2x4, widgetData.bgImgDark2x4, isDarkMode)
            }
            remoteView.applyBackground()

            // 设置按钮
            if (is2x2) {
                // The 2x2 view binds through its own method and the 2x4 view through the button
                // list. Both receive the full data and the card.
                remoteView.bindIotWidget2x2(widgetData, displayMessageRecord, is2x2, isDarkMode)
            } else {
                remoteView.bindButtonList(widgetData, displayMessageRecord, is2x2, isDarkMode)
            }

            // 设置退出按钮
            WidgetClickUtil.setDarkImageResource(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                    remoteView,
                    ButtonIconResolver.getDarkModeFlag()
                )

            // 设置监听，双击进入卡片详情页
            WidgetClickUtil.setNextMessageClick(if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteView,
                ViewIds.cardRoot
            )
        }

        override fun handleCustomIntent(context: Context, intent: Intent): Boolean {
            // A missing request code defaults to 0 and falls to the else branch. A missing size
            // flag defaults to false, which selects the 2x4 button list.
            val requestCode = intent.getIntExtra(TrackKeys.requestCode, 0)
            val is2x2 = intent.getBooleanExtra(TrackKeys.is2x2, false)
            Logger.info(TAG, "onHandleCustomIntent: requestCode = $requestCode")

            return when (requestCode) {
                // A background click always applies a jump, so this branch always returns false.
                2000 -> {
                    // 点击背景
                    handleBackgroundClick(intent)
                    false
                }
                // Request code 2001 maps to the first button and 2002 to the second. The result
                // comes from handleButtonClick.
                2001 -> {
                    // 点击按钮一
                    handleButtonClick(intent, 0, is2x2)
                }
                2002 -> {
                    // 点击按钮二
                    handleButtonClick(intent, 1, is2x2)
                }
                else -> {
                    true
                }
            }
        }

        /**
         * The data is rebuilt before painting so the view, and any later click, reflect the new
         * card.
         */
        override fun refresh2x2(next: CardMessage) {
            widgetData = buildWidgetData(next)
            updateRemoteView(true)
        }

        override fun refresh2x4(next: CardMessage) {
            widgetData = buildWidgetData(next)
            updateRemoteView(false)
        }

        /**
         * The boolean passed to IOTRemoteView is true for the 2x2 size and false for the 2x4 size.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return IOTRemoteView(context, true)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return IOTRemoteView(context, false)
        }
    }

    // widget数据
    data class IOTWidgetData(
        val cardType: String?,
        val exeCode: Int,
        val title: String?,
        val title2x2: String?,
        val titleColor: String?,
        val titleColorDark: String?,
        val subTitle: String?,
        val subTitle2x2: String?,
        val subTitleColor: String?,
        val subTitleColorDark: String?,
        val bgImg2x2: Bitmap?,
        val bgImgDark2x2: Bitmap?,
        val bgImg2x4: Bitmap?,
        val bgImgDark2x4: Bitmap?,
        val bgButton: Button?,
        val buttonList2x2: List<Button>?,
        val buttonList2x4: List<Button>?,
        val revButtonId : String?
    )
}

/*
 * Builds the home-screen widget views for scan-code cards in a 2x2 and a 2x4 size. The outer class
 * accepts any record whose template type reads "SCAN_CODE" and makes one ScanCodeWidgetBuilder for
 * each card. On refresh, that builder writes the title and subtitle, picks a button layout by the
 * number of buttons for that size, and fills each button's text and icon. It then binds button
 * clicks through WidgetClickUtil and finishes with the dark-mode image and the next-message click
 * on R.id.cut. With four or five buttons it may also show a location or learning hint, and it
 * saves that hint, or an empty string, under a key for each size in KvUtils.
 */
package com.xiaomi.zalneza.widgets.scan

import android.content.Context
import android.view.View
import android.widget.RemoteViews

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import zalneza.card.CardMessage
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import app.util.PermissionUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils
import app.zalneza.util.ButtonIconResolver
import com.xiaomi.zalneza.widget.R
import app.recommend3.PermissionCompletionUtil
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import zalneza.widgetclick.WidgetClickUtil

class ScanCodeWidgetBuilderFactory : BaseWidgetBuilder() {
    companion object {
        /**
         * Each size has its own key, so a hint saved for the 2x2 widget never overwrites the 2x4
         * one.
         */
        private const val SCAN_TIP_CONTENT_2X2 = "scan_tip_content_2x2"
        private const val SCAN_TIP_CONTENT_2X4 = "scan_tip_content_2x4"
    }

    class ScanCodeWidgetBuilder(record: CardMessage) : BaseWidgetBuilder.RemoteViewBuilder(record) {
        // Shows only the layout with the given id and hides the other scan code layouts.
        private fun setViewVisible(remoteViews: RemoteViews, visibleId: Int) {
            // Every listed layout gets an explicit VISIBLE or GONE, so a layout shown on an
            // earlier refresh is hidden again. An id missing from viewIds would leave all four
            // layouts GONE.
            viewIds.forEach { viewId ->
                remoteViews.setViewVisibility(viewId, if (viewId == visibleId) View.VISIBLE else View.GONE)
            }
        }

        /**
         * The layout containers that setViewVisible switches between. Only ids listed here are
         * hidden when another one is shown.
         */
        private val viewIds = arrayOf(
            R.id.scan_code_layout_type_1,
            R.id.scan_code_layout_type_2,
            R.id.scan_code_layout_type_3,
            R.id.scan_code_layout_type_4
        )

        /**
         * Returns the bare 2x2 layout; refresh2x2 fills in its content.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.scan_code_2x2)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.scan_code_2x4)
        }

        /**
         * The 2x2 size reads buttons22List and passes is2x4 = false. That flag makes setViewData
         * bind the whole button layout and put the hint in the 2x2 key.
         */
        override fun refresh2x2(next: CardMessage) {
            val messageRecord = next.recordMessage
            val templateDataMap = messageRecord.templateDataMap
            setTitle(view2x2, templateDataMap)
            val buttons = messageRecord.buttons22List
            setViewData(AppCaryardsWidget2x2::class.java, view2x2, next, buttons, false)

            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2::class.java, view2x2, ButtonIconResolver.getDarkModeFlag())
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2::class.java, view2x2, R.id.cut)
        }

        /**
         * Same steps as refresh2x2, but it uses buttons24List and is2x4 = true, so clicks and the
         * stored hint follow the 2x4 rules.
         */
        override fun refresh2x4(next: CardMessage) {
            val messageRecord = next.recordMessage
            val templateDataMap = messageRecord.templateDataMap
            setTitle(view2x4, templateDataMap)
            val buttons = messageRecord.buttons24List
            setViewData(AppCaryardsWidget2x4::class.java, view2x4, next, buttons, true)

            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4::class.java, view2x4, ButtonIconResolver.getDarkModeFlag())
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4::class.java, view2x4, R.id.cut)
        }

        /**
         * A missing "title" or "sub_title" key gives null, and the matching text view is set to
         * null.
         */
        private fun setTitle(remoteViews: RemoteViews, templateDataMap: Map<String?, String?>) {
            remoteViews.setTextViewText(R.id.title, templateDataMap["title"])
            remoteViews.setTextViewText(R.id.subtitle, templateDataMap["sub_title"])
        }

        private fun setFeatureActivity(
            widgetCls: Class<*>,
            remoteViews: RemoteViews,
            viewId: Int,
            tip: String,
        ) {
            // The tip text goes into the intent together with the bubble click type and the
            // setting operate type. The intent is then wrapped with createBroadcastIntent(2000,
            // ...) and bound to viewId, so a tap on the hint sends this broadcast.
            val clickType = OtConstants.VALUE_CLICK_TYPE_BUBBLE
            val intent = WidgetClickUtil.createIntent(widgetCls).apply {
                this.action = "xiaomi.zalneza.action.feature.detali"
                this.putExtra("feature_type", "predict")
            }
            WidgetClickUtil.putTextExtras(intent, clickType, tip)
            WidgetClickUtil.putTypeExtras(intent, OtConstants.VALUE_OPERATE_TYPE_SETTING, null)
            remoteViews.setOnClickPendingIntent(
                viewId,
                WidgetClickUtil.createBroadcastIntent(2000, intent)
            )
        }

        private fun <T : Any> setViewData(
            widgetCls: Class<T>,
            remoteViews: RemoteViews,
            record: CardMessage,
            buttons: List<Button>,
            is2x4: Boolean,
        ) {
            // buttons is a non-null List, so this only catches an empty list. An empty list leaves
            // the views exactly as the last refresh set them.
            if (buttons.isNullOrEmpty()) {
                return
            }
            val templateDataMap = record.recordMessage.templateDataMap
            // The button count picks the layout: 1 shows type 1, 2 shows type 2, and 4 or 5 show
            // type 4. Any other count, such as 3 or 6, matches no branch and changes nothing. The
            // last argument to bindScanButton is the button's 1-based position.
            when (buttons.size) {
                1 -> {
                    setViewVisible(remoteViews, R.id.scan_code_layout_type_1)
                    val button = buttons[0]

                    WidgetClickUtil.setIconBitmap(
                        remoteViews,
                        record,
                        R.id.type_1_button_icon,
                        button.icon
                    )
                    // For 2x4 only the text view is clickable and no sub-text is set. For 2x2 the
                    // sub-text is filled and the click covers the whole button layout.
                    if (is2x4) {
                        remoteViews.setTextViewText(R.id.type_1_button_text, button.text)
                        WidgetClickUtil.bindScanButton(
                            widgetCls,
                            remoteViews,
                            R.id.type_1_button_text,
                            button,
                            1
                        )
                    } else {
                        remoteViews.setTextViewText(R.id.type_1_button_text, button.text)
                        remoteViews.setTextViewText(R.id.type_1_button_sub_text, button.subText)
                        WidgetClickUtil.bindScanButton(
                            widgetCls,
                            remoteViews,
                            R.id.scan_code_type_1_button_layout,
                            button,
                            2
                        )
                    }
                }

                2 -> {
                    setViewVisible(remoteViews, R.id.scan_code_layout_type_2)
                    val button1 = buttons[0]
                    remoteViews.setTextViewText(R.id.type_2_button_1_text, button1.text)
                    remoteViews.setTextViewText(R.id.type_2_button_1_sub_text, button1.subText)
                    WidgetClickUtil.setIconBitmap(
                        remoteViews,
                        record,
                        R.id.type_2_button_1_icon,
                        button1.icon
                    )
                    WidgetClickUtil.bindScanButton(
                        widgetCls,
                        remoteViews,
                        R.id.scan_code_type_2_layout_1,
                        button1,
                        1
                    )

                    val button2 = buttons[1]
                    remoteViews.setTextViewText(R.id.type_2_button_2_text, button2.text)
                    remoteViews.setTextViewText(R.id.type_2_button_2_sub_text, button2.subText)
                    WidgetClickUtil.setIconBitmap(
                        remoteViews,
                        record,
                        R.id.type_2_button_2_icon,
                        button2.icon
                    )
                    WidgetClickUtil.bindScanButton(
                        widgetCls,
                        remoteViews,
                        R.id.scan_code_type_2_layout_2,
                        button2,
                        2
                    )
                }

                4, 5 -> {
                    val title = templateDataMap["title"]
                    val subtitle = templateDataMap["sub_title"]
                    val isRecommend = templateDataMap["is_recommend"]

                    // title2 shows the subtitle when "is_recommend" is present and the title when
                    // it is absent. For example, with title "A", sub_title "B" and no
                    // is_recommend, title2 shows "A".
                    var permissionRequest: String? = subtitle
                    if (isRecommend == null) {
                        permissionRequest = title
                    }
                    remoteViews.setTextViewText(R.id.title2, permissionRequest)

                    setViewVisible(remoteViews, R.id.scan_code_layout_type_4)
                    // The variable is reused: from here on it holds the hint from checkPermission,
                    // which can only be non-null when "is_recommend" is absent.
                    permissionRequest = checkPermission(isRecommend, is2x4, record.recordMessage.feature)
                    if (permissionRequest != null){
                        // In 2x2 the hint replaces title2, while in 2x4 title2 stays visible
                        // beside it. Either way, the hint is saved under the key for this size.
                        if(!is2x4){
                            remoteViews.setViewVisibility(R.id.title2, View.GONE)
                            KvUtils.putString(ContextUtil.getContext(), SCAN_TIP_CONTENT_2X2, permissionRequest)
                        } else {
                            KvUtils.putString(ContextUtil.getContext(), SCAN_TIP_CONTENT_2X4, permissionRequest)
                        }
                        remoteViews.setViewVisibility(R.id.permissionRequestLayout, View.VISIBLE)
                        remoteViews.setTextViewText(R.id.permissionRequest, permissionRequest)
                        // A fifth button only supplies the icon for the hint row. Its text and
                        // click are never used.
                        if (buttons.size > 4) {
                            val button = buttons[4]
                            WidgetClickUtil.setIconBitmap(remoteViews, record, R.id.permissionIcon, ButtonIconResolver.getButtonIcon(button))
                        }
                        // The whole hint row is the click target, and the hint text travels in the
                        // intent as the tip.
                        setFeatureActivity(widgetCls, remoteViews, R.id.permissionRequestLayout, permissionRequest)
                    } else {
                        // With no hint, the row is hidden and the saved tip is reset to an empty
                        // string, so an older hint does not stay stored.
                        remoteViews.setViewVisibility(R.id.permissionRequestLayout, View.GONE)
                        if(!is2x4){
                            remoteViews.setViewVisibility(R.id.title2, View.VISIBLE)
                            KvUtils.putString(ContextUtil.getContext(), SCAN_TIP_CONTENT_2X2, "")
                        } else {
                            KvUtils.putString(ContextUtil.getContext(), SCAN_TIP_CONTENT_2X4, "")
                        }
                    }

                    // Buttons 1 to 4 are always filled here; the branch only runs for sizes 4 or
                    // 5, so indexes 0 to 3 are always present. Unlike the 1- and 2-button layouts,
                    // the icons come from ButtonIconResolver.getButtonIcon rather than
                    // button.icon.
                    val button1 = buttons[0]
                    remoteViews.setTextViewText(R.id.type_4_button_1_text, button1.text)
                    WidgetClickUtil.setIconBitmap(
                        remoteViews,
                        record,
                        R.id.type_4_button_1_icon,
                        ButtonIconResolver.getButtonIcon(button1)
                    )
                    WidgetClickUtil.bindScanButton(
                        widgetCls,
                        remoteViews,
                        R.id.scan_code_type_4_layout_1,
                        button1,
                        1
                    )

                    val button2 = buttons[1]
                    remoteViews.setTextViewText(R.id.type_4_button_2_text, button2.text)
                    WidgetClickUtil.setIconBitmap(
                        remoteViews,
                        record,
                        R.id.type_4_button_2_icon,
                        ButtonIconResolver.getButtonIcon(button2)
                    )
                    WidgetClickUtil.bindScanButton(
                        widgetCls,
                        remoteViews,
                        R.id.scan_code_type_4_layout_2,
                        button2,
                        2
                    )

                    val button3 = buttons[2]
                    remoteViews.setTextViewText(R.id.type_4_button_3_text, button3.text)
                    WidgetClickUtil.setIconBitmap(
                        remoteViews,
                        record,
                        R.id.type_4_button_3_icon,
                        ButtonIconResolver.getButtonIcon(button3)
                    )
                    WidgetClickUtil.bindScanButton(
                        widgetCls,
                        remoteViews,
                        R.id.scan_code_type_4_layout_3,
                        button3,
                        3
                    )

                    val button4 = buttons[3]
                    remoteViews.setTextViewText(R.id.type_4_button_4_text, button4.text)
                    WidgetClickUtil.setIconBitmap(
                        remoteViews,
                        record,
                        R.id.type_4_button_4_icon,
                        ButtonIconResolver.getButtonIcon(button4)
                    )
                    WidgetClickUtil.bindScanButton(
                        widgetCls,
                        remoteViews,
                        R.id.scan_code_type_4_layout_4,
                        button4,
                        4
                    )
                }
            }
        }

        // Returns the hint to show when the message is not a recommendation, or null if none applies.
        private fun checkPermission(isRecommend: String?, is2x4: Boolean, feature: String): String? {
            // The checks run in a fixed order and stop at the first match: missing location
            // permissions, then GPS turned off, then isPermissionCompleted(feature) returning
            // true, which gives the habitual learning text. If is_recommend is present, the result
            // is null whatever the permission state. The first two hints come in a text for each
            // size, while the learning text is the same for both.
            return if (isRecommend == null) {
                if (!PermissionUtils.hasAllLocationPermissions()) {
                    if (is2x4) ContextUtil.getContext().getString(R.string.open_location_hint_2x4)
                    else ContextUtil.getContext().getString(R.string.open_location_hint_2x2)
                } else if (!PermissionUtils.isGpsEnabled()) {
                    if (is2x4) {
                        ContextUtil.getContext().getString(R.string.open_location_service_hint_2x4)
                    } else {
                        ContextUtil.getContext().getString(R.string.open_location_service_hint_2x2)
                    }
                } else if (PermissionCompletionUtil.isPermissionCompleted(feature)) {
                    ContextUtil.getContext().getString(R.string.habitual_learning)
                } else null
            } else null
        }
    }

    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        // templateType is compared through toString() and ignoring case, so "scan_code" matches as
        // well.
        return "SCAN_CODE".equals(messageRecord.templateType.toString(), ignoreCase = true)
    }

    /**
     * Each displayed card record gets its own ScanCodeWidgetBuilder wrapping that record.
     */
    override fun createViewBuilder(displayMessageRecord: CardMessage): BaseWidgetBuilder.RemoteViewBuilder {
        return ScanCodeWidgetBuilder(displayMessageRecord)
    }
}

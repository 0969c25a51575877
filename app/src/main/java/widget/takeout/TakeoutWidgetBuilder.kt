/*
 * Renders takeout recommendation cards into 2x2 and 2x4 widget RemoteViews and turns taps on them
 * into intents. The outer builder accepts only records whose template type is TAKEOUT and creates
 * one TakeoutRemoteBuilder per card. Each refresh reads dark mode and the hidden privacy scenes,
 * then fills the chosen view from the card's templateDataMap and button list, or covers it with a
 * privacy mask. Taps come back through handleCustomIntent as request codes 2001, 2002 and 10000.
 * Their handling depends on the privacy flag saved by the latest refresh.
 */
package widget.takeout

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widget.WidgetClickHelper
import zalneza.widgetclick.WidgetClickUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.DarkModeUtils
import app.config2.TrackKeys
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.privacy.PrivacyHiddenSceneManager
import app.recommend3.ViewIds
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.template.TakeoutRemoteView
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import app.util.Logger

class TakeoutWidgetBuilder : BaseWidgetBuilder() {
    override fun matchesRecord(record: MessageRecord): Boolean {
        // Reference equality on an enum constant behaves like ==, since each constant is a single
        // instance.
        return record.templateType === MessageRecord.TEMPLATE_TYPE.TAKEOUT
    }

    override fun createViewBuilder(record: CardMessage): BaseWidgetBuilder.RemoteViewBuilder {
        return TakeoutRemoteBuilder(record)
    }

    /**
     * Builds and refreshes both view sizes for one card message. The base class supplies view2x2,
     * view2x4 and cardMessage, which the methods below read.
     */
    class TakeoutRemoteBuilder(record: CardMessage) : BaseWidgetBuilder.RemoteViewBuilder(record) {
        companion object

        /**
         * Written on every updateRemoteView call and read by handleCustomIntent, so button clicks
         * follow the privacy state seen at the last refresh. Before any refresh it is false, and
         * taps run the button action.
         */
        private var isUpdatePrivacy: Boolean = false

        /**
         * Passes true for the 2x2 size and false in createView2x4, the same flag that
         * updateRemoteView receives.
         */
        public override fun createView2x2(context: Context): RemoteViews {
            return TakeoutRemoteView(context, true)
        }

        public override fun createView2x4(context: Context): RemoteViews {
            return TakeoutRemoteView(context, false)
        }

        public override fun refresh2x2(record: CardMessage) {
            updateRemoteView(record, true)
        }

        public override fun refresh2x4(record: CardMessage) {
            updateRemoteView(record, false)
        }

        /**
         * Repaints one size in place. Dark mode and privacy pick one of four branches (dark or
         * light, 2x2 or 2x4), each setting mask and content visibility, title texts and colors,
         * the cover bitmap and the button rows. The size's widget hookups are then applied. The
         * 2x2 layout binds at most one button and 2x4 up to two. Every slot without a button is
         * set to GONE, which clears rows left from an earlier, longer button list.
         */
        private fun updateRemoteView(record: CardMessage, is2x2: Boolean) {
            val enableDarkMode: Boolean = DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            // Privacy mode is on when the hidden scene list holds the string takeout. It is read
            // again on each refresh, so a change takes effect at the next repaint.
            isUpdatePrivacy = PrivacyHiddenSceneManager.getScenes(ContextUtil.getContext())
                .contains("takeout")
            // True only when the weather entry is exactly the string 0; a missing key or any other
            // value gives false. It affects only the first button of the 2x2 layout, replacing its
            // colors with fixed ones. Example: in dark mode, weather 0 gives background #33277AF7
            // and text #FF5398FF, whatever the button defines.
            val normal: Boolean = "0" == record.recordMessage.templateDataMap["weather"]
            Logger.info(
                "ZalneZaEngine_TakeoutWidgetBuilder",
                "updateRemoteView enableDarkMode = " + enableDarkMode + ", isUpdatePrivacy = " + isUpdatePrivacy + ", normal = " + normal
            )
            // The cast needs view2x2 or view2x4 to hold the TakeoutRemoteView built by
            // createView2x2 or createView2x4; any other object or null throws here.
            val view: TakeoutRemoteView =
                if (is2x2) view2x2 as TakeoutRemoteView else view2x4 as TakeoutRemoteView
            val buttonsList: List<Button> = record.recordMessage.buttonsList
            if (enableDarkMode) {
                // 深色模式
                if (isUpdatePrivacy) {
                    // Privacy mode shows only the dark mask. Content is hidden only for 2x2; in
                    // 2x4, ID_CONTENT keeps whatever visibility it had, and the title, cover and
                    // buttons below are still bound under the mask.
                    view.setViewVisibility(ViewIds.ID_PRIVACY_MASK_LIGHT, View.GONE)
                    view.setViewVisibility(ViewIds.ID_PRIVACY_MASK_DARK, View.VISIBLE)
                    if (is2x2) {
                        view.setViewVisibility(ViewIds.ID_CONTENT, View.GONE)
                    }
                    // A tap on the mask carries request code 10000, which handleCustomIntent turns
                    // into the settings action whatever the privacy flag says.
                    view.bindClickIntent(ViewIds.ID_PRIVACY_MASK_DARK, 10000, is2x2)
                } else {
                    // Resets both masks and shows content, undoing a mask set by an earlier
                    // refresh in privacy mode.
                    view.setViewVisibility(ViewIds.ID_PRIVACY_MASK_LIGHT, View.GONE)
                    view.setViewVisibility(ViewIds.ID_PRIVACY_MASK_DARK, View.GONE)
                    view.setViewVisibility(ViewIds.ID_CONTENT, View.VISIBLE)
                }
                if (is2x2) {
                    // bindSubtitle receives the title text and title color, and bindTitleColor
                    // receives the sub_title text and color. Dark branches read the color and
                    // cover keys ending in _dark, while light branches read the same names without
                    // that suffix.
                    view.bindSubtitle(
                        record.recordMessage.templateDataMap["title_2x2"] as String?,
                        record.recordMessage.templateDataMap["title_color_dark"] as String?
                    )
                    view.bindTitleColor(
                        record.recordMessage.templateDataMap["sub_title_2x2"] as String?,
                        record.recordMessage.templateDataMap["sub_title_color_dark"] as String?
                    )
                    view.bindCover(record.getCachedBitmap(record.recordMessage.templateDataMap["bg_img_2x2_dark"] as String?))
                    if (buttonsList.size > 0) {
                        view.setViewVisibility(ViewIds.ID_BUTTON_FIRST, View.VISIBLE)
                        view.bindItemRow(
                            ViewIds.ID_BUTTON_FIRST,
                            ViewIds.ID_BUTTON_FIRST_ICON,
                            ViewIds.ID_BUTTON_FIRST_TEXT,
                            if (normal) "#33277AF7" else buttonsList[0].backgroundColorDark,
                            record.getCachedBitmap(
                                buttonsList[0].iconDark
                            ),
                            if (normal) "#FF5398FF" else buttonsList[0].textColorDark,
                            buttonsList[0].text
                        )
                        // The last argument equals is2x2 in every button binding: true in 2x2
                        // branches, false in 2x4 ones.
                        view.bindClickIntent(
                            ViewIds.ID_BUTTON_FIRST,
                            2001,
                            true
                        )
                    } else {
                        view.setViewVisibility(ViewIds.ID_BUTTON_FIRST, View.GONE)
                    }
                } else {
                    // The 2x4 layout uses the plain title and sub_title keys, and its buttons
                    // always take their own colors, ignoring normal.
                    view.bindSubtitle(
                        record.recordMessage.templateDataMap["title"] as String?,
                        record.recordMessage.templateDataMap["title_color_dark"] as String?
                    )
                    view.bindTitleColor(
                        record.recordMessage.templateDataMap["sub_title"] as String?,
                        record.recordMessage.templateDataMap["sub_title_color_dark"] as String?
                    )
                    view.bindCover(record.getCachedBitmap(record.recordMessage.templateDataMap["bg_img_2x4_dark"] as String?))
                    if (buttonsList.size > 0) {
                        view.setViewVisibility(ViewIds.ID_BUTTON_FIRST, View.VISIBLE)
                        view.bindItemRow(
                            ViewIds.ID_BUTTON_FIRST,
                            ViewIds.ID_BUTTON_FIRST_ICON,
                            ViewIds.ID_BUTTON_FIRST_TEXT,
                            buttonsList[0].backgroundColorDark,
                            record.getCachedBitmap(
                                buttonsList[0].iconDark
                            ),
                            buttonsList[0].textColorDark,
                            buttonsList[0].text
                        )
                        view.bindClickIntent(
                            ViewIds.ID_BUTTON_FIRST,
                            2001,
                            false
                        )
                    } else {
                        view.setViewVisibility(ViewIds.ID_BUTTON_FIRST, View.GONE)
                    }
                    // Only the 2x4 layout has a second slot. With fewer than two buttons it is
                    // hidden, and its taps send request code 2002.
                    if (buttonsList.size > 1) {
                        view.setViewVisibility(ViewIds.ID_BUTTON_SECOND, View.VISIBLE)
                        view.bindItemRow(
                            ViewIds.ID_BUTTON_SECOND,
                            ViewIds.ID_BUTTON_SECOND_ICON,
                            ViewIds.ID_BUTTON_SECOND_TEXT,
                            buttonsList[1].backgroundColorDark,
                            record.getCachedBitmap(
                                buttonsList[1].iconDark
                            ),
                            buttonsList[1].textColorDark,
                            buttonsList[1].text
                        )
                        view.bindClickIntent(
                            ViewIds.ID_BUTTON_SECOND,
                            2002,
                            false
                        )
                    } else {
                        view.setViewVisibility(ViewIds.ID_BUTTON_SECOND, View.GONE)
                    }
                }
            } else {
                // 正常模式
                if (isUpdatePrivacy) {
                    // Light mode mirrors the dark branch: the light mask is shown and the dark one
                    // hidden.
                    view.setViewVisibility(ViewIds.ID_PRIVACY_MASK_LIGHT, View.VISIBLE)
                    view.setViewVisibility(ViewIds.ID_PRIVACY_MASK_DARK, View.GONE)
                    if (is2x2) {
                        view.setViewVisibility(ViewIds.ID_CONTENT, View.GONE)
                    }
                    view.bindClickIntent(ViewIds.ID_PRIVACY_MASK_LIGHT, 10000, is2x2)
                } else {
                    view.setViewVisibility(ViewIds.ID_PRIVACY_MASK_LIGHT, View.GONE)
                    view.setViewVisibility(ViewIds.ID_PRIVACY_MASK_DARK, View.GONE)
                    view.setViewVisibility(ViewIds.ID_CONTENT, View.VISIBLE)
                }
                if (is2x2) {
                    view.bindSubtitle(
                        record.recordMessage.templateDataMap["title_2x2"] as String?,
                        record.recordMessage.templateDataMap["title_color"] as String?
                    )
                    view.bindTitleColor(
                        record.recordMessage.templateDataMap["sub_title_2x2"] as String?,
                        record.recordMessage.templateDataMap["sub_title_color"] as String?
                    )
                    view.bindCover(record.getCachedBitmap(record.recordMessage.templateDataMap["bg_img_2x2"] as String?))
                    if (buttonsList.size > 0) {
                        view.setViewVisibility(ViewIds.ID_BUTTON_FIRST, View.VISIBLE)
                        // With weather 0, the first button in light mode uses background #EBF2FF
                        // and text #3482FF instead of the button's own backgroundColor and
                        // textColor.
                        view.bindItemRow(
                            ViewIds.ID_BUTTON_FIRST,
                            ViewIds.ID_BUTTON_FIRST_ICON,
                            ViewIds.ID_BUTTON_FIRST_TEXT,
                            if (normal) "#EBF2FF" else buttonsList[0].backgroundColor,
                            record.getCachedBitmap(
                                buttonsList[0].icon
                            ),
                            if (normal) "#3482FF" else buttonsList[0].textColor,
                            buttonsList[0].text
                        )
                        view.bindClickIntent(
                            ViewIds.ID_BUTTON_FIRST,
                            2001,
                            true
                        )
                    } else {
                        view.setViewVisibility(ViewIds.ID_BUTTON_FIRST, View.GONE)
                    }
                } else {
                    view.bindTitleColor(
                        record.recordMessage.templateDataMap["sub_title"] as String?,
                        record.recordMessage.templateDataMap["sub_title_color"] as String?
                    )
                    view.bindSubtitle(
                        record.recordMessage.templateDataMap["title"] as String?,
                        record.recordMessage.templateDataMap["title_color"] as String?
                    )
                    view.bindCover(record.getCachedBitmap(record.recordMessage.templateDataMap["bg_img_2x4"] as String?))
                    if (buttonsList.size > 0) {
                        view.setViewVisibility(ViewIds.ID_BUTTON_FIRST, View.VISIBLE)
                        view.bindItemRow(
                            ViewIds.ID_BUTTON_FIRST,
                            ViewIds.ID_BUTTON_FIRST_ICON,
                            ViewIds.ID_BUTTON_FIRST_TEXT,
                            buttonsList[0].backgroundColor,
                            record.getCachedBitmap(
                                buttonsList[0].icon
                            ),
                            buttonsList[0].textColor,
                            buttonsList[0].text
                        )
                        view.bindClickIntent(
                            ViewIds.ID_BUTTON_FIRST,
                            2001,
                            false
                        )
                    } else {
                        view.setViewVisibility(ViewIds.ID_BUTTON_FIRST, View.GONE)
                    }
                    if (buttonsList.size > 1) {
                        view.setViewVisibility(ViewIds.ID_BUTTON_SECOND, View.VISIBLE)
                        view.bindItemRow(
                            ViewIds.ID_BUTTON_SECOND,
                            ViewIds.ID_BUTTON_SECOND_ICON,
                            ViewIds.ID_BUTTON_SECOND_TEXT,
                            buttonsList[1].backgroundColor,
                            record.getCachedBitmap(
                                buttonsList[1].icon
                            ),
                            buttonsList[1].textColor,
                            buttonsList[1].text
                        )
                        view.bindClickIntent(
                            ViewIds.ID_BUTTON_SECOND,
                            2002,
                            false
                        )
                    } else {
                        view.setViewVisibility(ViewIds.ID_BUTTON_SECOND, View.GONE)
                    }
                }
            }
            // Runs after every branch, privacy mode included. Each size wires its dark image
            // resource and next-message click against its own widget provider class: view2x2 with
            // AppCaryardsWidget2x2 and view2x4 with AppCaryardsWidget2x4.
            if (is2x2) {
                WidgetClickUtil.setDarkImageResource(
                    AppCaryardsWidget2x2::class.java,
                    view2x2,
                    ButtonIconResolver.getDarkModeFlag()
                )
                WidgetClickUtil.setNextMessageClick(
                    AppCaryardsWidget2x2::class.java,
                    view2x2,
                    ViewIds.ID_NEXT_MESSAGE
                )
            } else {
                WidgetClickUtil.setDarkImageResource(
                    AppCaryardsWidget2x4::class.java,
                    view2x4,
                    ButtonIconResolver.getDarkModeFlag()
                )
                WidgetClickUtil.setNextMessageClick(
                    AppCaryardsWidget2x4::class.java,
                    view2x4,
                    ViewIds.ID_NEXT_MESSAGE
                )
            }
        }

        /**
         * Returns false once it has set the intent's action or applied a button jump. Returns true
         * when the request code is unknown or the referenced button no longer exists. Example:
         * code 2002 on a card with one button returns true and leaves the intent untouched, while
         * code 2001 with privacy on sets the settings action and returns false without reading the
         * button.
         */
        public override fun handleCustomIntent(context: Context, intent: Intent): Boolean {
            // A missing extra reads as 0, which falls to the else branch and returns true.
            val requestCode: Int =
                intent.getIntExtra(TrackKeys.requestCode, 0)
            Logger.info(
                "ZalneZaEngine_TakeoutWidgetBuilder",
                "onHandleCustomIntent requestCode = " + requestCode + ", isUpdatePrivacy = " + isUpdatePrivacy
            )
            val buttonsList: List<Button> =
                cardMessage.recordMessage.buttonsList
            when (requestCode) {
                2001 -> {
                    // The button list is read again from cardMessage, so the index is
                    // checked again before use.
                    if (buttonsList.size > 0) {
                        // While privacy mode is on, a button tap goes to the settings action
                        // instead of the button's jump, the same outcome as a tap on the mask.
                        if (isUpdatePrivacy) {
                            intent.action = "xiaomi.zalneza.action.setting"
                            return false
                        }
                        val jumpType1: JumpType = buttonsList[0].clickAction.jumpType
                        val value1: String = buttonsList[0].clickAction.value
                        handleButtonClick(intent, jumpType1, value1)
                        return false
                    }
                    return true
                }

                2002 -> {
                    if (buttonsList.size > 1) {
                        if (isUpdatePrivacy) {
                            intent.action = "xiaomi.zalneza.action.setting"
                            return false
                        }
                        val jumpType2: JumpType = buttonsList[1].clickAction.jumpType
                        val value2: String = buttonsList[1].clickAction.value
                        handleButtonClick(intent, jumpType2, value2)
                        return false
                    }
                    return true
                }

                // A tap on the mask always opens settings, with no button or privacy check.
                10000 -> {
                    intent.action = "xiaomi.zalneza.action.setting"
                    return false
                }

                else -> return true
            }
        }

        /**
         * Marks the intent as a button click, lets WidgetClickHelper apply the jump type and
         * value, then marks the card's stored local record finished by its id. A card without a
         * local record still gets the jump, but nothing is marked.
         */
        private fun handleButtonClick(intent: Intent, jumpType: JumpType, value: String) {
            intent.putExtra(TrackKeys.clickType, TrackKeys.buttonAltLabel)
            Logger.info(
                "ZalneZaEngine_TakeoutWidgetBuilder",
                "handleButtonClick jumpType = " + jumpType + ", jumpValue = " + value
            )
            WidgetClickHelper.applyJump(intent, jumpType, value)
            val record: LocalMessageRecord? = cardMessage.record
            if (record != null) {
                MessageRecordRepository.getInstance().markFinish(record.id)
            }
        }
    }
}

/*
 * Builds the 2x2 and 2x4 home-screen widget views for records whose template type is
 * PARK_ASST_EDUCATION. matchesRecord picks the records, and createViewBuilder wraps each card in
 * ParkEducationViewHolder. Each refresh of that holder reads dark mode from the app context and
 * then runs a fixed chain: title, subtitle, background, buttons, footer. Text comes from
 * templateDataMap, and a missing key shows as empty text. The 2x2 size reads keys with a "_2x2"
 * suffix and uses fixed drawables for its background, while the 2x4 size reads plain keys and
 * draws cached bitmaps named in the map. The 2x2 size binds the first entry of buttons22List, and
 * the 2x4 size binds only when buttons24List holds exactly two entries.
 */
package app.mitetro.widget

import android.content.Context
import android.widget.RemoteViews
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.DarkModeUtils
import app.zalneza.util.ResourceUtils
import app.recommend3.ColorIds
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.ViewIds
import app.util.CollectionUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import app.util.Logger

/**
 * Sorts records by template type and hands each matching card to ParkEducationViewHolder, which
 * fills both widget sizes.
 */
class ParkEducationWidgetBuilder : BaseWidgetBuilder() {
    override fun createViewBuilder(displayMessageRecord: CardMessage): BaseWidgetBuilder.RemoteViewBuilder {
        return ParkEducationViewHolder(displayMessageRecord)
    }

    /**
     * Only templateType is compared, so any other content in the record does not affect whether
     * this builder is chosen.
     */
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType == MessageRecord.TEMPLATE_TYPE.PARK_ASST_EDUCATION
    }

    /**
     * The card passed to the constructor goes to the base builder, but every bind below reads the
     * `next` card given to refresh, so the widget always shows whatever card arrives with the
     * latest refresh.
     */
    class ParkEducationViewHolder(private val displayMessageRecord: CardMessage) :
        BaseWidgetBuilder.RemoteViewBuilder(displayMessageRecord) {

        override fun refresh2x2(next: CardMessage) {
            // Dark mode is read on every refresh rather than stored, so a theme change takes
            // effect the next time the widget refreshes.
            val isDarkMode: Boolean =
                DarkModeUtils.isDarkModeEnabled(
                    ContextUtil.getContext()
                )
            // view2x2 is the base builder's RemoteViews for this size, built from createView2x2,
            // and every bind step writes into it.
            bindRemoteViews2x2(next, isDarkMode, view2x2)
        }

        override fun refresh2x4(next: CardMessage) {
            val isDarkMode: Boolean =
                DarkModeUtils.isDarkModeEnabled(
                    ContextUtil.getContext()
                )
            bindRemoteViews2x4(next, isDarkMode, view2x4)
        }

        override fun createView2x2(context: Context): RemoteViews {
            // Only inflates the layout; every text, image and click on it is set later by
            // refresh2x2.
            return RemoteViews(context.getPackageName(), LayoutIds.parkEducation2x2)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return RemoteViews(context.getPackageName(), LayoutIds.parkEducation2x4)
        }

        /**
         * Each step writes its own views, so the order matters little, but the footer is a
         * separate call: when bindButtons2x2 returns early for an empty list, the title,
         * background and footer are still bound.
         */
        private fun bindRemoteViews2x2(
            cardMessage: CardMessage,
            isDarkMode: Boolean,
            view2x2: RemoteViews
        ) {
            bindTitle2x2(cardMessage, isDarkMode, view2x2)
            bindSubtitle2x2(cardMessage, isDarkMode, view2x2)
            bindBackground2x2(cardMessage, isDarkMode, view2x2)
            bindButtons2x2(cardMessage, isDarkMode, view2x2)
            bindFooter2x2(view2x2)
        }

        private fun bindTitle2x2(cardMessage: CardMessage, isDarkMode: Boolean, view2x2: RemoteViews) {
            // Reads "title_2x2" rather than the plain "title" key used by the 2x4 size, so each
            // size can carry its own text.
            var title2x2: String? =
                cardMessage.recordMessage.templateDataMap["title_2x2"]
            // A missing key becomes "" so the title view is given empty text instead of null.
            if (title2x2 == null) {
                title2x2 = ""
            }
            view2x2.setTextViewText(ViewIds.title, title2x2)
            // Both sizes share the same title colour resources; only the mode chooses between
            // them.
            if (isDarkMode) {
                view2x2.setTextColor(
                    ViewIds.title, ResourceUtils.getColorById(
                        ColorIds.titleDark
                    )
                )
            } else {
                view2x2.setTextColor(
                    ViewIds.title, ResourceUtils.getColorById(
                        ColorIds.titleLight
                    )
                )
            }
        }

        private fun bindSubtitle2x2(cardMessage: CardMessage, isDarkMode: Boolean, view2x2: RemoteViews) {
            var subTitle2x2: String? =
                cardMessage.recordMessage.templateDataMap["sub_title_2x2"]
            // Same null-to-empty rule as the title, applied to "sub_title_2x2".
            if (subTitle2x2 == null) {
                subTitle2x2 = ""
            }
            view2x2.setTextViewText(ViewIds.subTitle, subTitle2x2)
            if (isDarkMode) {
                view2x2.setTextColor(
                    ViewIds.subTitle, ResourceUtils.getColorById(
                        ColorIds.subTitleDark
                    )
                )
            } else {
                view2x2.setTextColor(
                    ViewIds.subTitle, ResourceUtils.getColorById(
                        ColorIds.subTitleLight
                    )
                )
            }
        }

        private fun bindBackground2x2(
            cardMessage: CardMessage,
            isDarkMode: Boolean,
            view2x2: RemoteViews,
        ) {
            // The record is used only for its backgroundButton when the click is bound below.
            val recordMessage: MessageRecord = cardMessage.recordMessage
            // The 2x2 background and decoration always come from bundled drawables, one pair per
            // mode, and ignore any image keys in templateDataMap.
            if (isDarkMode) {
                view2x2.setImageViewResource(ViewIds.background2x2, DrawableIds.background2x2Dark)
                view2x2.setImageViewResource(ViewIds.decoration, DrawableIds.decorationDark)
            } else {
                view2x2.setImageViewResource(ViewIds.background2x2, DrawableIds.background2x2Light)
                view2x2.setImageViewResource(ViewIds.decoration, DrawableIds.decorationLight)
            }

            // The whole card, android.R.id.background, is bound to the record's backgroundButton
            // against the 2x2 provider class. The 2x4 size passes the same 5012 code but with its
            // own provider class.
            WidgetClickUtil.bindButtonClick(
                AppCaryardsWidget2x2::class.java,
                android.R.id.background, view2x2, recordMessage.backgroundButton,
                5012
            )
        }

        private fun bindButtons2x2(cardMessage: CardMessage, isDarkMode: Boolean, view2x2: RemoteViews) {
            val buttons22List = cardMessage.recordMessage.buttons22List
            // With no buttons the method logs and returns, so the button views keep whatever the
            // layout or an earlier refresh left in them.
            if (CollectionUtils.isEmpty(buttons22List)) {
                Logger.error(
                    "ZalneZaEngine_IWidgetBuilder",
                    "showRemoteViewButton2x2 failed: buttons22List is empty"
                )
                return
            }
            // Only index 0 is used, so a list of three buttons shows just the first one.
            bindButton2x2(cardMessage, isDarkMode, view2x2, buttons22List.get(0))
        }

        private fun bindButton2x2(cardMessage: CardMessage, isDarkMode: Boolean, view2x2: RemoteViews, button: Button) {
            // Button colours arrive as strings on the Button and are applied through
            // WidgetClickUtil, so each button carries its own light and dark colours instead of
            // resource ids.
            view2x2.setTextViewText(ViewIds.buttonText, button.text)
            if (isDarkMode) {
                WidgetClickUtil.setTextColorFromString(view2x2, ViewIds.buttonText, button.textColorDark)
                WidgetClickUtil.setBackgroundTintFromString(
                    view2x2,
                    ViewIds.buttonBackground, button.backgroundColorDark
                )
            } else {
                WidgetClickUtil.setTextColorFromString(view2x2, ViewIds.buttonText, button.textColor)
                WidgetClickUtil.setBackgroundTintFromString(
                    view2x2,
                    ViewIds.buttonBackground, button.backgroundColor
                )
            }

            // The click carries the message id of the card passed to refresh.
            WidgetClickUtil.bindButtonWithMessage(
                AppCaryardsWidget2x2::class.java,
                view2x2, ViewIds.button, button, cardMessage.recordMessage.messageId,
                2001
            )
        }

        private fun bindFooter2x2(view2x2: RemoteViews) {
            // The footer icon follows ButtonIconResolver's flag, not the isDarkMode value computed
            // in refresh.
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x2::class.java,
                view2x2, ButtonIconResolver.getDarkModeFlag()
            )
            // Binds the next-message control to the 2x2 provider class, so the click is routed to
            // that widget size.
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x2::class.java,
                view2x2, ViewIds.nextMessage
            )
        }

        private fun bindRemoteViews2x4(
            cardMessage: CardMessage,
            isDarkMode: Boolean,
            view2x4: RemoteViews
        ) {
            // Same order as the 2x2 chain. Here the title and subtitle read unsuffixed keys, and
            // the button step can bail out on either an empty list or a wrong count.
            bindTitle(cardMessage, isDarkMode, view2x4)
            bindSubtitle(cardMessage, isDarkMode, view2x4)
            bindBackground2x4(cardMessage, isDarkMode, view2x4)
            bindButtons2x4(cardMessage, isDarkMode, view2x4)
            bindFooter2x4(view2x4)
        }

        private fun bindTitle(cardMessage: CardMessage, isDarkMode: Boolean, view2x4: RemoteViews) {
            // Uses the plain "title" key. A card that fills only "title_2x2" shows an empty title
            // at this size.
            var title: String? = cardMessage.recordMessage.templateDataMap["title"]
            if (title == null) {
                title = ""
            }
            view2x4.setTextViewText(ViewIds.title, title)
            if (isDarkMode) {
                view2x4.setTextColor(
                    ViewIds.title, ResourceUtils.getColorById(
                        ColorIds.titleDark
                    )
                )
            } else {
                view2x4.setTextColor(
                    ViewIds.title, ResourceUtils.getColorById(
                        ColorIds.titleLight
                    )
                )
            }
        }

        private fun bindSubtitle(cardMessage: CardMessage, isDarkMode: Boolean, view2x4: RemoteViews) {
            // Uses the plain "sub_title" key, with missing values shown as empty text as in the
            // 2x2 size.
            var subTitle: String? = cardMessage.recordMessage.templateDataMap["sub_title"]
            if (subTitle == null) {
                subTitle = ""
            }
            view2x4.setTextViewText(ViewIds.subTitle, subTitle)
            if (isDarkMode) {
                view2x4.setTextColor(
                    ViewIds.subTitle, ResourceUtils.getColorById(
                        ColorIds.subTitleDark
                    )
                )
            } else {
                view2x4.setTextColor(
                    ViewIds.subTitle, ResourceUtils.getColorById(
                        ColorIds.subTitleLight
                    )
                )
            }
        }

        private fun bindBackground2x4(
            cardMessage: CardMessage,
            isDarkMode: Boolean,
            view2x4: RemoteViews,
        ) {
            val recordMessage: MessageRecord = cardMessage.recordMessage
            val templateDataMap = recordMessage.templateDataMap
            // The map values are keys into the card's bitmap cache, not images. The mode decides
            // whether the "_dark" entry or the light entry is looked up.
            val bgImg = templateDataMap["bg_img_2x4"]
            val bgImgDark = templateDataMap["bg_img_2x4_dark"]
            if (isDarkMode) {
                view2x4.setImageViewBitmap(ViewIds.background2x4, cardMessage.getCachedBitmap(bgImgDark))
            } else {
                view2x4.setImageViewBitmap(ViewIds.background2x4, cardMessage.getCachedBitmap(bgImg))
            }

            WidgetClickUtil.bindButtonClick(
                AppCaryardsWidget2x4::class.java,
                android.R.id.background, view2x4, recordMessage.backgroundButton,
                5012
            )
        }

        private fun bindButtons2x4(cardMessage: CardMessage, isDarkMode: Boolean, view2x4: RemoteViews) {
            val buttons24List = cardMessage.recordMessage.buttons24List
            // This empty check comes before the size check so that an empty list logs its own
            // message, even though the size check would also reject it.
            if (CollectionUtils.isEmpty(buttons24List)) {
                Logger.error(
                    "ZalneZaEngine_IWidgetBuilder",
                    "showRemoteViewButton2x4 failed: buttons24List is empty"
                )
                return
            }
            // The count must be exactly 2. For example, a list of 1 or 3 logs "not equals 2" and
            // binds neither button, unlike the 2x2 size, which accepts any non-empty list.
            if (buttons24List.size != 2) {
                Logger.error(
                    "ZalneZaEngine_IWidgetBuilder",
                    "showRemoteViewButton2x4 failed: buttons24List not equals 2"
                )
                return
            }
            bindButton2x4First(cardMessage, isDarkMode, view2x4, buttons24List.get(0))
            bindButton2x4Second(cardMessage, isDarkMode, view2x4, buttons24List.get(1))
        }

        private fun bindButton2x4First(
            cardMessage: CardMessage,
            isDarkMode: Boolean,
            view2x4: RemoteViews,
            button: Button,
        ) {
            // The first button uses the same ids as the single 2x2 button, buttonText and button,
            // and click code 2001.
            view2x4.setTextViewText(ViewIds.buttonText, button.text)
            if (isDarkMode) {
                WidgetClickUtil.setTextColorFromString(view2x4, ViewIds.buttonText, button.textColorDark)
                // At this size the background tint goes onto ViewIds.button itself.
                WidgetClickUtil.setBackgroundTintFromString(
                    view2x4,
                    ViewIds.button, button.backgroundColorDark
                )
            } else {
                WidgetClickUtil.setTextColorFromString(view2x4, ViewIds.buttonText, button.textColor)
                WidgetClickUtil.setBackgroundTintFromString(
                    view2x4,
                    ViewIds.button, button.backgroundColor
                )
            }

            WidgetClickUtil.bindButtonWithMessage(
                AppCaryardsWidget2x4::class.java,
                view2x4, ViewIds.button, button, cardMessage.recordMessage.messageId,
                2001
            )
        }

        private fun bindButton2x4Second(
            cardMessage: CardMessage,
            isDarkMode: Boolean,
            view2x4: RemoteViews,
            button: Button,
        ) {
            // The second button has its own ids, secondButtonText and secondButton, and click code
            // 2002, so the two clicks differ by both view and code.
            view2x4.setTextViewText(ViewIds.secondButtonText, button.text)
            if (isDarkMode) {
                WidgetClickUtil.setTextColorFromString(
                    view2x4, ViewIds.secondButtonText,
                    button.textColorDark
                )
                WidgetClickUtil.setBackgroundTintFromString(
                    view2x4,
                    ViewIds.secondButton, button.backgroundColorDark
                )
            } else {
                WidgetClickUtil.setTextColorFromString(view2x4, ViewIds.secondButtonText, button.textColor)
                WidgetClickUtil.setBackgroundTintFromString(
                    view2x4,
                    ViewIds.secondButton, button.backgroundColor
                )
            }

            WidgetClickUtil.bindButtonWithMessage(
                AppCaryardsWidget2x4::class.java,
                view2x4, ViewIds.secondButton, button, cardMessage.recordMessage.messageId,
                2002
            )
        }

        private fun bindFooter2x4(view2x4: RemoteViews) {
            // Same footer as the 2x2 size, but bound to the 2x4 provider class so clicks reach
            // this widget size.
            WidgetClickUtil.setDarkImageResource(
                AppCaryardsWidget2x4::class.java,
                view2x4, ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                AppCaryardsWidget2x4::class.java,
                view2x4, ViewIds.nextMessage
            )
        }
    }
}

/*
 * Builds and refreshes the takeout-template widget in two sizes, 2x2 and 2x4, and routes its
 * clicks. The factory claims only records whose template type is TAKEOUT and wraps each one in a
 * new TakeoutWidgetBuilder. On each update, the builder reads the dark-mode setting and whether
 * the "takeout" scene is privacy-hidden. It then fills the title, subtitle, background and buttons
 * from the record's template data map and button list: at most one button on 2x2, two on 2x4. The
 * privacy flag it stores is read later by onHandleCustomIntent, so clicks are routed by the state
 * seen at the most recent update.
 */
package com.xiaomi.zalneza.widgets.takeout

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.template.TakeoutRemoteView
import com.xiaomi.zalneza.template.WidgetClickHelper
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.DarkUtils
import com.xiaomi.zalneza.utils.WidgetDataUtil
import com.xiaomi.zalneza.utils.privacy.PrivacyHiddenSceneManager
import com.xiaomi.zalneza.widget.R
import com.xiaomi.zalneza.widgets.comm.IWidgetBuilderFactory
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil

class TakeoutWidgetBuilderFactory : IWidgetBuilderFactory() {
    /**
     * Returns true only when the record's template type equals TAKEOUT; any other template type
     * yields false.
     */
    override fun handleMessage(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType.equals(MessageRecord.TEMPLATE_TYPE.TAKEOUT)
    }

    /**
     * Each call returns a fresh builder bound to the given record, and nothing is cached here.
     */
    override fun createBuilder(displayMessageRecord: DisplayMessageRecord): IWidgetBuilder {
        return TakeoutWidgetBuilder(displayMessageRecord)
    }

    class TakeoutWidgetBuilder(displayMessageRecord: DisplayMessageRecord) :
        IWidgetBuilder(displayMessageRecord) {
        /**
         * Written on every updateRemoteView call and read in onHandleCustomIntent. It stays false
         * until the first update, so a click handled before any update never takes the privacy
         * redirect.
         */
        private var isUpdatePrivacy = false

        /**
         * The true flag here pairs with is2x2 = true in onUpdateRemoteView2x2, and false in the
         * 2x4 method pairs with is2x2 = false.
         */
        override fun onCreateRemoteView2x2(context: Context): RemoteViews {
            return TakeoutRemoteView(context, true)
        }

        override fun onCreateRemoteView2x4(context: Context): RemoteViews {
            return TakeoutRemoteView(context, false)
        }

        override fun onUpdateRemoteView2x2(next: DisplayMessageRecord) {
            updateRemoteView(next, true)
        }

        override fun onUpdateRemoteView2x4(next: DisplayMessageRecord) {
            updateRemoteView(next, false)
        }

        /**
         * Rewrites every view of one widget size from the record. The four branches (dark or
         * light, 2x2 or 2x4) differ only in which map keys and button fields they read. Dark mode
         * uses the *_dark keys and backgroundColorDark, iconDark and textColorDark, while light
         * mode uses the plain ones. The 2x2 size reads title_2x2 and sub_title_2x2 and at most the
         * first button; 2x4 reads title and sub_title and up to two buttons. Each optional view is
         * set to VISIBLE or GONE on every call, so a button shown for an earlier, longer list is
         * hidden again.
         */
        private fun updateRemoteView(record: DisplayMessageRecord, is2x2: Boolean) {
            val enableDarkMode = DarkUtils.isEnableDarkMode(ContextUtil.getContext())
            // Privacy mode is on when the scene list contains exactly "takeout". The result is
            // kept in the field rather than a local, so the next click handler sees it.
            isUpdatePrivacy =
                PrivacyHiddenSceneManager.getScenes(ContextUtil.getContext())
                    .contains("takeout")
            Logger.info(
                TAG,
                "updateRemoteView enableDarkMode = $enableDarkMode, isUpdatePrivacy = $isUpdatePrivacy"
            )

            // The cast relies on these fields holding the TakeoutRemoteView instances built by the
            // onCreate methods above; any other type throws ClassCastException.
            val remoteViews = (if (is2x2) remoteViews2x2 else remoteViews2x4) as TakeoutRemoteView
            // Every index into this list below is guarded by a size check, so an empty list hides
            // the buttons instead of throwing.
            val buttonsList = record.messageRecord.buttonsList

            if (enableDarkMode) {
                // In privacy mode the dark overlay is shown and the light one hidden. On 2x2 the
                // subtitle is hidden too, while on 2x4 its visibility stays as the last update
                // left it. Request code 10000 is the one onHandleCustomIntent turns into the
                // settings action.
                if (isUpdatePrivacy) {
                    remoteViews.setViewVisibility(R.id.privacy_update, View.GONE)
                    remoteViews.setViewVisibility(R.id.privacy_update_dark, View.VISIBLE)
                    if (is2x2) {
                        remoteViews.setViewVisibility(R.id.sub_title, View.GONE)
                    }
                    remoteViews.setOnClickListener(
                        R.id.privacy_update_dark,
                        10000,
                        is2x2
                    )
                } else {
                    // Hides both overlays and restores the subtitle, undoing a privacy-mode update
                    // made earlier on the same views.
                    remoteViews.setViewVisibility(R.id.privacy_update, View.GONE)
                    remoteViews.setViewVisibility(R.id.privacy_update_dark, View.GONE)
                    remoteViews.setViewVisibility(R.id.sub_title, View.VISIBLE)
                }
                if (is2x2) {
                    // Title and subtitle text come from the *_2x2 keys and their colors from the
                    // *_color_dark keys. A missing key gives null; a value that is not a String
                    // throws ClassCastException.
                    remoteViews.setTitle(
                        record.messageRecord.templateDataMap["title_2x2"] as String?,
                        record.messageRecord.templateDataMap["title_color_dark"] as String?
                    )
                    remoteViews.setSubTitle(
                        record.messageRecord.templateDataMap["sub_title_2x2"] as String?,
                        record.messageRecord.templateDataMap["sub_title_color_dark"] as String?
                    )
                    remoteViews.setBackGroundImage(
                        record.getBitmap(record.messageRecord.templateDataMap["bg_img_2x2_dark"] as String?)
                    )
                    // Only the first button is laid out on 2x2. Its request code 2001 maps to
                    // buttonsList[0] in onHandleCustomIntent, and the last argument is true here
                    // just as is2x2 is.
                    if (buttonsList.size > 0) {
                        remoteViews.setViewVisibility(R.id.button_top, View.VISIBLE)
                        remoteViews.setButtonStyle(
                            R.id.button_top,
                            R.id.top_icon,
                            R.id.top_sub_content,
                            buttonsList[0].backgroundColorDark,
                            record.getBitmap(buttonsList[0].iconDark),
                            buttonsList[0].textColorDark,
                            buttonsList[0].text
                        )
                        remoteViews.setOnClickListener(R.id.button_top, 2001, true)
                    } else {
                        remoteViews.setViewVisibility(R.id.button_top, View.GONE)
                    }
                } else {
                    // Dark 2x4 reads the plain title and sub_title keys with the dark color keys,
                    // and uses bg_img_2x4_dark as the background.
                    remoteViews.setTitle(
                        record.messageRecord.templateDataMap["title"] as String?,
                        record.messageRecord.templateDataMap["title_color_dark"] as String?
                    )
                    remoteViews.setSubTitle(
                        record.messageRecord.templateDataMap["sub_title"] as String?,
                        record.messageRecord.templateDataMap["sub_title_color_dark"] as String?
                    )
                    remoteViews.setBackGroundImage(
                        record.getBitmap(record.messageRecord.templateDataMap["bg_img_2x4_dark"] as String?)
                    )
                    if (buttonsList.size > 0) {
                        remoteViews.setViewVisibility(R.id.button_top, View.VISIBLE)
                        remoteViews.setButtonStyle(
                            R.id.button_top,
                            R.id.top_icon,
                            R.id.top_sub_content,
                            buttonsList[0].backgroundColorDark,
                            record.getBitmap(buttonsList[0].iconDark),
                            buttonsList[0].textColorDark,
                            buttonsList[0].text
                        )
                        remoteViews.setOnClickListener(R.id.button_top, 2001, false)
                    } else {
                        remoteViews.setViewVisibility(R.id.button_top, View.GONE)
                    }
                    // The second button, with request code 2002, is laid out only on 2x4. For
                    // example, a list of three buttons shows the first two and ignores the third,
                    // while a single-button list hides button_bottom.
                    if (buttonsList.size > 1) {
                        remoteViews.setViewVisibility(R.id.button_bottom, View.VISIBLE)
                        remoteViews.setButtonStyle(
                            R.id.button_bottom,
                            R.id.bottom_icon,
                            R.id.bottom_sub_content,
                            buttonsList[1].backgroundColorDark,
                            record.getBitmap(buttonsList[1].iconDark),
                            buttonsList[1].textColorDark,
                            buttonsList[1].text
                        )
                        remoteViews.setOnClickListener(R.id.button_bottom, 2002, false)
                    } else {
                        remoteViews.setViewVisibility(R.id.button_bottom, View.GONE)
                    }
                }
            } else {
                // Light-mode privacy handling mirrors the dark branch with the overlays swapped:
                // privacy_update is shown and privacy_update_dark is hidden, with the same 2x2
                // subtitle rule and request code 10000.
                if (isUpdatePrivacy) {
                    remoteViews.setViewVisibility(R.id.privacy_update, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.privacy_update_dark, View.GONE)
                    if (is2x2) {
                        remoteViews.setViewVisibility(R.id.sub_title, View.GONE)
                    }
                    remoteViews.setOnClickListener(
                        R.id.privacy_update,
                        10000,
                        is2x2
                    )
                } else {
                    remoteViews.setViewVisibility(R.id.privacy_update, View.GONE)
                    remoteViews.setViewVisibility(R.id.privacy_update_dark, View.GONE)
                    remoteViews.setViewVisibility(R.id.sub_title, View.VISIBLE)
                }
                // Uses the same text keys as dark 2x2, but with the title_color and
                // sub_title_color keys, the bg_img_2x2 background and the buttons' non-dark color
                // and icon fields.
                if (is2x2) {
                    remoteViews.setTitle(
                        record.messageRecord.templateDataMap["title_2x2"] as String?,
                        record.messageRecord.templateDataMap["title_color"] as String?
                    )
                    remoteViews.setSubTitle(
                        record.messageRecord.templateDataMap["sub_title_2x2"] as String?,
                        record.messageRecord.templateDataMap["sub_title_color"] as String?
                    )
                    remoteViews.setBackGroundImage(
                        record.getBitmap(record.messageRecord.templateDataMap["bg_img_2x2"] as String?)
                    )
                    if (buttonsList.size > 0) {
                        remoteViews.setViewVisibility(R.id.button_top, View.VISIBLE)
                        remoteViews.setButtonStyle(
                            R.id.button_top,
                            R.id.top_icon,
                            R.id.top_sub_content,
                            buttonsList[0].backgroundColor,
                            record.getBitmap(buttonsList[0].icon),
                            buttonsList[0].textColor,
                            buttonsList[0].text
                        )
                        remoteViews.setOnClickListener(R.id.button_top, 2001, true)
                    } else {
                        remoteViews.setViewVisibility(R.id.button_top, View.GONE)
                    }
                } else {
                    // Light 2x4 reads title and sub_title with the non-dark color keys and
                    // bg_img_2x4. Here the subtitle is set before the title, unlike in the other
                    // branches.
                    remoteViews.setSubTitle(
                        record.messageRecord.templateDataMap["sub_title"] as String?,
                        record.messageRecord.templateDataMap["sub_title_color"] as String?
                    )
                    remoteViews.setTitle(
                        record.messageRecord.templateDataMap["title"] as String?,
                        record.messageRecord.templateDataMap["title_color"] as String?
                    )
                    remoteViews.setBackGroundImage(
                        record.getBitmap(record.messageRecord.templateDataMap["bg_img_2x4"] as String?)
                    )
                    if (buttonsList.size > 0) {
                        remoteViews.setViewVisibility(R.id.button_top, View.VISIBLE)
                        remoteViews.setButtonStyle(
                            R.id.button_top,
                            R.id.top_icon,
                            R.id.top_sub_content,
                            buttonsList[0].backgroundColor,
                            record.getBitmap(buttonsList[0].icon),
                            buttonsList[0].textColor,
                            buttonsList[0].text
                        )
                        remoteViews.setOnClickListener(R.id.button_top, 2001, false)
                    } else {
                        remoteViews.setViewVisibility(R.id.button_top, View.GONE)
                    }
                    if (buttonsList.size > 1) {
                        remoteViews.setViewVisibility(R.id.button_bottom, View.VISIBLE)
                        remoteViews.setButtonStyle(
                            R.id.button_bottom,
                            R.id.bottom_icon,
                            R.id.bottom_sub_content,
                            buttonsList[1].backgroundColor,
                            record.getBitmap(buttonsList[1].icon),
                            buttonsList[1].textColor,
                            buttonsList[1].text
                        )
                        remoteViews.setOnClickListener(R.id.button_bottom, 2002, false)
                    } else {
                        remoteViews.setViewVisibility(R.id.button_bottom, View.GONE)
                    }
                }
            }

            // In every mode and privacy state, the next-record control with id cut is restyled and
            // wired for the provider class of this size. The field used here is the same object as
            // the local remoteViews cast above.
            if (is2x2) {
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x2::class.java, remoteViews2x2,
                    WidgetDataUtil.nextButtonStyleType
                )
                WidgetClickUtil.setClickNext(
                    AppCaryardsWidget2x2::class.java, remoteViews2x2,
                    R.id.cut
                )
            } else {
                WidgetClickUtil.setNextButtonImage(
                    AppCaryardsWidget2x4::class.java, remoteViews2x4,
                    WidgetDataUtil.nextButtonStyleType
                )
                WidgetClickUtil.setClickNext(
                    AppCaryardsWidget2x4::class.java, remoteViews2x4,
                    R.id.cut
                )
            }
        }

        /**
         * Routes a click by its request-code extra, which is 0 when absent. Code 10000, and 2001
         * or 2002 while isUpdatePrivacy is set, rewrite the intent action to the settings action.
         * Otherwise, 2001 or 2002 hand the matching button's jump type and value to
         * handleButtonClick. Every one of these paths returns false. An unknown code, 2001 with an
         * empty list, or 2002 with fewer than two buttons falls through to true with the intent
         * untouched. Example: code 2002 with two buttons and privacy off dispatches
         * buttonsList[1].
         */
        override fun onHandleCustomIntent(context: Context, intent: Intent): Boolean {
            val requestCode = intent.getIntExtra(OtConstants.KEY_REQUEST_CODE, 0)
            Logger.info(
                TAG,
                "onHandleCustomIntent requestCode = $requestCode, isUpdatePrivacy = $isUpdatePrivacy"
            )
            // Buttons are read from displayMessageRecord, while updateRemoteView draws from the
            // record passed to it. Indices 0 and 1 line up with the drawn buttons only when both
            // hold the same button list.
            val buttonsList = displayMessageRecord.messageRecord.buttonsList
            when (requestCode) {
                10000 -> {
                    intent.setAction("xiaomi.zalneza.action.setting")
                    return false
                }
                2001 -> {
                    if (buttonsList.size > 0) {
                        if (isUpdatePrivacy) {
                            intent.setAction("xiaomi.zalneza.action.setting")
                            return false
                        }
                        val jumpType = buttonsList[0].clickAction.jumpType
                        val jumpValue = buttonsList[0].clickAction.value
                        handleButtonClick(intent, jumpType, jumpValue)
                        return false
                    }
                }
                2002 -> {
                    if (buttonsList.size > 1) {
                        if (isUpdatePrivacy) {
                            intent.setAction("xiaomi.zalneza.action.setting")
                            return false
                        }
                        val jumpType = buttonsList[1].clickAction.jumpType
                        val jumpValue = buttonsList[1].clickAction.value
                        handleButtonClick(intent, jumpType, jumpValue)
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Tags the intent as a button click and passes it, with the jump type and value, to
         * WidgetClickHelper. Then, when a local record exists, it marks that record finished by id
         * in MessageRecordRepository. With no local record, only the click is handled.
         */
        private fun handleButtonClick(intent: Intent, type: JumpType, jumpValue: String) {
            intent.putExtra(OtConstants.KEY_CLICK_TYPE, OtConstants.VALUE_CLICK_TYPE_BUTTON)
            Logger.info(TAG, "handleButtonClick jumpType = $type, jumpValue = $jumpValue")
            WidgetClickHelper.handleClickEvent(intent, type, jumpValue)

            val localMessageRecord = displayMessageRecord.localMessageRecord
            if (localMessageRecord != null) {
                MessageRecordRepository.getInstance().markFinish(localMessageRecord.id)
            }
        }

        companion object {
            /**
             * Log tag shared by every Logger call in this builder.
             */
            private const val TAG = "ZalneZaEngine_TakeoutWidgetBuilder"
        }
    }
}

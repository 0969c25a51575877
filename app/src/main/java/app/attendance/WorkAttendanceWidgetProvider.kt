/*
 * Renders the work-attendance guide card as home-screen RemoteViews in 2x2 and 2x4 sizes, and
 * reacts to taps on it. The provider accepts only records of the WORK_ATTENDANCE_EDUCATION
 * template and hands each one to the nested builder. On refresh, the builder reads the record's
 * template map and the helper's login, attendance and education-click checks. It then draws one of
 * three states: initial, middle (progress) or completed. Taps other than "next message" clear the
 * stored user-action count and record login clicks in the key-value store. The first such tap sets
 * the education flag and asks the display manager to redraw the current card.
 */
package app.attendance

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ButtonIconResolver
import app.zalneza.util.DarkModeUtils
import app.di.provider.WidgetManagerProvider
import com.xiaomi.zalneza.storage.MessageUserActionDao
import app.recommend3.DrawableIds
import app.recommend3.LayoutIds
import app.recommend3.ViewIds
import app.util.KvUtils
import com.xiaomi.zalneza.util.ThreadUtil
import zalneza.card.CardMessage
import zalneza.widgetclick.WidgetClickUtil
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import app.util.Logger
import org.apache.commons.lang3.StringUtils

/**
 * 考勤打卡桌面卡片
 */
class WorkAttendanceWidgetProvider : BaseWidgetBuilder() {

    /**
     * Uses reference equality on the enum constant, so only records whose template type is exactly
     * WORK_ATTENDANCE_EDUCATION are handled by this provider.
     */
    override fun matchesRecord(messageRecord: MessageRecord): Boolean {
        return messageRecord.templateType === MessageRecord.TEMPLATE_TYPE.WORK_ATTENDANCE_EDUCATION
    }

    /**
     * Each displayed record gets its own builder instance, which keeps the CardMessage as
     * cardMessage for later click handling and redraws.
     */
    override fun createViewBuilder(displayMessageRecord: CardMessage): RemoteViewBuilder {
        return WorkAttendanceWidgetBuilder(displayMessageRecord)
    }

    class WorkAttendanceWidgetBuilder(displayMessageRecord: CardMessage) :
        RemoteViewBuilder(displayMessageRecord) {

        /**
         * Every path returns false. The education flag is read here, before this tap can set it,
         * so the check below sees the value from before the click.
         */
        override fun handleCustomIntent(context: Context?, intent: Intent): Boolean {
            val isWorkAttendanceEducation =
                KvUtils.getBoolean3(context, "is_work_attendance_education", false)
            // StringUtils.contains returns false for a null action, so an intent without an action
            // is handled like any card tap, not like a "next message" tap.
            if (!StringUtils.contains(intent.action, "xiaomi.zalneza.action.nextMessage")) {
                // The database delete runs on a worker thread, off the caller's thread. It removes
                // the user-action row keyed by this builder's cardMessage.id.
                ThreadUtil.postOnWorkThread { clearUserActionCount(this@WorkAttendanceWidgetBuilder) }
                val intentStr = intent.getStringExtra("intent")
                // Kotlin == is null-safe, so a missing "intent" extra only matches if
                // accountLoginIntent is also null. A match stores the login flag and the click
                // time in milliseconds.
                if (WorkAttendanceGuideHelper.accountLoginIntent == intentStr) {
                    KvUtils.putBoolean(ContextUtil.getContext(), "work_attendance_login", true)
                    KvUtils.putLong(ContextUtil.getContext(), "work_attendance_login_time", System.currentTimeMillis())
                    Logger.info("ZalneZaEngine_IWidgetBuilder", "click work attendance login button")
                }
            }
            // Only the first non-"next message" tap writes the flag and triggers a refresh. Later
            // taps find isWorkAttendanceEducation already true and skip both steps.
            if (!StringUtils.contains(intent.action, "xiaomi.zalneza.action.nextMessage") && !isWorkAttendanceEducation) {
                KvUtils.putBoolean(context, "is_work_attendance_education", true)
                // Passing null asks the display manager to refresh whatever card is current, so
                // the new flag can be reflected without waiting for another update.
                WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
            }
            return false
        }

        private fun clearUserActionCount(builder: WorkAttendanceWidgetBuilder) {
            val messageUserActionDao: MessageUserActionDao = AppDatabase.getInstanceLazy().messageUserActionDao
            Logger.info(
                "ZalneZaEngine_IWidgetBuilder",
                "deleteUserActionCount = ${messageUserActionDao.deleteUserActionId(builder.cardMessage.id)}"
            )
        }

        /**
         * Redraws into the builder's existing 2x4 RemoteViews rather than creating a new one.
         */
        override fun refresh2x4(nextDisplayMessageRecord: CardMessage) {
            updateRemoteView2x4(nextDisplayMessageRecord, view2x4)
        }

        private fun updateRemoteView2x4(displayMessageRecord: CardMessage, remoteViews: RemoteViews) {
            DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            // If recordMessage is null or its template map is empty, only an error is logged. The
            // views keep whatever they showed before.
            if (displayMessageRecord.recordMessage != null && !displayMessageRecord.recordMessage.getTemplateDataMap().isEmpty()) {
                // The value must be a String or absent, because the as String? cast only accepts
                // null or String.
                val attendanceInfoCompleted = displayMessageRecord.recordMessage.getTemplateDataMap()["attendance_info_completed"] as String?
                val isLoggedIn = WorkAttendanceGuideHelper.isLoggedIn()
                val isAttendanceCompleted = WorkAttendanceGuideHelper.isAttendanceCompleted(attendanceInfoCompleted)
                val isAttendanceEducationClicked = WorkAttendanceGuideHelper.isAttendanceEducationClicked()
                // Decision table: logged in and attendance completed gives the completed view,
                // whatever the click flag says. Otherwise, a set click flag gives the middle view,
                // and no flag gives the initial view. Example: logged in, not completed, clicked
                // leads to the middle view; the same without the click leads to the initial view.
                if ((isLoggedIn && isAttendanceCompleted) || isAttendanceEducationClicked) {
                    if (isLoggedIn && isAttendanceCompleted) {
                        updateCompletedView(displayMessageRecord, false, remoteViews)
                    } else {
                        updateMiddleView(displayMessageRecord, false, remoteViews, isLoggedIn, isAttendanceCompleted)
                    }
                } else {
                    updateInitView(displayMessageRecord, false, remoteViews, isLoggedIn, isAttendanceCompleted)
                }
            } else {
                Logger.error(
                    "ZalneZaEngine_IWidgetBuilder",
                    "updateRemoteView2x4 update failed: displayMessageRecord.recordMessage is ${displayMessageRecord.recordMessage}"
                )
            }
        }

        /**
         * Initial state. Texts come from the template map, the progress panel is hidden, and two
         * guide buttons are shown along with the intro, dark-image and next-message bindings.
         */
        private fun updateInitView(
            displayMessageRecord: CardMessage,
            is2x2: Boolean,
            remoteViews: RemoteViews,
            isLoggedIn: Boolean,
            isCompleted: Boolean
        ) {
            val templateDataMap = displayMessageRecord.recordMessage.getTemplateDataMap()
            Logger.info(
                "ZalneZaEngine_IWidgetBuilder",
                "attendanceInfoCompleted = ${templateDataMap["attendance_info_completed"] as String?}"
            )
            // The 2x2 layout reads the "_2x2" keys ("title_2x2", "sub_title_2x2") and the 2x4
            // layout reads "title" and "sub_title". A missing key passes null to the helper.
            WorkAttendanceGuideHelper.setSecondaryText(remoteViews, templateDataMap[if (is2x2) "title_2x2" else "title"] as String?)
            WorkAttendanceGuideHelper.setPrimaryText(remoteViews, templateDataMap[if (is2x2) "sub_title_2x2" else "sub_title"] as String?)
            if (is2x2) {
                remoteViews.setViewVisibility(ViewIds.illustration, View.VISIBLE)
            }
            // Hidden here because updateMiddleView shows the same panel. The visibility is reset
            // explicitly whenever a RemoteViews is redrawn in this state.
            remoteViews.setViewVisibility(ViewIds.progressPanel, View.GONE)
            val resolveState = resolveState(isLoggedIn, isCompleted)
            // The list is indexed at 0 and 1, so buildGuideButtons must return at least two
            // buttons or this throws.
            val buildGuideButtons = WorkAttendanceGuideHelper.buildGuideButtons()
            if (is2x2) {
                remoteViews.setViewVisibility(ViewIds.singleButtonContainer, View.GONE)
                remoteViews.setViewVisibility(ViewIds.doubleButtonContainer, View.VISIBLE)
                // The two buttons get distinct request codes, 2001 and 2002, which are passed
                // through to WidgetClickUtil.bindButtonClick.
                bindButton(
                    is2x2,
                    remoteViews,
                    buildGuideButtons[0],
                    ViewIds.firstButton,
                    ViewIds.firstButtonIcon,
                    ViewIds.firstButtonText,
                    DrawableIds.attendanceButtonIconFirst2x2,
                    2001
                )
                bindButton(
                    is2x2,
                    remoteViews,
                    buildGuideButtons[1],
                    ViewIds.secondButton,
                    ViewIds.secondButtonIcon,
                    ViewIds.secondButtonText,
                    DrawableIds.attendanceButtonIconSecond2x2,
                    2002
                )
            } else {
                // Made visible again because updateMiddleView hides secondButton in the 2x4
                // layout.
                remoteViews.setViewVisibility(ViewIds.secondButton, View.VISIBLE)
                // In 2x4, the first button's click target is firstButton, but its icon and text go
                // to the mainButton views.
                bindButton(
                    is2x2,
                    remoteViews,
                    buildGuideButtons[0],
                    ViewIds.firstButton,
                    ViewIds.mainButtonIcon,
                    ViewIds.mainButtonText,
                    DrawableIds.attendanceButtonIconFirst2x4,
                    2001
                )
                bindButton(
                    is2x2,
                    remoteViews,
                    buildGuideButtons[1],
                    ViewIds.secondButton,
                    ViewIds.secondButtonIcon,
                    ViewIds.secondButtonText,
                    DrawableIds.attendanceButtonIconSecond2x4,
                    2002
                )
            }
            // The whole card background (android.R.id.background) is bound to the intro button, so
            // taps outside the explicit buttons go there.
            val buildIntroButton = WorkAttendanceGuideHelper.buildIntroButton()
            WidgetClickUtil.bindButtonClickDefault(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                remoteViews,
                buildIntroButton
            )
            // Click and image bindings target the widget class that matches the layout size:
            // AppCaryardsWidget2x2 for 2x2, AppCaryardsWidget2x4 otherwise.
            WidgetClickUtil.setDarkImageResource(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                ViewIds.nextMessageButton
            )
        }

        /**
         * Login is checked before attendance, so a logged-out user gets ACCOUNT even if attendance
         * is complete. Logged in but not complete gives ATTENDANCE_TIME, and both done gives
         * UNKONWN.
         */
        private fun resolveState(isLoggedIn: Boolean, attendanceCompleted: Boolean): CardType {
            return if (!isLoggedIn) CardType.ACCOUNT else if (!attendanceCompleted) CardType.ATTENDANCE_TIME else CardType.UNKONWN
        }

        /**
         * Writes the button's text and the given icon, then binds the click on containerId. The
         * icon and text views can differ from the click container.
         */
        private fun bindButton(
            is2x2: Boolean,
            remoteViews: RemoteViews,
            button: Button,
            @IdRes containerId: Int,
            @IdRes iconLayoutId: Int,
            @IdRes titleId: Int,
            iconResId: Int,
            requestCode: Int
        ) {
            remoteViews.setTextViewText(titleId, button.getText())
            remoteViews.setImageViewResource(iconLayoutId, iconResId)
            WidgetClickUtil.bindButtonClick(if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java, containerId, remoteViews,
                button,
                requestCode
            )
        }

        /**
         * Completed state. It uses fixed texts instead of template values, and the 2x2 subtitle is
         * the shorter string.
         */
        private fun updateCompletedView(displayMessageRecord: CardMessage, is2x2: Boolean, remoteViews: RemoteViews) {
            WorkAttendanceGuideHelper.setSecondaryText(remoteViews, "已完成考勤打卡提醒设置")
            WorkAttendanceGuideHelper.setPrimaryText(
                remoteViews,
                if (is2x2) "打工人必备打卡提醒" else "打工人必备的打卡提醒"
            )
            if (is2x2) {
                remoteViews.setViewVisibility(ViewIds.illustration, View.VISIBLE)
            }
            if (is2x2) {
                remoteViews.setViewVisibility(ViewIds.singleButtonContainer, View.VISIBLE)
                remoteViews.setViewVisibility(ViewIds.doubleButtonContainer, View.GONE)
            }
            remoteViews.setViewVisibility(ViewIds.progressPanel, View.GONE)
            // Indexed at 0 and 1 below, so buildAttendanceButtons must return at least two
            // buttons.
            val buildButtons = WorkAttendanceGuideHelper.buildAttendanceButtons()
            // For 2x2, these two calls are the final visibility of the button containers: the
            // double container is shown and the single one is hidden.
            if (is2x2) {
                remoteViews.setViewVisibility(ViewIds.singleButtonContainer, View.GONE)
                remoteViews.setViewVisibility(ViewIds.doubleButtonContainer, View.VISIBLE)
                bindButton(
                    is2x2,
                    remoteViews,
                    buildButtons[0],
                    ViewIds.firstButton,
                    ViewIds.firstButtonIcon,
                    ViewIds.firstButtonText,
                    DrawableIds.attendanceButtonIconFirst2x2,
                    2001
                )
                bindButton(
                    is2x2,
                    remoteViews,
                    buildButtons[1],
                    ViewIds.secondButton,
                    ViewIds.secondButtonIcon,
                    ViewIds.secondButtonText,
                    DrawableIds.attendanceButtonIconSecond2x2,
                    2002
                )
            } else {
                // Restores secondButton in 2x4 after the middle view may have hidden it on this
                // same RemoteViews.
                remoteViews.setViewVisibility(ViewIds.secondButton, View.VISIBLE)
                bindButton(
                    is2x2,
                    remoteViews,
                    buildButtons[0],
                    ViewIds.firstButton,
                    ViewIds.mainButtonIcon,
                    ViewIds.mainButtonText,
                    DrawableIds.attendanceButtonIconFirst2x4,
                    2001
                )
                bindButton(
                    is2x2,
                    remoteViews,
                    buildButtons[1],
                    ViewIds.secondButton,
                    ViewIds.secondButtonIcon,
                    ViewIds.secondButtonText,
                    DrawableIds.attendanceButtonIconSecond2x4,
                    2002
                )
            }
            val buildIntroButton = WorkAttendanceGuideHelper.buildIntroButton()
            WidgetClickUtil.bindButtonClickDefault(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                remoteViews,
                buildIntroButton
            )
            WidgetClickUtil.setDarkImageResource(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                ViewIds.nextMessageButton
            )
            // Runs after all views are bound and receives the same record that was just drawn as
            // completed.
            WorkAttendanceGuideHelper.updateCompletionStateAsync(displayMessageRecord)
        }

        /**
         * Middle (progress) state. The template texts are shown, the illustration is hidden in
         * 2x2, and step indicators plus one action button are shown for the next unfinished step.
         */
        private fun updateMiddleView(
            displayMessageRecord: CardMessage,
            is2x2: Boolean,
            remoteViews: RemoteViews,
            isLoggedIn: Boolean,
            isCompleted: Boolean
        ) {
            val templateDataMap = displayMessageRecord.recordMessage.getTemplateDataMap()
            // Here the template values are passed without a String cast, unlike in updateInitView.
            WorkAttendanceGuideHelper.setSecondaryText(remoteViews, templateDataMap[if (is2x2) "title_2x2" else "title"])
            WorkAttendanceGuideHelper.setPrimaryText(remoteViews, templateDataMap[if (is2x2) "sub_title_2x2" else "sub_title"])
            if (is2x2) {
                remoteViews.setViewVisibility(ViewIds.illustration, View.GONE)
            }
            // Shows the progress panel and toggles each step's done and pending markers from the
            // two flags.
            updateVisibility(remoteViews, isLoggedIn, isCompleted)
            val resolveState = resolveState(isLoggedIn, isCompleted)
            val statusIconRes = WorkAttendanceGuideHelper.getStatusIconRes(isLoggedIn, isCompleted)
            // The button depends on resolveState. Example: not logged in gives ACCOUNT; logged in
            // but not completed gives ATTENDANCE_TIME.
            val buildButton = WorkAttendanceGuideHelper.buildButton(resolveState)
            if (is2x2) {
                remoteViews.setViewVisibility(ViewIds.singleButtonContainer, View.VISIBLE)
                remoteViews.setViewVisibility(ViewIds.doubleButtonContainer, View.GONE)
                // In 2x2 the single-button container is both the visible element and the click
                // target, and its icon is the status icon from getStatusIconRes.
                bindButton(
                    is2x2,
                    remoteViews,
                    buildButton,
                    ViewIds.singleButtonContainer,
                    ViewIds.mainButtonIcon,
                    ViewIds.mainButtonText,
                    statusIconRes,
                    2001
                )
            } else {
                // In 2x4 only one action exists, so secondButton is hidden and the action is bound
                // to firstButton.
                remoteViews.setViewVisibility(ViewIds.secondButton, View.GONE)
                bindButton(
                    is2x2,
                    remoteViews,
                    buildButton,
                    ViewIds.firstButton,
                    ViewIds.mainButtonIcon,
                    ViewIds.mainButtonText,
                    statusIconRes,
                    2001
                )
            }
            val buildIntroButton = WorkAttendanceGuideHelper.buildIntroButton()
            WidgetClickUtil.bindButtonClickDefault(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                android.R.id.background,
                remoteViews,
                buildIntroButton
            )
            WidgetClickUtil.setDarkImageResource(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                ButtonIconResolver.getDarkModeFlag()
            )
            WidgetClickUtil.setNextMessageClick(
                if (is2x2) AppCaryardsWidget2x2::class.java else AppCaryardsWidget2x4::class.java,
                remoteViews,
                ViewIds.nextMessageButton
            )
        }

        /**
         * For each step, exactly one of its two markers ends visible: done when the flag is true,
         * pending otherwise.
         */
        private fun updateVisibility(remoteViews: RemoteViews, isLoggedIn: Boolean, isCompleted: Boolean) {
            remoteViews.setViewVisibility(ViewIds.progressPanel, View.VISIBLE)
            if (isCompleted) {
                remoteViews.setViewVisibility(ViewIds.attendanceStepDone, View.VISIBLE)
                remoteViews.setViewVisibility(ViewIds.attendanceStepPending, View.GONE)
            } else {
                remoteViews.setViewVisibility(ViewIds.attendanceStepDone, View.GONE)
                remoteViews.setViewVisibility(ViewIds.attendanceStepPending, View.VISIBLE)
            }
            if (isLoggedIn) {
                remoteViews.setViewVisibility(ViewIds.accountStepDone, View.VISIBLE)
                remoteViews.setViewVisibility(ViewIds.accountStepPending, View.GONE)
                // The early return keeps the logged-out branch below from overriding the account
                // markers.
                return
            }
            remoteViews.setViewVisibility(ViewIds.accountStepDone, View.GONE)
            remoteViews.setViewVisibility(ViewIds.accountStepPending, View.VISIBLE)
        }

        /**
         * Inflates the 2x2 work-attendance layout from this app's own package.
         */
        override fun createView2x2(context: Context): RemoteViews {
            return RemoteViews(context.packageName, LayoutIds.widgetWorkAttendance2x2)
        }

        override fun createView2x4(context: Context): RemoteViews {
            return RemoteViews(context.packageName, LayoutIds.widgetWorkAttendance2x4)
        }

        /**
         * Redraws into the builder's existing 2x2 RemoteViews. Same flow as the 2x4 refresh, with
         * is2x2 set to true.
         */
        override fun refresh2x2(nextDisplayMessageRecord: CardMessage) {
            updateRemoteView2x2(nextDisplayMessageRecord, view2x2)
        }

        private fun updateRemoteView2x2(displayMessageRecord: CardMessage, remoteViews: RemoteViews) {
            DarkModeUtils.isDarkModeEnabled(ContextUtil.getContext())
            // Same guard as in the 2x4 path: a null record or an empty template map only logs an
            // error.
            if (displayMessageRecord.recordMessage != null && !displayMessageRecord.recordMessage.getTemplateDataMap().isEmpty()) {
                val attendanceInfoCompleted = displayMessageRecord.recordMessage.getTemplateDataMap()["attendance_info_completed"] as String?
                val isLoggedIn = WorkAttendanceGuideHelper.isLoggedIn()
                val isAttendanceCompleted = WorkAttendanceGuideHelper.isAttendanceCompleted(attendanceInfoCompleted)
                val isAttendanceEducationClicked = WorkAttendanceGuideHelper.isAttendanceEducationClicked()
                // Same three-way choice as in updateRemoteView2x4, but every branch renders with
                // is2x2 set to true.
                if ((isLoggedIn && isAttendanceCompleted) || isAttendanceEducationClicked) {
                    if (isLoggedIn && isAttendanceCompleted) {
                        updateCompletedView(displayMessageRecord, true, remoteViews)
                    } else {
                        updateMiddleView(displayMessageRecord, true, remoteViews, isLoggedIn, isAttendanceCompleted)
                    }
                } else {
                    updateInitView(displayMessageRecord, true, remoteViews, isLoggedIn, isAttendanceCompleted)
                }
            } else {
                Logger.error(
                    "ZalneZaEngine_IWidgetBuilder",
                    "updateRemoteView2x2 update failed: displayMessageRecord.recordMessage is ${displayMessageRecord.recordMessage}"
                )
            }
        }
    }
}

/*
 * Drives the boarding-reminder feature page with two entries and a top tip bubble. The first entry
 * checks the account and then opens a travel web page. The second entry needs calendar read access
 * before it starts the foreground voice service. renderTip checks the account asynchronously and
 * hands the result to updateBubbleView, which stores a numeric code for the first missing
 * prerequisite in clickActionType; onBubbleClick later dispatches on that code. A calendar grant
 * outside the widget flow triggers a full pull on a worker thread.
 */
package com.xiaomi.zalneza.function.feature.valreRio

import abilities.VoiceAssistantAbility
import android.Manifest
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.UiThread
import app.callback.DataCallback
import com.xiaomi.aireco.function.feature.comm.AbsFeatureFragment
import com.xiaomi.zalneza.ui.view.FeatureActionView
import com.xiaomi.zalneza.ui.view.TipItemView
import app.zalneza.util.LaunchUtils
import app.zalneza.util.ResourceUtils
import app.controller.ZalneZaController
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.feature2.AsyncRunner
import app.util.Logger
import res.R
import suggestion.ShortcutFeature
import app.util.LocationUtils
import app.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil

class ValreRioFragment : AbsFeatureFragment() {
    private val logTag = "ZalneZaEngine_ValreRioFragment"
    // 0 means no pending action; 1..6 select what a click on the top bubble does
    private var clickActionType = 0
    /**
     * Appended to ShortcutFeature.getBaseIntentUrl() to form the intent URI that the schedule
     * entry launches.
     */
    private val travelUrl = "/h5/ai-personal-info-fe/#/travel#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end"

    /**
     * Only when the page was not opened from a widget, pullAll is posted to a worker thread
     * instead of running on the caller's thread.
     */
    override fun onCalendarPermissionGranted() {
        super.onCalendarPermissionGranted()
        Logger.info(logTag, "onCalendarPermissionGranted $fromWidget")
        if (!fromWidget) {
            ThreadUtil.postOnWorkThread { ZalneZaController.getInstance().pullAll() }
        }
    }

    /**
     * Both entries come from one layout. The schedule entry checks the account and stores the
     * result in its tag. The get-off entry goes straight to handleGetOffReminderRecordClick.
     */
    override fun renderExtraView(container: FrameLayout) {
        val view = View.inflate(context, R.layout.keyscenarios_boarding_sub, null)
        val scheduleActionView = view.findViewById<FeatureActionView>(R.id.featureActionView1)
        scheduleActionView.setTitle(ResourceUtils.getStringById(R.string.scenario_boarding_reminder_schedule_preference))
        scheduleActionView.setSubTitle(ResourceUtils.getStringById(R.string.scenario_boarding_reminder_edit_title))
        scheduleActionView.setTrackedClickListener(featureType, featureKey) {
            checkMiAccountLogin(object : DataCallback<Boolean?> {
                override fun onSuccess(o: Boolean?) {
                    // o as Boolean throws if the callback delivers null.
                    val isValidMiAccount = o as Boolean
                    Logger.info(logTag, "click edit schedule isValidMiAccount = $isValidMiAccount")
                    scheduleActionView?.tag = isValidMiAccount
                    if (isValidMiAccount) {
                        LaunchUtils.startIntentUri(context, ShortcutFeature.getBaseIntentUrl() + travelUrl)
                    } else {
                        enableListener()
                    }
                }

                override fun onError(err: ErrorResult) {
                    Logger.info(logTag, "click edit schedule err = " + err.getDebugMsg())
                }
            })
        }
        val getOffReminderActionView: FeatureActionView = view.findViewById(R.id.featureActionView2)
        getOffReminderActionView.setTitle(ResourceUtils.getStringById(R.string.scenario_boarding_reminder_get_off_record))
        getOffReminderActionView.setSubTitle(ResourceUtils.getStringById(R.string.scenario_boarding_reminder_record_title))
        getOffReminderActionView.setTrackedClickListener(featureType, featureKey) { handleGetOffReminderRecordClick() }
        container.addView(view)
    }

    /**
     * If READ_CALENDAR is missing, only the permission request is made.
     * onCalendarPermissionGranted does not start the voice service, so the user must tap again
     * after granting.
     */
    private fun handleGetOffReminderRecordClick() {
        Logger.info(logTag, "handleGetOffReminderRecordClick")
        if (!PermissionUtils.hasAllPermissions(Manifest.permission.READ_CALENDAR)) {
            Logger.info(logTag, "handleGetOffReminderRecordClick READ_CALENDAR false")
            requestReadCalendarPermission()
        } else {
            Logger.info(logTag, "handleGetOffReminderRecordClick READ_CALENDAR true")
            VoiceAssistantAbility.getInstance().startForegroundVoiceService()
        }
    }

    /**
     * Codes follow updateBubbleView: 1 Bluetooth, 2 foreground location, 3 background location, 4
     * GPS check, 5 calendar, 6 account. A 0 or any other value only logs.
     */
    override fun onBubbleClick(bubbleView: TipItemView) {
        Logger.info(logTag, "clickTopBubbleView type = $clickActionType")
        when (clickActionType) {
            1 -> requestBluetoothPermission()
            2 -> requestFrontLocationPermission()
            3 -> requestBackgroundPermission()
            4 -> AsyncRunner.checkGpsPermission(activity)
            5 -> requestReadCalendarPermission()
            6 -> setListenerEnabled(false)
            else -> Logger.info(logTag, "handleBubbleClick do nothing")
        }
    }

    override fun renderTip(bubbleView: TipItemView) {
        checkMiAccountLogin(object : DataCallback<Boolean?> {
            override fun onError(err: ErrorResult) {
                bubbleView.visibility = View.GONE
                clickActionType = 0
                Logger.error(logTag, "showTopBubbleView error = " + err.getDebugMsg())
            }

            override fun onSuccess(o: Boolean?) {
                updateBubbleView(bubbleView, o as Boolean)
            }
        })
    }

    /**
     * The checks run in this priority: Bluetooth connect, account, foreground location, GPS
     * provider, background location, calendar. GPS (4) is checked before background location (3),
     * so the codes do not follow check order. Example: Bluetooth, account and foreground location
     * are fine, GPS is off and calendar is missing; this yields 4. Only the final branch changes
     * visibility, hiding the bubble and resetting the code to 0.
     */
    @UiThread
    fun updateBubbleView(bubbleView: TipItemView, isValidMiAccount: Boolean) {
        if (!PermissionUtils.hasAllPermissions(Manifest.permission.BLUETOOTH_CONNECT)) {
            clickActionType = 1
            bubbleView.setText(R.string.immersion_label_lack_of_bluetooth_permission)
            Logger.info(logTag, "updateBubbleView clickActionType = $clickActionType")
        } else if (!isValidMiAccount) {
            Logger.info(logTag, "updateBubbleView isValidMiAccount = $isValidMiAccount")
            bubbleView.setText(R.string.immersion_label_mi_account_not_login)
            clickActionType = 6
        } else if (!PermissionUtils.hasAllPermissions(*PermissionUtils.foregroundLocationPermissions)) {
            clickActionType = 2
            bubbleView.setText(R.string.immersion_label_lack_of_location_permission)
            Logger.info(logTag, "updateBubbleView clickActionType = $clickActionType")
        } else if (!LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            clickActionType = 4
            bubbleView.setText(R.string.immersion_function_location_service_dialog_content)
            Logger.info(logTag, "updateBubbleView clickActionType = $clickActionType")
        } else if (!PermissionUtils.hasAllPermissions(*PermissionUtils.allLocationPermissions)) {
            clickActionType = 3
            bubbleView.setText(R.string.immersion_label_lack_of_background_location_permission)
            Logger.info(logTag, "updateBubbleView clickActionType = $clickActionType")
        } else if (!PermissionUtils.hasAllPermissions(Manifest.permission.READ_CALENDAR)) {
            Logger.info(logTag, "updateBubbleView READ_CALENDAR false")
            bubbleView.setText(R.string.immersion_label_lack_of_calendar_permission)
            clickActionType = 5
        } else {
            bubbleView.visibility = View.GONE
            clickActionType = 0
            Logger.info(logTag, "updateBubbleView bubbleView setVisibility GONE")
        }
    }

    /**
     * Fixed key passed to click tracking for both entries.
     */
    override fun getFeatureKey(): String {
        return "boarding_reminder"
    }

    /**
     * Returns a fixed literal, unlike the attendance page, which reads its label from resources.
     */
    override fun getFeatureType(): String {
        return "上车提醒"
    }

    /**
     * Returns two preview drawables, the 2x2 image first and then the 2x4 image.
     */
    override fun getScreenShots(): List<Drawable> {
        val list = ArrayList<Drawable>()
        val drawable1 = ResourceUtils.getDrawableById(R.drawable.boarding_top_img_2x2)
        list.add(drawable1)
        val drawable2 = ResourceUtils.getDrawableById(R.drawable.boarding_top_img_2x4)
        list.add(drawable2)
        return list
    }
}

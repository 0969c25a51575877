/*
 * Shows and edits privacy settings: a personalized recommendation switch, a service improvement
 * switch backed by client_log_upload, and entries for user experience, feedback, the privacy
 * policy page, revoking consent and clearing data. onCreate binds the views, picks dark or light
 * text colors, sets the recommendation switch from stored data and starts the status request
 * before any switch listener is attached. The status callbacks fill the cached privacyStatus and
 * watermark, which updatePrivacyStatus then sends back and replaces with the server's reply.
 * Turning recommendations off goes through a dialog whose callbacks decide the final switch state
 * and the value given to ScenarioFeatureUtils. The revoke and clear data entries each open a
 * dialog whose onNegative handler ends in clearAppData.
 */
package com.xiaomi.zalneza.ui.activity

import android.app.ActivityManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.callback.DataCallback
import app.callback.RequestManager
import app.callback.UiDataCallback
import com.xiaomi.aireco.function.experience.UserExperienceActivity
import com.xiaomi.zalneza.function.privacy.entity.GetPrivacyStatusData
import com.xiaomi.zalneza.function.privacy.entity.PrivacyStatusData
import com.xiaomi.zalneza.function.privacy.entity.UpdatePrivacyStatusData
import com.xiaomi.zalneza.utils.Utils
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DarkModeUtils
import app.zalneza.util.LaunchUtils
import com.xiaomi.zalneza.utils.DataStoreUtils
import app.zalneza.util.PrivacyDialogs
import app.zalneza.util.ResourceUtils
import app.zalneza.util.ScenarioFeatureUtils
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.util.Logger
import miuix.appcompat.app.AppCompatActivity
import miuix.slidingwidget.widget.SlidingButton
import app.privacy.PrivacyUtil
import app.privacy2.PrivacyHelper
import resources.ColorIds
import app.resources.LayoutRes
import resources.StringIds
import resources.ViewIds

class PrivacyManagerActivity : AppCompatActivity() {
    private val logTag = "PrivacyManagerActivity"

    /**
     * Added to the cached watermark in every update request; it is never added when a status is
     * loaded.
     */
    private val statusOffset = 1000

    /**
     * Each status and update callback is registered here, so releasing it in onDestroy covers all
     * requests made by this activity.
     */
    private val requestManager = RequestManager()

    private lateinit var recommSwitch: SlidingButton
    private lateinit var serviceImproveSwitch: SlidingButton
    private var recommText: TextView? = null
    private var improveText: TextView? = null
    private var userExperienceText: TextView? = null
    private var dataText: TextView? = null
    private var clearDataText: TextView? = null

    /**
     * Stays null until a status response carries a privacy object; while it is null,
     * updatePrivacyStatus sends nothing.
     */
    private var privacyStatus: PrivacyStatusData? = null
    /**
     * Starts at 0 and is overwritten by each successful load or update response, so an update sent
     * before any load carries 0 plus statusOffset.
     */
    private var watermark: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activityPrivacyManager)
        recommSwitch = this.findViewById(ViewIds.recommSwitch)
        serviceImproveSwitch = this.findViewById(ViewIds.serviceImproveSwitch)
        recommText = this.findViewById(ViewIds.recommText)
        improveText = this.findViewById(ViewIds.improveText)
        dataText = this.findViewById(ViewIds.dataText)
        clearDataText = this.findViewById(ViewIds.clearDataText)
        userExperienceText = this.findViewById(ViewIds.userExperienceText)
        // The same five text views get textDark or textLight, chosen once at creation; a mode
        // change while the activity is open is not rechecked here.
        if (DarkModeUtils.isDarkModeEnabled(this)) {
            recommText?.setTextColor(ResourceUtils.getColorById(ColorIds.textDark))
            improveText?.setTextColor(ResourceUtils.getColorById(ColorIds.textDark))
            dataText?.setTextColor(ResourceUtils.getColorById(ColorIds.textDark))
            clearDataText?.setTextColor(ResourceUtils.getColorById(ColorIds.textDark))
            userExperienceText?.setTextColor(ResourceUtils.getColorById(ColorIds.textDark))
        } else {
            recommText?.setTextColor(ResourceUtils.getColorById(ColorIds.textLight))
            improveText?.setTextColor(ResourceUtils.getColorById(ColorIds.textLight))
            dataText?.setTextColor(ResourceUtils.getColorById(ColorIds.textLight))
            clearDataText?.setTextColor(ResourceUtils.getColorById(ColorIds.textLight))
            userExperienceText?.setTextColor(ResourceUtils.getColorById(ColorIds.textLight))
        }


        // The stored preference defaults to on and is applied before the listener below is
        // attached, so this initial value is not handled as a user toggle.
        setRecommChecked(DataStoreUtils.getData("is_personalized", true))
        // Only starts the request; the improvement switch keeps its layout value until a callback
        // of loadPrivacyStatus sets it.
        loadPrivacyStatus()

        recommSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                // The switch already shows off here; the dialog callbacks set the final state.
                showRecommDisableDialog()
            } else {
                ScenarioFeatureUtils.setPersonalized(true)
            }
        }
        // Every toggle, on or off, goes straight to updatePrivacyStatus with no confirmation
        // dialog.
        serviceImproveSwitch.setOnCheckedChangeListener { _, isChecked -> updatePrivacyStatus(isChecked) }
        this.findViewById<View>(ViewIds.userExperienceEntry).setOnClickListener {
            startActivity(Intent(this, UserExperienceActivity::class.java))
        }
        this.findViewById<View>(ViewIds.feedbackEntry).setOnClickListener {
            Utils.openFeedback(ContextUtil.getContext())
        }
        this.findViewById<View>(ViewIds.privacyPolicyEntry).setOnClickListener {
            LaunchUtils.openWebPage(this, "https://privacy.vendor.example/assistant-suggestion/zh_CN/")
        }
        // The revoke entry opens the confirm dialog that calls revokePrivacy before clearing data.
        this.findViewById<View>(ViewIds.revokeEntry).setOnClickListener { view: View ->
            onClearDataConfirmClick(
                this,
                view
            )
        }

        // The clear data entry opens the dialog that clears data directly.
        this.findViewById<View>(ViewIds.clearDataEntry).setOnClickListener { view: View ->
            onClearDataClick(
                this,
                view
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callbacks submitted through requestManager, so a late status response does not
        // set switches on a destroyed activity.
        requestManager.release()
    }

    /**
     * clearApplicationUserData deletes all of this app's data and stops its process, so nothing
     * after this call in the app can be relied on.
     */
    fun clearAppData() {
        val activityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        activityManager.clearApplicationUserData()
    }

    private fun loadPrivacyStatus() {
        val callback: DataCallback<GetPrivacyStatusData> = object : DataCallback<GetPrivacyStatusData> {
            // A non-null response updates both cached fields and the switch, and a null response
            // only resets the switch to on, so the earlier cache is kept.
            override fun onSuccess(data: GetPrivacyStatusData?) {
                Logger.info(logTag, "refreshPrivacySwitchView getPrivacyStatus onSuccess")

                if (data != null) {
                    // The watermark is kept because updatePrivacyStatus sends it back.
                    this@PrivacyManagerActivity.watermark = data.watermark
                    this@PrivacyManagerActivity.privacyStatus = data.privacy
                    // A response without a privacy object leaves the improvement switch on.
                    setServiceImproveChecked(
                        if (this@PrivacyManagerActivity.privacyStatus != null) this@PrivacyManagerActivity.privacyStatus!!.client_log_upload else true)
                    Logger.info(
                        logTag,
                        "refreshPrivacySwitchView getPrivacyStatus privacyWaterMark=" + watermark + ", client_log_upload=" + if (privacyStatus != null) privacyStatus!!.client_log_upload else null
                    )
                }

                if (data == null) {
                    Logger.error(
                        logTag,
                        "refreshPrivacySwitchView getPrivacyStatus failed statusData is null"
                    )
                    // A null response, like an error, also shows the switch as on.
                    setServiceImproveChecked(true)
                }
            }

            // An error leaves watermark and privacyStatus unchanged and shows the switch as on.
            override fun onError(errorInfo: ErrorResult) {
                Logger.error(
                    logTag,
                    "refreshPrivacySwitchView getPrivacyStatus onError=" + errorInfo.debugMsg
                )
                setServiceImproveChecked(true)
            }
        }
        // The callback is wrapped in UiDataCallback and registered with requestManager before it
        // is handed to PrivacyHelper.
        PrivacyHelper.fetchPrivacyStatus(
            requestManager.register(
                UiDataCallback(
                    callback
                )
            )
        )
    }

    /**
     * Three outcomes are handled; onPositive and onCancel give the same result, so the
     * recommendation stays on unless onNegative runs.
     */
    private fun showRecommDisableDialog() {
        PrivacyDialogs.showOptionsDialog(
            this,
            StringIds.recommDisableTitle,
            StringIds.recommDisableMessage,
            StringIds.dialogCancel,
            StringIds.recommDisableConfirm,
            object : PrivacyDialogs.DialogCallback {
                // Only onNegative turns personalization off; confirming with the positive button
                // or dismissing the dialog puts the switch back on.
                override fun onPositive(dialog: DialogInterface) {
                    setRecommChecked(true)
                    ScenarioFeatureUtils.setPersonalized(true)
                }

                override fun onNegative(dialog: DialogInterface) {
                    setRecommChecked(false)
                    ScenarioFeatureUtils.setPersonalized(false)
                }

                override fun onCancel(dialog: DialogInterface) {
                    setRecommChecked(true)
                    ScenarioFeatureUtils.setPersonalized(true)
                }
            })
    }

    /**
     * enabled is the new switch value, so the error path restores the switch with its inverse.
     */
    private fun updatePrivacyStatus(enabled: Boolean) {
        // Until a status has been loaded, toggling changes only the switch and sends no request.
        if (privacyStatus != null) {
            // The cached object is changed before the request, and that same object is what
            // PrivacyHelper sends.
            privacyStatus!!.client_log_upload = enabled
            // The request carries the last watermark plus statusOffset, e.g. 5000 is sent as 6000.
            PrivacyHelper.updatePrivacyStatus(watermark + statusOffset, privacyStatus!!,
            requestManager.register(UiDataCallback(object : DataCallback<UpdatePrivacyStatusData> {
                override fun onSuccess(
                    data: UpdatePrivacyStatusData?
                ) {
                    Logger.info(logTag, "updatePrivacyStatus onSuccess")
                    // On success the server's watermark and status replace the cached ones, and
                    // the switch follows the returned client_log_upload value.
                    if (data != null) {
                        // Storing the returned watermark means the next update adds statusOffset
                        // to the server's value, not to the one sent.
                        watermark = data.watermark
                        privacyStatus = data.privacy
                        setServiceImproveChecked(data.privacy.client_log_upload)
                    } else {
                        // A null reply keeps the cache with its client_log_upload already set to
                        // the toggled value and leaves the switch as the user set it.
                        Logger.info(logTag, "updatePrivacyStatus failed")
                    }
                }

                override fun onError(errorInfo: ErrorResult) {
                    Logger.error(logTag, "updatePrivacyStatus onError={" + errorInfo.debugMsg)
                    // On error the switch goes back to the value it had before this toggle.
                    serviceImproveSwitch.setOnCheckedChangeListener(null)
                    setServiceImproveChecked(!enabled)
                    serviceImproveSwitch.setOnCheckedChangeListener { _, isChecked -> updatePrivacyStatus(isChecked) }
                }
            }))
            )
        }
    }

    /**
     * Opened from the revoke entry; only onNegative is overridden, so the other dialog outcomes
     * run the adapter's own handlers.
     */
    private fun showClearDataConfirm() {
        PrivacyDialogs.showOptionsDialog(this, StringIds.revokeTitle, StringIds.revokeMessage, StringIds.dialogCancel, StringIds.revokeConfirm, object : PrivacyDialogs.DialogCallbackAdapter() {
            override fun onNegative(di: DialogInterface) {
            // Data is cleared only in the callback of revokePrivacy, after the revoke has run.
            PrivacyUtil.revokePrivacy(3) { clearAppData() }
            }
        })
    }

    /**
     * Opened from the clear data entry; as in showClearDataConfirm, only onNegative does any work.
     */
    private fun showClearDataDialog() {
        PrivacyDialogs.showOptionsDialog(this, StringIds.clearDataTitle, StringIds.clearDataMessage, StringIds.dialogCancel, StringIds.clearDataConfirm, object : PrivacyDialogs.DialogCallbackAdapter() {
            override fun onNegative(dialogInterface: DialogInterface) {
            // Unlike the revoke dialog, this clears data without calling revokePrivacy.
            clearAppData()
            }
        })
    }

    /**
     * Sets only the view state; the stored preference is changed by the ScenarioFeatureUtils calls
     * around it.
     */
    fun setRecommChecked(isChecked: Boolean) {
        recommSwitch.isChecked = isChecked
    }

    /**
     * Sets only the view state; the server value changes only through updatePrivacyStatus.
     */
    fun setServiceImproveChecked(isChecked: Boolean) {
        serviceImproveSwitch.isChecked = isChecked
    }

    /**
     * Called from the revoke entry's click listener with this activity; the view argument is not
     * read.
     */
    private fun onClearDataConfirmClick(activity: PrivacyManagerActivity, v: View) {
        activity.showClearDataConfirm()
    }

    /**
     * Called from the clear data entry's click listener with this activity; the view argument is
     * not read.
     */
    private fun onClearDataClick(activity: PrivacyManagerActivity, view: View) {
        activity.showClearDataDialog()
    }
}

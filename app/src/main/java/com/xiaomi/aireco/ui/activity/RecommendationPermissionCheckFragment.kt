package com.xiaomi.aireco.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.PreferenceFragmentCompat
import app.callback.DataCallback
import app.home.RecommBubbleManager
import app.localdb.AttendanceStore
import app.localdb.TravelDataManager
import app.repository.ZalneZaDataRepository
import app.util.Logger
import app.util.PermissionUtils
import app.util.ToastUtils
import app.zalneza.util.AccountUtil
import app.zalneza.util.ConsentHelper
import app.zalneza.util.DeviceUtils
import app.zalneza.util.PermissionDialogs
import com.google.gson.JsonObject
import com.xiaomi.aireco.support.onetrack.entityClass.permission.PermissionStatistics
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.R
import com.xiaomi.zalneza.entity.TravelInfoWrapper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The home page's permission side: the bubble's status, the permission requests the page makes, the
 * consent and account checks, and the data loaded once consent and permissions are given. The page shows
 * the bubble's text through [showStatusMessage], or hides it through [onNoBubbleAction].
 */
abstract class RecommendationPermissionCheckFragment : PreferenceFragmentCompat() {
    private val TAG = "RecommendationPermissionCheckFragment"

    // The activity's launcher, shared with its consent page; the account login goes through it.
    private var launcher: ActivityResultLauncher<Intent>? = null

    // Told once the bubble's status is known (the activity's home-page exposure).
    private var resultCallback: DataCallback<Boolean>? = null

    // True when the page was opened right after the user's consent.
    private var cachedResult = false

    // Where the page was opened from.
    private var cachedText: String? = null

    private lateinit var calendarPermissionRequest: ActivityResultLauncher<Array<String>>
    private lateinit var bluetoothPermissionRequest: ActivityResultLauncher<Array<String>>
    private lateinit var notificationPermissionRequest: ActivityResultLauncher<Array<String>>
    private val disposables = CompositeDisposable()

    abstract fun showStatusMessage(textResId: Int)

    abstract fun onNoBubbleAction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onResult = { result: Map<String, Boolean> ->
            Logger.info(TAG, "permission result = $result")
            onPermissionFlowComplete()
        }
        calendarPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), onResult)
        bluetoothPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), onResult)
        notificationPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), onResult)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun setLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    @Suppress("UNCHECKED_CAST")
    fun permissionHost(): ActivityResultLauncher<Intent?>? = launcher as ActivityResultLauncher<Intent?>?

    fun setResultCallback(callback: DataCallback<Boolean>) {
        resultCallback = callback
        checkBubbleStatus()
    }

    fun setCachedResult(ready: Boolean) {
        cachedResult = ready
    }

    fun setCachedText(text: String?) {
        cachedText = text
    }

    /**
     * Reads the bubble's status afresh (consent, location, GPS, account, notifications, update, test
     * invitation, in that order) and shows its text, or hides the bubble when nothing is asked of the user;
     * the waiting result callback is then told, once.
     */
    fun checkBubbleStatus() {
        RecommBubbleManager.refreshBubbleTip(null, object : DataCallback<String> {
            override fun onSuccess(status: String?) {
                Logger.info(TAG, "checkBubbleStatus status = $status, from = $cachedText")
                if (!isAdded) {
                    return
                }
                val textResId = BUBBLE_TEXTS[status]
                if (textResId == null) {
                    onNoBubbleAction()
                } else {
                    showStatusMessage(textResId)
                }
                val callback = resultCallback
                resultCallback = null
                callback?.onSuccess(cachedResult)
            }

            override fun onError(errorInfo: ErrorResult) {
                val callback = resultCallback
                resultCallback = null
                callback?.onError(errorInfo)
            }
        })
    }

    /** A permission or consent step ended: the bubble is read again. */
    fun onPermissionFlowComplete() {
        checkBubbleStatus()
    }

    /** The user signed in to the account the page asked for. */
    fun onConsentAgreed() {
        checkBubbleStatus()
    }

    /**
     * Tells [callback] whether the user's account is signed in and valid (false on an error too).
     */
    fun checkPrivacyPermissions(callback: (Boolean) -> Unit, fromBubble: Boolean) {
        Logger.info(TAG, "checkPrivacyPermissions fromBubble = $fromBubble")
        disposables.add(ConsentHelper.subscribeStatus({ valid -> callback(valid == true) }, { error ->
            Logger.warn(TAG, "checkPrivacyPermissions error = " + error?.message)
            callback(false)
        }))
    }

    /** Asks for notifications, the permission the page needs once location and account are in place. */
    fun requestRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionRequest.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        } else {
            PermissionDialogs.showPermissionDialog(requireContext(), PermissionDialogs.getPostNotificationsDialogKey(), null)
        }
    }

    fun requestReadCalendarPermission() {
        calendarPermissionRequest.launch(arrayOf(Manifest.permission.READ_CALENDAR))
    }

    fun requestBluetoothConnectPermission() {
        bluetoothPermissionRequest.launch(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
    }

    fun showToast(textResId: Int) {
        context?.let { ToastUtils.showCenterToast(it, textResId) }
    }

    /** Reports the location permissions the user now holds. */
    fun reportPermissionState() {
        val state = JsonObject()
        state.addProperty("COARSE_LOCATION", if (PermissionUtils.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) "on" else "off")
        state.addProperty("FINE_LOCATION", if (PermissionUtils.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) "on" else "off")
        state.addProperty("BACKGROUND_LOCATION", if (PermissionUtils.isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) "on" else "off")
        PermissionStatistics.makePermissionState(state.toString())
    }

    /** Fetches the user's travel data (addresses, trip, car, and the predicted ones) and stores it. */
    fun loadTravelData() {
        val context = ContextUtil.getContext()
        val repository = ZalneZaDataRepository.create()
        val predicted = repository.getTravelPredictedData(
            AccountUtil.getXiaomiAccountName(context), DeviceUtils.getDeviceId(context), PREDICTED_SOURCE_KEYS
        )
        val travel = repository.getTravelData(DeviceUtils.getDeviceId(context), TRAVEL_SOURCE_KEYS)
        disposables.add(Observable.zip(predicted, travel) { predictedData, travelData ->
            if (predictedData.status == 200 && travelData.status == 200) {
                TravelDataManager.saveTravelData(TravelInfoWrapper(travelData.data, predictedData.data))
            }
            travelData.status
        }.subscribeOn(Schedulers.io()).subscribe({ status ->
            Logger.info(TAG, "loadTravelData status = $status")
        }, { error ->
            Logger.warn(TAG, "loadTravelData error = " + error.message)
        }))
    }

    /** Fetches the user's attendance settings and stores them. */
    fun loadAttendanceData() {
        disposables.add(ZalneZaDataRepository.create().getAttendanceData()
            .subscribeOn(Schedulers.io())
            .subscribe({ data ->
                if (data.status == 200) {
                    AttendanceStore.saveAttendance(data.data)
                }
            }, { error ->
                Logger.warn(TAG, "loadAttendanceData error = " + error.message)
            }))
    }

    companion object {
        private const val TRAVEL_SOURCE_KEYS = "family_address,company_address,trip_information,car"
        private const val PREDICTED_SOURCE_KEYS = "common_commute_mode_server_predicted,frequent_location_address_local_predicted"

        // The bubble's text for each status RecommBubbleManager reports; "nothing" has none.
        private val BUBBLE_TEXTS = mapOf(
            "need_cta" to R.string.bubbleNeedCtaText,
            "lack_of_location_permission" to R.string.bubbleNoLocationText,
            "gps_is_not_provider" to R.string.bubbleGpsNotProviderText,
            "lack_of_background_location_permission" to R.string.bubbleNoBackgroundLocationText,
            "mi_account_not_login" to R.string.bubbleNotLoginText,
            "lack_of_notification_permission" to R.string.bubbleNoNotificationText,
            "need_update_newest" to R.string.bubbleNeedUpdateText,
            "join_test" to R.string.bubbleJoinTestText
        )
    }
}

/*
 * Base activity that checks, in a fixed order, foreground location permission, background location
 * permission, the GPS service and Mi account login, and shows the first unmet condition in a top
 * bubble text. The check runs silently on every resume; a user click runs the same order but opens
 * a dialog, a permission request or the login flow for the first missing item. Permission results
 * flow back into refreshScenarioListData, widget refresh and a new status check, so the bubble
 * follows each change. onCreate must set binding and rxPermission before onResume reads them;
 * subclasses supply refreshScenarioListData and agreeCTA.
 */
package com.xiaomi.aireco.ui.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.prirafen.rxpermissions.PermissionResult
import com.prirafen.rxpermissions.RxPermissions
import com.xiaomi.aireco.action.ObjectAction
import com.xiaomi.aireco.main.R
import com.xiaomi.aireco.main.databinding.ActivityRecommendBinding
import app.util.Logger
import app.util.DeviceUtils
import com.xiaomi.aireco.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.util.ToastUtils
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.DataStoreUtils
import com.xiaomi.aireco.utils.DialogUtils
import com.xiaomi.aireco.utils.MiAccountLoginUtils
import com.xiaomi.aireco.utils.NetworkUtils
import com.xiaomi.aireco.utils.ScenarioFeatureUtils
import com.xiaomi.aireco.utils.locationPermissionDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import miuix.appcompat.app.AppCompatActivity

abstract class PermissionCheckActivity : AppCompatActivity() {
    /**
     * Never assigned here; it must be set before clickCheckLocationPermission reaches its login
     * branch, or reading this lateinit property throws.
     */
    protected lateinit var mLauncher: ActivityResultLauncher<Intent>

    /**
     * Holds the login check and the foreground location request, so both stop delivering callbacks
     * once onDestroy clears it.
     */
    protected val compositeDisposable = CompositeDisposable()
    protected var launcherType = 0
    protected lateinit var binding: ActivityRecommendBinding
    protected lateinit var rxPermission: RxPermissions
    /**
     * Stays false until this instance first asks for foreground location at runtime. It is not
     * persisted, so a new activity instance may ask again once.
     */
    private var frontLocationRequested = false

    /**
     * Each step goes on only when its condition holds; otherwise it sets the bubble and stops. For
     * example, with foreground granted and background missing, the bubble shows the background
     * hint and neither GPS nor login is checked.
     */
    open fun initCheckPermission() {
        initCheckLocationPermission()
    }

    abstract fun refreshScenarioListData()

    open fun initCheckLocationPermission() {
        if (PermissionUtils.checkFrontLocationPermission()) {
            initCheckBackgroundLocationPermission()
        } else {
            setTopBubbleText(R.string.tip_item_view_location_permission_hint)
        }
    }

    open fun initCheckBackgroundLocationPermission() {
        if (PermissionUtils.checkBackgroundLocationPermission()) {
            initCheckGPSService()
        } else {
            setTopBubbleText(R.string.tip_item_view_background_location)
        }
    }

    open fun initCheckGPSService() {
        if (PermissionUtils.checkGPSServiceIsOpen()) {
            initCheckLogin()
        } else {
            setTopBubbleText(R.string.tip_item_view_location)
        }
    }

    open fun initCheckLogin() {
        // The login state arrives asynchronously, so the bubble is updated only inside the
        // callback.
        checkLogin({isLogin ->
            if (isLogin) {
                goneTopBubbleText()
            } else {
                setTopBubbleText(R.string.no_login_mi_account_hint)
            }
        })
    }

    open fun setTopBubbleText(stringId: Int) {
        binding.topBubbleText.visibility = View.VISIBLE
        binding.topBubbleText.text = getString(stringId)
    }

    open fun goneTopBubbleText() {
        binding.topBubbleText.visibility = View.GONE
    }

    /**
     * Runs on every resume so grants or GPS changes made in system settings show up when the user
     * returns, and the switch is reloaded from its stored value.
     */
    override fun onResume() {
        super.onResume()
        initCheckPermission()
        checkLocationSwitchState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both properties are lateinit and are read by onResume and the click handlers, so they
        // must be assigned here.
        binding = ActivityRecommendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        rxPermission = RxPermissions(this)
    }

   open fun clickCheckPermission() {
        clickCheckLocationPermission()
    }

    /**
     * Mirrors the init chain but acts on the first missing item; the negative dialog buttons do
     * nothing. Login is checked only when all three location conditions hold, with needToast set
     * so a network failure is reported.
     */
    open fun clickCheckLocationPermission() {
        if (!PermissionUtils.checkFrontLocationPermission()) {
            DialogUtils.showPrivacyDialog(this, "settingPage", { _: DialogInterface?, _: Int -> }) { _: DialogInterface?, _: Int -> requestFrontLocationPermission() }
        } else if (!PermissionUtils.checkBackgroundLocationPermission()) {
            DialogUtils.showPrivacyDialog(this, "settingPage", { _: DialogInterface?, _: Int -> }) { _: DialogInterface?, _: Int -> requestBackgroundLocationPermission() }
        } else if (!PermissionUtils.checkGPSServiceIsOpen()) {
            DialogUtils.showGPSDialog(this, { _: DialogInterface?, _: Int -> },
                    { _: DialogInterface?, _: Int ->
                        PermissionUtils.startGPSSettingPage(this)
                        ToastUtils.showCenterToast(this, R.string.tip_item_view_location)
                    })
        } else {
            checkLogin({ isLogin ->
                if (isLogin) {
                    goneTopBubbleText()
                } else {
                    // Only a result of exactly true hides the bubble; false or null leave it
                    // showing.
                    MiAccountLoginUtils.startLoginMiAccount(mLauncher,{ result ->
                        if (result == true) {
                            ThreadUtil.checkAndRunOnUiThread { goneTopBubbleText() }
                        }
                    })
                }
            }, true)
        }
    }

    open fun checkLogin(objectAction: ObjectAction<Boolean>, needToast: Boolean = false) {
        // A failure is reported to objectAction as false, so callers always get one answer. The
        // toast appears only when needToast is set and the network is inactive, so the resume path
        // stays silent.
        compositeDisposable.add(MiAccountLoginUtils.checkMiAccountLoginState({ isLogin ->
            objectAction.run(isLogin)
        }, { throwable ->
            objectAction.run(false)
            Logger.errorWithThrowable("ZalneZaEngine_CheckLoginActivity", "checkLogin error", throwable)
            if (needToast && !NetworkUtils.isActive()) {
                Toast.makeText(this@PermissionCheckActivity, R.string.network_request_failure, Toast.LENGTH_SHORT).show()
            }
        }))
    }

    abstract fun agreeCTA()

    private fun requestFrontLocationPermission() {
        // Already granted restarts the click chain, which moves on to background location.
        if (PermissionUtils.checkFrontLocationPermission()) {
            clickCheckPermission()
        } else if (!frontLocationRequested || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            frontLocationRequested = true
            var reason = ContextUtil.getContext().getString(R.string.request_location_permission_reason)
            if (!DeviceUtils.isCommonLibEnabled()) {
                reason = ContextUtil.getContext().getString(R.string.request_location_permission_reason2)
            }
            // The reason text is passed along with the requested permissions
            val disposable = rxPermission.request(*PermissionUtils.FRONT_LOCATION_PERMISSION, reason).buffer(2)
                    .subscribeWith(object : DisposableObserver<List<Array<PermissionResult>>>() {
                        override fun onNext(permissionResultArrays: List<Array<PermissionResult>>) {
                            val resultSet = arrayOfNulls<PermissionResult>(3)
                            for (permissionResultArray in permissionResultArrays) {
                                var i = 0
                                for (permissionResult in permissionResultArray) {
                                    resultSet[i++] = permissionResult
                                }
                            }
                            // The decision reads the live grant state again instead of the emitted
                            // results.
                            val hasAllPermissions = PermissionUtils.hasAllPermissions(*PermissionUtils.FRONT_LOCATION_PERMISSION)
                            if (hasAllPermissions) {
                                Logger.info(TAG, "resultCode = hasAllPermissions")
                                refreshScenarioListData()
                                // Background location is requested right after foreground is
                                // granted, so one click can move through both steps.
                                requestBackgroundLocationPermission()
                                checkWhetherNeedRefreshWidget()
                            }
                            // Runs whether or not the grant succeeded, so the bubble moves to the
                            // next missing item.
                            initCheckPermission()
                        }

                        override fun onError(e: Throwable) {
                            Logger.info(TAG, " onError ")
                        }

                        override fun onComplete() {
                            Logger.info(TAG, " onComplete ")
                        }
                    })
            compositeDisposable.add(disposable)
        } else {
            // No rationale and not granted after an earlier request is handled with the settings
            // dialog instead of a runtime request, because a further request would show nothing to
            // the user.
            locationPermissionDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    open fun requestBackgroundLocationPermission() {
        if (!PermissionUtils.checkBackgroundLocationPermission()) {
            // With a rationale, a hint toast comes before the runtime request. On API 33 and above
            // with GPS off, the settings dialog is shown instead and no request is made. Without a
            // rationale, the settings dialog is used.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    toast(R.string.permission_tip_text)
                } else {
                    if (!PermissionUtils.checkGPSServiceIsOpen()) {
                        locationPermissionDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        return
                    } else {
                        toast(R.string.permission_tip_text)
                    }
                }
                var reason = ContextUtil.getContext().getString(R.string.request_background_location_permission_reason)
                if (!DeviceUtils.isCommonLibEnabled()) {
                    reason = ContextUtil.getContext().getString(R.string.request_background_location_permission_reason2)
                }
                // Request code 1000 is what onRequestPermissionsResult matches.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION, reason), 1000)
            } else {
                locationPermissionDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as for an interrupted request, leaves everything as it was.
        if (grantResults.isEmpty()) {
            return
        }
        if (requestCode == 1000) {
            // Reads the live permission state rather than indexing grantResults.
            val hasBackgroundPermission = PermissionUtils.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            if (hasBackgroundPermission) {
                // After a grant the stored switch is turned on. clickCheckLocationPermission then
                // continues to the GPS and login checks.
                openLocationSwitch()
                refreshScenarioListData()
                clickCheckLocationPermission()
                checkWhetherNeedRefreshWidget()
            }
            initCheckPermission()
        }
    }

    open fun checkLocationSwitchState() {
        // Defaults to false when the value has never been stored.
        binding.sbFunc.isChecked = DataStoreUtils.getData("LocationSwitch", false)
    }

    open fun closeLocationSwitch() {
        binding.sbFunc.isChecked = false
        // View and store are written together so the next checkLocationSwitchState on resume
        // agrees with the view.
        DataStoreUtils.putData("LocationSwitch", false)
    }

    open fun openLocationSwitch() {
        binding.sbFunc.isChecked = true
        DataStoreUtils.putData("LocationSwitch", true)
    }

    open fun checkWhetherNeedRefreshWidget() {
        ScenarioFeatureUtils.checkIsNeedPullWidgetData()
    }

    open fun toast(id: Int) {
        Toast.makeText(this, id, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every held subscription and leaves the container reusable.
        compositeDisposable.clear()
        destroyDialog()
    }

    private fun destroyDialog() {
        DialogUtils.clearAlertDialog()
    }

    companion object {
        /**
         * Used by the foreground request logs; checkLogin logs under its own literal tag.
         */
        const val TAG = "ZalneZaEngine_RecommendationActivity"
        const val LAUNCHER_TYPE_CTA = 1
        const val LAUNCHER_TYPE_MI_ACCOUNT = 2
    }
}

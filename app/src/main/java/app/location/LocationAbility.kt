/*
 * Starts or stops location listening each time updateState runs, depending on CtaUtil.isCtaNeeded.
 * While listening, each location update goes two ways: LocationCollector stores it, and
 * FeatureSwitch.checkCondition gates forwarding the coordinates to MelroTraManager. The enabled
 * flag makes startAbility and stopAbility no-ops when the listener is already in the requested
 * state, so repeated updateState calls never register it twice.
 */
package app.location

import android.location.Location
import android.location.LocationListener
import android.os.Looper
import app.callback.DataCallback
import app.callback.UiDataCallback
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.CtaUtil
import app.zalneza.util.MmkvPreferenceStore
import com.xiaomi.zalneza.core.comm.IAbility
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import geekbase.FeatureSwitch
import geek2.MelroTraManager
import app.util.Logger
import app.util.LocationUtils

class LocationAbility : IAbility {
    companion object {
        private const val TAG = "ZalneZaEngine_LocationAbility"
    }

    /**
     * Set only after registration succeeds without throwing, and cleared only after removal, so it
     * mirrors whether locationListener is currently registered.
     */
    private var enabled = false

    /**
     * A single listener instance is kept so the object passed to registration is the same one
     * later passed to removal. Each update is first handed to LocationCollector, which returns at
     * once and does its work on a background executor, and is then sent through the condition
     * check.
     */
    private val locationListener = LocationListener {
        Logger.info(TAG, "onLocationChanged location=$it")
        LocationCollector.collectLocation(
            AppDatabase.getInstanceLazy().locationCollectRecordDao, it, MmkvPreferenceStore()
        )
        updateLocation(it)
    }

    private fun startAbility() {
        Logger.info(TAG, "startAbility begin enable=$enabled")
        if (enabled) {
            Logger.info(TAG, "startAbility already finished")
            return
        }
        // The main looper is passed as the callback looper. The 5000 and 10f values are passed
        // straight through to LocationUtils.
        LocationUtils.registerLocationListener(
            ContextUtil.getContext(),
            5000,
            10f,
            locationListener,
            Looper.getMainLooper()
        )
        enabled = true
        Logger.info(TAG, "startAbility end")
    }

    private fun stopAbility() {
        Logger.info(TAG, "stopAbility begin enable=$enabled")
        if (!enabled) {
            Logger.info(TAG, "stopAbility already finished")
            return
        }
        LocationUtils.removeLocationListener(
            ContextUtil.getContext(), locationListener
        )
        enabled = false
        Logger.info(TAG, "stopAbility end")
    }

    private fun updateLocation(location: Location) {
        // Coordinates reach MelroTraManager only from LocationCallback.onSuccess. The Boolean it
        // receives is ignored, so any success forwards the location, even a false or null value.
        FeatureSwitch.checkCondition(
            ContextUtil.getContext(), UiDataCallback(LocationCallback(location))
        )
    }

    /**
     * Captures the location that triggered the check, so a later onSuccess forwards that exact fix
     * rather than a newer one.
     */
    class LocationCallback(private val location: Location) : DataCallback<Boolean> {
        override fun onSuccess(t: Boolean?) {
            Logger.info(TAG, "updateLocation checkCondition success")
            MelroTraManager.getInstance().updateLocation(location.longitude, location.latitude)
        }

        override fun onError(err: ErrorResult) {
            Logger.error(TAG, "updateLocation checkCondition error=" + err.debugMsg)
        }
    }

    /**
     * When isCtaNeeded is true, listening is stopped; otherwise it is started. Calling it again in
     * the same state only logs.
     */
    override fun updateState() {
        val needCTA = CtaUtil.isCtaNeeded()
        Logger.info(TAG, "updateState needCTA=$needCTA")
        if (needCTA) {
            stopAbility()
        } else {
            startAbility()
        }
    }
}

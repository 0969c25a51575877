package com.xiaomi.zalneza.core.metro

import android.Manifest
import android.content.ComponentName
import android.location.Location

import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import app.bridge.EventHandler
import com.xiaomi.zalneza.core.comm.IAbility
import com.xiaomi.zalneza.core.event.TopActivityChangeEvent
import com.xiaomi.aireco.feature.ZalneZaFeatureManager
import app.util.Logger
import app.config2.TrackEvents
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassLocationInfo
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassOpenRideCode
import app.util.PermissionUtils
import com.xiaomi.zalneza.utils.CommonUtils
import app.zalneza.util.LocationUtil
import app.zalneza.util.EventCenter

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 地铁码能力
 */
class MetroAbility : IAbility {
    private val componentsSet = setOf(
        ComponentName(
            "enfc.metro",
            "enfc.metro.main.MainActivity"
        ),
        ComponentName(
            "com.eg.android.AlipayGphone",
            "com.alipay.android.phone.wallet.aptrip.ui.ApTripActivity"
        ),
        ComponentName(
            "com.app.shanghai.metro",
            "com.app.shanghai.metro.ui.main.MainActivity"
        )
    )
    private var enabled: Boolean = false
    private var disposable: Disposable? = null
    private var openRideCode : EntityClassOpenRideCode? = null
    private var mLocationTrack: EntityClassLocationInfo? = null
    private var date: String? = null
    private var componentName: ComponentName? = null
    private var className: String? = null

    override fun updateState() {
        val res = requirementReached()
        Logger.info(TAG, "updateState $res")

        if (!res && enabled) {
            disable()
        } else if (res && !enabled) {
            enable()
        }
    }

    /**
     * 使能，注册监听
     */
    fun enable() {
        Logger.info(TAG, "enable()")
        disposable?.dispose()
        // Any earlier subscription is disposed first, so calling enable twice never leaves two
        // listeners collecting the same event.
        disposable = EventCenter.getInstance()
            .observe(TopActivityChangeEvent::class.java)
            .observeOn(Schedulers.io())
            .subscribe { event ->
                event.current?.let { collectMetroInfo(it) }
            }
        Logger.info(TAG, "registerActivityChangeListener")
        enabled = true
    }

    /**
     * 未使能，删除监听
     */
    fun disable() {
        Logger.info(TAG, "disable()")
        disposable?.dispose()
        disposable = null
        enabled = false
    }

    /**
     * 条件开关
     */
    private fun isFeatureEnable(): Boolean {
        return ZalneZaFeatureManager.getInstance().isFeatureEnable("metro_code")
    }

    private fun collectMetroInfo(componentName: ComponentName) {
        // Exact match on both package and class name, so other screens of the same apps are
        // ignored.
        if (isFeatureEnable() && componentsSet.contains(componentName)) {
            Logger.info(TAG, "monitoring_activity")
            // 打开乘车码埋点
            openRideCode = EntityClassOpenRideCode()
            openRideCode?.setTimestamp(System.currentTimeMillis())
            openRideCode?.setLocate_access_status(if (PermissionUtils.hasAnyLocationPermission()) {
                OtConstants.VALUE_STATUS_OPEN
            } else {
                OtConstants.VALUE_STATUS_CLOSE
            })
            this.componentName = componentName
            className = componentName.className
            openRideCode?.setLocation_type(OtConstants.VALUE_STATUS_ACTIVE_POSITIONING)
            // 主动定位埋点
            mLocationTrack = EntityClassLocationInfo()
            // Waits up to LOCATION_TIME_OUT for an active fix; the result is reported whether or
            // not a location arrives.
            LocationUtil.getActiveLocationDefault(LOCATION_TIME_OUT, false)
                .subscribe { locationResult ->
                    val isSuccess = locationResult.isSuccess
                    // A location is passed on only when the result reports success, so
                    // saveAppEvent can rely on it being present in that case.
                    val loc = if (locationResult.isSuccess) {
                        locationResult.location
                    } else {
                        null
                    }
                    saveAppEvent(
                        isSuccess,
                        loc,
                        componentName,
                        componentName.className,
                        AppEvent.LocationType.ACTIVE
                    )
                    if (locationResult.isSuccess) {
                        setLocationInfoTrackSuccess(
                            locationResult.provider,
                            OtConstants.VALUE_INSTANT
                        )
                    } else {
                        setLocationInfoTrackFail(locationResult.message)
                    }
                }
        }
    }

    private fun saveAppEvent(
        isSuccess: Boolean,
        location: Location?,
        componentName: ComponentName,
        activityName: String,
        type: AppEvent.LocationType
    ) {
        Logger.info(TAG, "saveAppEvent isSuccess = $isSuccess")
        val packageName = componentName.packageName
        // Month and day are not zero-padded, e.g. 2 March at 09:05:07 gives a form like "yyyy-3-2
        // 09:05:07".
        date = SimpleDateFormat(
            "yyyy-M-d HH:mm:ss",
            Locale.getDefault()
        ).format(Date())
        val ts: Long
        // Both branches use the current time, so the location type has no effect on the timestamp.
        ts = if (type == AppEvent.LocationType.ACTIVE) {
            System.currentTimeMillis()
        } else {
            System.currentTimeMillis()
        }

        val isHasBGLocationPerm =
            PermissionUtils.hasAllPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The same trace id goes on the tracking record and the event message, linking the two
        // reports of one opening.
        val traceId = CommonUtils.getUuid()
        openRideCode?.apply {
            setPackage_name(packageName)
            setLocation_timestamp(ts)
            setPoi_id(OtConstants.VALUE_STATUS_UNQUERY)
            setFrom(OtConstants.VALUE_FROM)
            if (isSuccess) {
                setStatus(OtConstants.VALUE_STATUS_SUCCESS)
                setLocation_method(location?.provider)
                // Accuracy falls back to 0 when no location is present.
                setAccuracy(location?.accuracy ?: 0f)
            } else {
                setStatus(OtConstants.VALUE_STATUS_ERROR)
            }
            setTraceId(traceId)
        }
        TrackEvents.trackExecuteEvent(openRideCode)
        val appEventBuilder = AppEvent.newBuilder().apply {
            locationTimestamp = ts
            businessType = AppEvent.BusinessType.METRO_CODE
            actionType = AppEvent.ActionType.OPEN
            locationType = type
            this.packageName = packageName
            this.activityName = activityName
            // 3 when background location is granted, otherwise 1.
            perm = if (isHasBGLocationPerm) 3 else 1
            if (isSuccess) {
                // Safe to assert non-null here because collectMetroInfo only passes a location
                // when isSuccess is true.
                latitude = location!!.latitude
                longitude = location.longitude
                locatingAccuracy = location.accuracy.toDouble()
                locatingMethod = location.provider
                // Copies accuracy into the location tracking record before
                // setLocationInfoTrackSuccess sends it.
                mLocationTrack?.setAccuracy(location.accuracy)
            }
        }.build()

        val event = EventMessage.newBuilder()
            .setAppEvent(appEventBuilder)
            .setTimestamp(ts)
            .setTraceId(traceId)
            .build()
        EventHandler.handleEvent(event)
        Logger.info(TAG, "saveAppEvent")
    }

    /**
     * 定位成功埋点
     */
    private fun setLocationInfoTrackSuccess(
        locationMethod: String, locationType: String
    ) {
        // Does nothing when no tracking record has been created; the record is only created in
        // collectMetroInfo.
        mLocationTrack?.apply {
            setStatus(OtConstants.VALUE_STATUS_SUCCESS)
            setCaller(OtConstants.VALUE_METRO)
            setLocation_type(locationType)
            setProvider_type(locationMethod)
            TrackEvents.trackExecuteEvent(this)
        }
    }

    private fun setLocationInfoTrackFail(errorContent: String) {
        mLocationTrack?.apply {
            setStatus(OtConstants.VALUE_STATUS_ERROR)
            setCaller(OtConstants.VALUE_METRO)
            setError_content(errorContent)
            TrackEvents.trackExecuteEvent(this)
        }
    }

    /**
     * TODO:能力需求条件
     */
    private fun requirementReached(): Boolean {
        // Always true, so updateState only ever enables this ability.
        return true
    }

    companion object {
        private const val TAG = "ZalneZaEngine_MetroAbility"
        /**
         * Passed to LocationUtil.getActiveLocation as its timeout.
         */
        private const val LOCATION_TIME_OUT = 10
    }
}

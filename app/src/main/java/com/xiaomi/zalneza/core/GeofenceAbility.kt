/*
 * Keeps the geofence engine in step with the fences stored in the local database and turns fence
 * transitions into app events. updateState is the entry point: it runs the enable checks and
 * connects to the geofence service, and only after that succeeds does it sync the registered
 * fences, adding missing ones, removing stale ones and reporting both through EventHandler.
 * Transitions arrive as broadcasts to BackgroundGeofenceBroadcast through the PendingIntent set
 * while enabling. The receiver looks up the fence, stores its new status and emits a fence event
 * plus tracking. Fences whose id contains HOME or COMPANY also keep a JSON status record in
 * key-value storage, written during sync and again on each enter or exit.
 */
package com.xiaomi.zalneza.core

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager

import androidx.annotation.Keep

import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.CtaUtil
import app.zalneza.util.IdGenerator
import app.zalneza.util.getMainScope

import app.bridge.EventHandler
import app.bridge.convert

import com.xiaomi.zalneza.core.comm.IAbility

import app.config2.TrackEvents
import app.config2.TrackKeys

import app.onetrack2.FenceLocationEvent
import app.onetrack2.FenceStatusEvent
import app.onetrack2.PageViewEvent

import app.util.KvUtils
import app.util.PermissionUtils

import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFenceOperation
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFenceOperationCompleteEvent
import com.xiaomi.zalneza.entity.LocalGeofence
import com.xiaomi.zalneza.storage.AppDatabase

import java.util.UUID

import kotlinx.coroutines.launch

import app.util.Logger

import izat.GeofenceRequest
import izat.SystemUtils

/**
 * The instance holds the connection state, which is set by enableGeofence and read by
 * refreshGeofences, so one object should serve every updateState call.
 */
class GeofenceAbility : IAbility {
    /**
     * Becomes true only at the end of a fully successful enableGeofence, and then stays true for
     * the life of the object.
     */
    private var enabled = false
    /**
     * Holds the last reason enabling stopped short; refreshGeofences sends it in a
     * FenceStatusEvent when no service is connected.
     */
    private var stateReason = ""
    /**
     * Stays null until every enable check has passed and the manager has returned a service;
     * refreshGeofences uses null to mean fences are unsupported.
     */
    private var geofenceService: GeofenceRequest? = null
    /**
     * Passed to hasAnyPermission, so holding any one of these three is enough to get past the
     * permission check.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        "android.permission.ACCESS_BACKGROUND_LOCATION",
    )
    private var izatManager: SystemUtils? = null
    /**
     * A single callback object is registered with the service on each successful enable.
     */
    private val geofenceCallback = GeofenceEngineCallback()


    /**
     * Synchronized so that two callers cannot run the enable and sync steps on this instance at
     * the same time.
     */
    @Synchronized
    override fun updateState() {
        Logger.info(TAG, "updateState ${isReportEnabled()}")
        // Enabling is retried on every call until it succeeds, so a later call can recover once a
        // missing permission, GPS or CTA condition is met.
        if (!enabled) enable2()
        // This checks enabled again rather than using an else branch, so a call that has just
        // enabled successfully syncs fences in the same pass.
        if (enabled) refreshGeofences()
    }

    fun enable2() {
        Logger.info(TAG, "enable()")
        if (!enabled) {
            enableGeofence()
        }
    }

    /**
     * Runs the preconditions in a fixed order: CTA, location permission, GPS provider, SDK
     * support, manager and then service. The first one that fails records stateReason, leaves
     * enabled false and returns before any later step, so no PendingIntent or callback is
     * registered.
     */
    private fun enableGeofence() {
        try {
            if (CtaUtil.isCtaNeeded()) {
                enabled = false
                stateReason = "enable false need CTA"
                Logger.error(TAG, stateReason)
                return
            }
            if (!PermissionUtils.hasAnyPermission(*locationPermissions)) {
                enabled = false
                stateReason = "enable false need permission"
                Logger.error(TAG, stateReason)
                return
            }
            val locationManager =
                ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the GPS provider is checked; other location providers being on does not let
            // enabling continue.
            val isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!isGpsProviderEnabled) {
                enabled = false
                stateReason = "enable false need gps enable"
                Logger.error(TAG, stateReason)
                return
            }
            if (!SystemUtils.isSdkSupported()) {
                enabled = false
                stateReason = "enable false device not support sdk"
                Logger.error(TAG, stateReason)
                return
            }

            Logger.info(TAG, "mIzatmanager.connectGeofenceService()")
            val manager = SystemUtils.getInstance(ContextUtil.getContext())
            if (manager == null) {
                enabled = false
                stateReason = "enable false sdk init error"
                Logger.error(TAG, stateReason)
                return
            }
            // The manager is stored before the service check, so izatManager can be set even when
            // enabling then fails at the next step.
            izatManager = manager
            val service = manager.geofenceService
            if (service == null) {
                enabled = false
                stateReason = "mGfService :  null"
                Logger.error(TAG, stateReason)
                return
            }
            geofenceService = service
            // Fence transitions are delivered to BackgroundGeofenceBroadcast
            val intent =
                Intent(ContextUtil.getContext(), BackgroundGeofenceBroadcast::class.java)
            // Request code 0 with an explicit target class gives one PendingIntent for this
            // receiver. The intent built here carries no extras, and FLAG_MUTABLE lets the sending
            // side fill in the extras that BackgroundGeofenceBroadcast reads.
            val pi = PendingIntent.getBroadcast(
                ContextUtil.getContext(),
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
            // The PendingIntent is set before the callback is registered and before enabled
            // becomes true.
            geofenceService?.setPendingIntent(pi)
            Logger.info(TAG, " register PendingIntent ")
            geofenceService?.registerCallback(geofenceCallback)
            enabled = true
            stateReason = ""
            Logger.info(TAG, "enable success")
        } catch (e: Exception) {
            e.printStackTrace()
            enabled = false
            Logger.error(TAG, "enable false exception ${e.message}")
        }
    }

    /**
     * Works out the difference between the fences in the database and the sessions already
     * registered with the service, and applies it. For example, if the database holds {A, B} and
     * the service holds {B, C}, A is added, C's session is removed and B is left alone.
     */
    private fun refreshGeofences() {
        // When the service is missing, a "not supported" status carrying stateReason is reported
        // instead of syncing.
        if (geofenceService == null) {
            FenceStatusEvent(
                supportFence = false,
                errorContent = stateReason
            ).send()
            Logger.error(TAG, "refreshGeofenceState $stateReason")
            return
        }
        val fenceOpList = mutableListOf<GeoFenceOperation>()
        // Reads the fences from the database and syncs the registered geofences with them.
        val targetFences: MutableList<LocalGeofence> = mutableListOf()
        targetFences.addAll(
            AppDatabase.INSTANCE.geofenceDao.getAll()
        )
        //save fence status
        saveFenceStatuses(targetFences)
        targetFences.forEach {
            Logger.debug(
                TAG,
                "targetFence it -> ${it.fenceId}"
            )
        }
        // Maps the context string of each registered session back to its session object, so the
        // session can be passed to removeSession later.
        val existFencesGeofenceMap = linkedMapOf<String, GeofenceRequest.SessionType>()
        // Keyed by fenceId; if two database rows share a fenceId, the later row wins.
        val targetFencesGeofenceMap =
            targetFences.associateBy { it.fenceId }
        // The context string of each session is what gets compared against database fence ids.
        geofenceService!!.registeredFences.keys.forEach {
            Logger.info(TAG, "existFencesGeofenceMap context: ${it.context}")
            existFencesGeofenceMap[it.context.toString()] = it
        }

        // Map minus key set: these are database fences that have no registered session.
        val shouldAddFencesMap = targetFencesGeofenceMap - existFencesGeofenceMap.keys
        // These are registered sessions whose id no longer exists in the database.
        val shouldRemoveFencesMap = existFencesGeofenceMap - targetFencesGeofenceMap.keys
        shouldRemoveFencesMap.forEach { entry ->
            geofenceService?.removeSession(entry.value)
            // The session is removed whether or not fromKey can parse its key; when parsing gives
            // null, no REMOVE operation is reported for it.
            LocalGeofence.fromKey(entry.key)?.let {
                fenceOpList.add(
                    GeoFenceOperation.newBuilder()
                        .setGeofence(it.toGeoFence())
                        .setOperationType(GeoFenceOperation.OperationType.REMOVE)
                        .build()
                )
                Logger.info(TAG, "remove geofence ${it.fenceId}")
            }
        }
        val successfulFenceMap = mutableMapOf<String, LocalGeofence>()
        // Overwritten on each add attempt, so after the loop it holds the outcome of the last
        // fence tried, or stays empty if there were no adds.
        var status = ""
        // A null result from addFence counts as failure. Only fences that were added get a
        // REGISTER operation and a creation timestamp.
        shouldAddFencesMap.forEach { entry ->
            if (geofenceService?.addFence(
                    entry.key,
                    convert(entry.value),
                    1
                ) == null
            ) {
                status = TrackKeys.errorValue
                Logger.info(TAG, "register geofence fail ${entry.value.fenceId}")
            } else {
                status = TrackKeys.successValue
                successfulFenceMap[entry.key] = entry.value
                fenceOpList.add(
                    GeoFenceOperation.newBuilder()
                        .setGeofence(entry.value.toGeoFence())
                        .setOperationType(GeoFenceOperation.OperationType.REGISTER)
                        .build()
                )
                Logger.info(TAG, "register geofence ${entry.value.fenceId}")
            }
        }
        // Stamps a creation time in the database for every fence the service accepted in this
        // pass.
        successfulFenceMap.keys.stream().forEach { markFenceTimestamp(successfulFenceMap, it) }
        // One event message carries every REGISTER and REMOVE from this pass; when nothing
        // changed, no event is sent.
        if (fenceOpList.size > 0) {
            // A random UUID with its dashes removed gives a 32-character trace id.
            val traceId = UUID.randomUUID().toString().replace("-", "")
            val eventMsg =
                EventMessage.newBuilder()
                    .setTraceId(traceId)
                    .setTimestamp(System.currentTimeMillis())
                    .setGeofenceOperationCompleteEvent(
                        GeoFenceOperationCompleteEvent.newBuilder()
                            .addAllFenceOperationSeq(fenceOpList)
                            .build()
                    )
                    .build()
            EventHandler.handleEvent(eventMsg)
        }
        Logger.info(TAG, "fenceOpList.size = ${fenceOpList.size}")
        // The status event goes out only when adds were attempted, and it includes the full list
        // of target fences, not just the ones added.
        if (shouldAddFencesMap.isNotEmpty()) {
            FenceStatusEvent(
                supportFence = isReportEnabled(),
                fenceInfo = targetFences.toString(),
                status = status
            ).send()
        }
    }

    /**
     * For each HOME or COMPANY fence, merges the fence's current id, POI, creation time and
     * geometry into the stored JSON record. The stored fenceEvent and eventTimestamp are kept, so
     * a later sync does not erase the last recorded transition.
     */
    private fun saveFenceStatuses(fencesList: List<LocalGeofence>) {
        fencesList.forEach {
            if (it.fenceId.contains("HOME") || it.fenceId.contains(
                    "COMPANY"
                )
            ) {
                // An id containing both words is treated as HOME. Several HOME fences share one
                // key, so the last one in the list overwrites the others.
                val isHome = it.fenceId.contains("HOME")
                val state = KvUtils.getString3(
                    ContextUtil.getContext(),
                    if (isHome) "HOME" else "COMPANY",
                    ""
                )
                // With no stored record, a new one is built that keeps the constructor defaults
                // for fenceEvent and eventTimestamp.
                val homeOrCompanyEventStatus = if (state.isNullOrEmpty()) {
                    FenceEventStatus(
                        fenceId = it.fenceId,
                        fencePoi = it.poiName,
                        createFenceTime = it.createFenceTime,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        radius = it.radius
                    )
                } else {
                    // Gson fills the stored fields, then apply replaces everything except the
                    // event and its timestamp with the values from the database row.
                    Gson()
                        .fromJson(state, FenceEventStatus::class.java)
                        .apply {
                            fenceId = it.fenceId
                            fencePoi = it.poiName
                            createFenceTime = it.createFenceTime
                            latitude = it.latitude
                            longitude = it.longitude
                            radius = it.radius
                        }
                }
                KvUtils.putString(
                    ContextUtil.getContext(),
                    if (isHome) "HOME" else "COMPANY",
                    Gson().toJson(homeOrCompanyEventStatus)
                )
            }
        }
    }

    private fun isReportEnabled(): Boolean {
        return true
    }

    /**
     * Only logs transitions; acting on them is left to the broadcast receiver. Request failures
     * and engine status changes are turned into FenceStatusEvents.
     */
    private class GeofenceEngineCallback : GeofenceRequest.Callback {
        override fun onTransitionEvent(
            handle: GeofenceRequest.SessionType?,
            status: Int,
            location: Location?
        ) {
            Logger.debug(TAG, "onTransitionEvent ${handle?.context} $status")
        }

        override fun onRequestFailed(
            contextData: GeofenceRequest.SessionType?,
            requestType: Int,
            errCode: Int
        ) {
            // Turns the request type into a readable label; any code not listed becomes "UNKNOWN".
            val requestTypeStr = when (requestType) {
                1 -> {
                    "ADD"
                }
                3 -> {
                    "PAUSE"
                }
                2 -> {
                    "REMOVE"
                }
                4 -> {
                    "RESUME"
                }
                5 -> {
                    "UPDATE"
                }
                else -> {
                    "UNKNOWN"
                }
            }
            // Likewise, error codes without a label become "Unknown Error!".
            val errCodeStr = when (errCode) {
                -102 -> {
                    "ID_Unknown!"
                }
                -103 -> {
                    "Invalid Transition!"
                }
                -149 -> {
                    "Generic Error!"
                }
                -100 -> {
                    "Too Many Geofences!"
                }
                0 -> {
                    "SUCCESS"
                }
                else -> {
                    "Unknown Error!"
                }
            }
            // Sends the readable labels rather than the raw numbers.
            FenceStatusEvent(
                errorType = "onRequestFailed",
                errorCode = errCodeStr,
                operateType = requestTypeStr
            ).send()
            Logger.info(
                TAG, "onRequestFailed:got onRequestFailed in app, handle.obj is "
                        + contextData?.context + "; requestType is " + requestTypeStr
                        + "; errorCode is " + errCodeStr
            )
        }

        /**
         * Sends the raw status number, while the readable statusStr is used only in the log line
         * below.
         */
        override fun onEngineReportStatus(status: Int, location: Location?) {
            if (null != location) {
                Logger.debug(
                    TAG, "The last location is "
                            + location.latitude + "," + location.longitude
                )
            } else {
                Logger.info(TAG, "onEngineReportStatus:The last location is Null")
            }
            Logger.info(TAG, "onEngineReportStatus: status = $status")
            val statusStr: String
            // Any status outside the four listed values is logged as "Unknown status!".
            when (status) {
                2 -> {
                    statusStr = "Gnss is Available!"
                }
                1 -> {
                    statusStr = "Gnss is Unavailable!"
                }
                3 -> {
                    statusStr = "The Engine is out of service!"
                }
                4 -> {
                    statusStr = "The engine has an invalid time!"
                }
                else -> {
                    statusStr = "Unknown status!"
                }
            }
            FenceStatusEvent(
                errorType = "onEngineReportStatus",
                errorCode = "$status"
            ).send()
            Logger.info(
                TAG, "onEngineReportStatus:got geofence status in app, status is "
                        + statusStr
            )
        }
    }

    @Keep
    data class FenceEventStatus(
        var fenceId: String = "",
        var fencePoi: String = "",
        var fenceEvent: Int = 4,
        var createFenceTime: Long,
        var eventTimestamp: Long = -1,
        var latitude: Double,
        var longitude: Double,
        var radius: Double
    )

    /**
     * Receives the fence transition broadcasts from the PendingIntent. It reads the fence id, the
     * location and the transition code from the extras, then does the database work and event
     * emission inside a main-scope coroutine.
     */
    class BackgroundGeofenceBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                Logger.error(TAG, "onGeofenceEvent intent = null")
                return
            }
            val pageViewEvent = PageViewEvent()
            val fenceId = intent.getStringExtra("context-data")
            val location =
                intent.getParcelableExtra<Location?>("transition-location")
            // When the extra is missing, the default value falls into the else branch below, so
            // the broadcast is only logged.
            val monitorTransition = intent.getIntExtra(
                "transition-event",
                4
            )
            Logger.info(TAG, "geofenceName =  $fenceId , event = $monitorTransition")
            // The labelled launch lets the not-found check return from the coroutine alone.
            getMainScope().launch operation@{
                var fence: LocalGeofence? = null
                try {
                    // A failed lookup is logged and treated the same as a fence that was not
                    // found.
                    fence = AppDatabase.INSTANCE.geofenceDao.getById(fenceId.toString())
                } catch (e: Exception) {
                    Logger.error(TAG, "onGeofenceEvent queryById exception ${e.message}")
                }
                if (fence == null) {
                    Logger.error(TAG, "onGeofenceEvent fenceId $fenceId not found")
                    return@operation
                }
                // Only 1 and 2 reach updateStatus, so the fallback 0 is never written.
                val fenceStatus = when (monitorTransition) {
                    1 -> {
                        1
                    }
                    2 -> {
                        2
                    }
                    else -> {
                        0
                    }
                }
                // Without a location, the fence centre is used instead, so the distance computed
                // later comes out as 0.
                val lat = location?.latitude ?: fence.latitude
                val lng = location?.longitude ?: fence.longitude
                // Speed and accuracy fall back to 0.0 when the broadcast has no location.
                val speed = location?.speed?.toDouble() ?: 0.0
                val accuracy = location?.accuracy?.toDouble() ?: 0.0
                // Only codes 1 (enter) and 2 (exit) produce events; every other code is logged and
                // dropped.
                when (monitorTransition) {
                    1, 2 -> {
                        val enter = monitorTransition == 1
                        Logger.info(
                            TAG, "onGeofenceEvent " + fence.fenceId + "  "
                                    + if (enter) "enter" else "exit"
                        )
                        try {
                            // The status write is best effort; a failure is logged and the events
                            // below are still sent.
                            AppDatabase.INSTANCE.geofenceDao.updateStatus(
                                fenceId.toString(),
                                fenceStatus
                            )
                        } catch (e: Exception) {
                            Logger.error(
                                TAG,
                                "onGeofenceEvent onFenceEvent exception ${e.message}"
                            )
                        }
                        // The fence key joins the id and creation time, e.g. fence A created at
                        // 123 gives "A&123". This keeps a deleted and then recreated fence with
                        // the same id apart from the old one.
                        val fenceKey = "${fence.fenceId}&${fence.createFenceTime}"
                        Logger.info(TAG, "str = $fenceKey")
                        // PageViewEvent fields carry fence data here: duration holds the speed,
                        // referrer and title hold the fence key, and userId holds the enter or
                        // leave value.
                        pageViewEvent.setPageName(IdGenerator.generateId())
                        pageViewEvent.setDuration(speed.toFloat())
                        pageViewEvent.setReferrer("${fence.fenceId}&${fence.createFenceTime}")
                        pageViewEvent.setTitle("${fence.fenceId}&${fence.createFenceTime}")
                        pageViewEvent.setUserId(if (enter) TrackKeys.enterValue else TrackKeys.leaveValue)
                        pageViewEvent.setSource(TrackKeys.falseValue)
                        pageViewEvent.setNetwork(TrackKeys.trueValue)
                        // Location fields use the fallbacks worked out above, so an event without
                        // a location reports the fence centre with speed and accuracy of 0.
                        val eventStr = FenceEvent.newBuilder()
                            .setActionType(
                                if (enter) FenceEvent.ActionType.ENTER else FenceEvent.ActionType.LEAVE
                            )
                            .setFenceId("${fence.fenceId}&${fence.createFenceTime}")
                            .setLocationName(fence.poiName)
                            .setLatitude(lat)
                            .setLongitude(lng)
                            .setAccuracy(accuracy)
                            .setLocationValue(fence.location)
                            .setSpeed(speed)
                            .build()
                        val event =
                            EventMessage.newBuilder()
                                .setTraceId(
                                    UUID.randomUUID()
                                        .toString()
                                        .replace("-", "")
                                )
                                .setFenceEvent(eventStr)
                                .setTimestamp(System.currentTimeMillis())
                                .build()
                        EventHandler.handleEvent(event)
                        TrackEvents.trackStateEvent(pageViewEvent)

                        //save home or company fence status
                        if (fence.fenceId.contains("HOME") || fence.fenceId.contains(
                                "COMPANY"
                            )
                        ) {
                            // Runs after the general event and tracking, so HOME and COMPANY
                            // fences also get their stored record replaced and a distance check.
                            saveStatusAndTrackEvent(
                                fence,
                                monitorTransition,
                                lat,
                                lng,
                                location,
                                accuracy
                            )
                        }
                    }
                    else -> {
                        Logger.info(
                            TAG,
                            "onGeofenceEvent event $monitorTransition not exist and enter event"
                        )
                    }
                }
            }
        }

        /**
         * Overwrites the stored HOME or COMPANY record with this transition and the current time,
         * then tracks whether the reported location agrees with the transition. An enter counts as
         * "1" when the distance is under 0.3 × radius, and an exit counts as "1" when it is over 3
         * × radius. With a 200 m radius, that means under 60 m on enter and over 600 m on exit.
         */
        private fun saveStatusAndTrackEvent(
            fence: LocalGeofence,
            monitorTransition: Int,
            lat: Double,
            lng: Double,
            location: Location?,
            accuracy: Double
        ) {
            // Location.distanceBetween needs room for distance and both bearings; index 0 receives
            // the distance in metres.
            val rs = FloatArray(3)
            Location.distanceBetween(fence.latitude, fence.longitude, lat, lng, rs)
            Logger.info(
                TAG,
                "id=${fence.fenceId},event=$monitorTransition,rs=${rs[0]},${rs[1]},${rs[2]}"
            )
            // As in saveFenceStatuses, an id containing HOME selects the HOME key and anything
            // else selects COMPANY.
            val country = fence.fenceId.contains("HOME")
            KvUtils.putString(
                ContextUtil.getContext(),
                if (country) "HOME" else "COMPANY",
                Gson().toJson(
                    FenceEventStatus(
                        fenceId = fence.fenceId,
                        fencePoi = fence.poiName,
                        fenceEvent = monitorTransition,
                        createFenceTime = fence.createFenceTime,
                        eventTimestamp = System.currentTimeMillis(),
                        latitude = fence.latitude,
                        longitude = fence.longitude,
                        radius = fence.radius
                    )
                )
            )
            when (monitorTransition) {
                // With no location, the distance is 0, so an enter always gets result "1".
                1 -> {
                    //enter fence
                    if (rs[0] < fence.radius * 0.3) {
                        val fenceLocationEvent = FenceLocationEvent(
                            fenceId = fence.fenceId,
                            fencePoi = "${fence.poiName}&${fence.createFenceTime}",
                            fenceType = if (country) "HOME" else "COMPANY",
                            eventType = "$monitorTransition",
                            distance = rs[0],
                            timestamp = location?.time.toString(),
                            result = "1",
                            accuracy = accuracy
                        )
                        TrackEvents.trackExecuteEvent(fenceLocationEvent)
                    } else {
                        val fenceLocationEvent = FenceLocationEvent(
                            fenceId = fence.fenceId,
                            fencePoi = "${fence.poiName}&${fence.createFenceTime}",
                            fenceType = if (country) "HOME" else "COMPANY",
                            eventType = "$monitorTransition",
                            distance = rs[0],
                            timestamp = location?.time.toString(),
                            result = "0",
                            accuracy = accuracy
                        )
                        TrackEvents.trackExecuteEvent(fenceLocationEvent)
                    }
                }
                // With no location, the distance is 0, so an exit always gets result "0".
                2 -> {
                    //exit fence
                    if (rs[0] > fence.radius * 3) {
                        val fenceLocationEvent = FenceLocationEvent(
                            fenceId = fence.fenceId,
                            fencePoi = "${fence.poiName}&${fence.createFenceTime}",
                            fenceType = if (country) "HOME" else "COMPANY",
                            eventType = "$monitorTransition",
                            distance = rs[0],
                            timestamp = location?.time.toString(),
                            result = "1",
                            accuracy = accuracy
                        )
                        TrackEvents.trackExecuteEvent(fenceLocationEvent)
                    } else {
                        val fenceLocationEvent = FenceLocationEvent(
                            fenceId = fence.fenceId,
                            fencePoi = "${fence.poiName}&${fence.createFenceTime}",
                            fenceType = if (country) "HOME" else "COMPANY",
                            eventType = "$monitorTransition",
                            distance = rs[0],
                            timestamp = location?.time.toString(),
                            result = "0",
                            accuracy = accuracy
                        )
                        TrackEvents.trackExecuteEvent(fenceLocationEvent)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ZalneZaEngine_GeofenceAbility"

        /**
         * Looks the key up in the map; a missing entry passes the string "null" as the fence id.
         */
        private fun markFenceTimestamp(fencesMap: Map<String, LocalGeofence>, it: String) {
            AppDatabase.INSTANCE.geofenceDao
                .markFenceCreated(fencesMap[it]?.fenceId.toString(), System.currentTimeMillis())
        }
    }
}

/*
 * Routes SDK events to sensor handlers by event name. dispatchSdkEvent looks up data.eventName in
 * a fixed map, built once when the object is first used, and hands the whole event to the matching
 * handler's handleEvent. The handlers are shared across calls, so any state a handler keeps
 * carries over from one event to the next.
 */
package melrotra.events

import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData
import app.util.Logger
import sensorevent.RegisterAccelerometerEventHandler
import sensorevent.RegisterStepCounterSensorEventHandler
import sensorevent.RequestCellInfoUpdateEventHandler
import sensorevent.ScanBluetoothEventHandler
import sensorevent.ScanWifiEventHandler
import sensorevent.SensorEventHandler
import sensorevent.StartRecognitionEventHandler
import sensorevent.UnregisterAccelerometerEventHandler
import sensorevent.UnregisterStepCounterSensorEventHandler

object MelroTraEventHandlerManager {
    private const val TAG = "MelroTraEventHandlerManager"

    /**
     * Keys must equal data.eventName exactly. Each handler is one shared instance reused for every
     * dispatch.
     */
    private val sdkEventHandlers: Map<String, SensorEventHandler> = mapOf(
        "scanWifi" to ScanWifiEventHandler(),
        "requestCellInfoUpdate" to RequestCellInfoUpdateEventHandler(),
        "scanBluetooth" to ScanBluetoothEventHandler(),
        "registerStepCounterSensor" to RegisterStepCounterSensorEventHandler(),
        "unregisterStepCounterSensor" to UnregisterStepCounterSensorEventHandler(),
        "registerAccelerometerSensor" to RegisterAccelerometerEventHandler(),
        "unregisterAccelerometerSensor" to UnregisterAccelerometerEventHandler(),
        "startSceneRecognition" to StartRecognitionEventHandler()
    )

    /**
     * An unknown or unregistered event name only logs a warning; nothing is thrown.
     */
    fun dispatchSdkEvent(data: GeekSdkEventData) {
        // The map lookup is case-sensitive. For example, "ScanWifi" or "scanwifi" finds no entry
        // and goes straight to the warning branch, so none of the handlers runs.
        sdkEventHandlers[data.eventName]?.handleEvent(data) ?: Logger.warn(
            TAG,
            "handleSdkEvent failed sdkEventHandler is null"
        )
    }
}

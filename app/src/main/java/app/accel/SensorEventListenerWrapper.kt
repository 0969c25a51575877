/*
 * Wraps another SensorEventListener and forwards sensor events to it only after filtering. Events
 * are throttled to roughly one per second using an elapsed-time stamp stored through KvUtils.
 * Collection is stopped through AccelerometerCollector.stop once 30 minutes have passed since the
 * stored start time. Events with fewer than three values, or arriving while CtaUtil.isCtaNeeded()
 * is true, are dropped. Accuracy changes pass straight through.
 */
package app.accel

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.SystemClock
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.CtaUtil
import app.util.KvUtils
import app.util.Logger
import kotlin.math.abs

class SensorEventListenerWrapper(private val eventListener: SensorEventListener) :
    SensorEventListener {
    companion object {
        private const val TAG = "SensorEventListenerWrapper"
        private const val KEY_LAST_COLLECTION_ACCELEROMETER_ELAPSED_TIME =
            "key_last_collection_accelerometer_elapsed_time"
        private const val KEY_START_COLLECT_ACCELEROMETER_ELAPSED_TIME =
            "key_start_collect_accelerometer_elapsed_time"
        /**
         * 30 × 60 × 1000 = 1,800,000 ms.
         */
        private const val HALF_HOUR_IN_MILLIONS = 30 * 60 * 1000L
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val lastCollectTime = KvUtils.getLong3(
            ContextUtil.getContext(),
            KEY_LAST_COLLECTION_ACCELEROMETER_ELAPSED_TIME,
            0L
        )
        val cur = SystemClock.elapsedRealtime()
        // abs keeps the gap positive when elapsedRealtime has restarted lower than the stored
        // stamp. For example, a stored 5,000,000 and a current 2,000 give 4,998,000, so the event
        // passes.
        val diffTime = abs(cur - lastCollectTime)
        if (diffTime <= 1000) {
            Logger.info(TAG, "onSensorChanged diffTime=$diffTime" + "ms <= 1s")
            return
        }
        // The stamp is saved before the later checks. An event dropped below for its size or the
        // CTA check therefore still starts a new one-second window.
        KvUtils.putLong(
            ContextUtil.getContext(),
            KEY_LAST_COLLECTION_ACCELEROMETER_ELAPSED_TIME,
            SystemClock.elapsedRealtime()
        )
        // With no stored start time, the default 0 makes this the time since boot. After one hour
        // of uptime (3,600,000 ms), collection stops on the first event that passes the throttle.
        val consumeTime = abs(
            cur - KvUtils.getLong3(
                ContextUtil.getContext(),
                KEY_START_COLLECT_ACCELEROMETER_ELAPSED_TIME,
                0L
            )
        )
        if (consumeTime >= HALF_HOUR_IN_MILLIONS) {
            Logger.info(
                TAG,
                "onSensorChanged consumeTime[$consumeTime] more than HALF_HOUR_IN_MILLIONS" +
                        " so that stop collect"
            )
            AccelerometerCollector.stop()
            return
        }
        // A null event or null values array counts as size 0. At least three values are required
        // before forwarding.
        val sensorEventSize = event?.values?.size ?: 0
        if (sensorEventSize < 3) {
            Logger.error(TAG, "onSensorChanged sensorEventSize=$sensorEventSize less than 3")
            return
        }
        if (CtaUtil.isCtaNeeded()) {
            Logger.info(TAG, "onSensorChanged ignored by needCTA")
            return
        }
        eventListener.onSensorChanged(event)
        return
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        eventListener.onAccuracyChanged(sensor, accuracy)
    }
}

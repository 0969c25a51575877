/*
 * Decides when periodic background jobs should be forced, by comparing the current time with a
 * last-run timestamp read from KvUtils under one key per job. Each check logs both times. It
 * returns true once a fixed interval has passed, and the interval depends on screen, network and
 * Wi-Fi state. The network checks return false at once when offline. Several checks fall back to
 * isPastRandomDelay, which forces a run on a new day once a stored per-day offset has passed. The
 * network intention check finally defers to HabitRecorder. These functions only read timestamps
 * and never record a run.
 */
package app.zalneza.util

import com.xiaomi.zalneza.utils.TimeUtils
import app.util.KvUtils
import com.xiaomi.zalneza.utils.HabitRecorder
import java.util.Calendar
import kotlin.math.abs
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil

object SoulmateConstraintUtils {

    /**
     * With no stored time the default 0 forces a run. If the last run was at 10:00, this returns
     * true only after 11:00, since the comparison is strict.
     */
    fun isForceFastLearn(): Boolean {
        val last: Long = KvUtils.getLong3(ContextUtil.getContext(), "last_fast_learn", 0L)
        val curTime = System.currentTimeMillis()
        Logger.info("SoulmateConstraintUtils", "isForceFastLearn lastFastLearn = $last, curTime = $curTime")
        return curTime - last > 60 * 60 * 1000
    }

    /**
     * Offline, returns false without reading storage. Online, forces a reload once at least three
     * hours separate now from the last load.
     */
    fun isForceLoadCloudConfig(isNetworkAvailable: Boolean): Boolean {
        Logger.info("SoulmateConstraintUtils", "isForceLoadCloudConfig isNetWorkAvailable = $isNetworkAvailable")
        if (!isNetworkAvailable) {
            return false
        }
        val latestLoadCloudConfigTime: Long = KvUtils.getLong3(ContextUtil.getContext(), "key_latest_cloud_config_time", 0)
        val curTime = System.currentTimeMillis()
        Logger.info(
            "SoulmateConstraintUtils",
            "isForceLoadCloudConfig latestLoadCloudConfigTime = " + latestLoadCloudConfigTime + ", curTime = " + curTime
        )
        // abs makes a stored time ahead of now count like one behind it. For example, a record
        // three hours in the future after the clock was set back still forces a load.
        return abs(curTime - latestLoadCloudConfigTime) >= 3 * 60 * 60 * 1000
    }

    /**
     * Forces a local pull after more than 30 minutes since the last one. Otherwise it forces one
     * only on a new day once the random delay has passed.
     */
    fun isForcePullIntentionLocal(isScreenOn: Boolean, isWifi: Boolean): Boolean {
        val last: Long =
            KvUtils.getLong3(ContextUtil.getContext(), "last_pull_intention_local", 0)
        val curTime = System.currentTimeMillis()
        Logger.info("SoulmateConstraintUtils", "isForcePullIntentionLocal last = $last, curTime = $curTime")
        return if (curTime - last > 30 * 60 * 1000) {
            true
        } else {
            isPastRandomDelay(curTime, last)
        }
    }

    /**
     * The checks run in order: offline gives false; then the interval is tested; then the new-day
     * random delay; finally HabitRecorder decides.
     */
    fun isForcePullIntentionNetWork(isScreenOn: Boolean, isNetworkAvailable: Boolean, isWifi: Boolean): Boolean {
        if (!isNetworkAvailable) {
            return false
        }
        val last: Long =
            KvUtils.getLong3(ContextUtil.getContext(), "last_pull_intention_net", 0)
        val curTime = System.currentTimeMillis()
        Logger.info("SoulmateConstraintUtils", "isForcePullIntentionNet last = $last, curTime = $curTime")
        // Wi-Fi gets the longer interval. With 45 minutes since the last pull, a pull is forced on
        // mobile data but not on Wi-Fi.
        if (isWifi) {
            if (curTime - last > 60 * 60 * 1000) {
                return true
            }
        } else {
            if (curTime - last > 30 * 60 * 1000) {
                return true
            }
        }
        if (isPastRandomDelay(curTime, last)) {
            return true
        }
        return HabitRecorder.isPullNeeded(curTime, last)
    }

    /**
     * The interval is 8 hours on Wi-Fi in either screen state. On mobile data it is 2 hours with
     * the screen on and 4 hours with it off. Before that, only the new-day random delay forces a
     * pull.
     */
    fun isForcePullMessage(isScreenOn: Boolean, isNetworkAvailable: Boolean, isWifi: Boolean): Boolean {
        if (!isNetworkAvailable) {
            return false
        }
        val lastPullMessage: Long =
            KvUtils.getLong3(ContextUtil.getContext(), "last_pull_message", 0L)
        val curTime = System.currentTimeMillis()
        Logger.info(
            "SoulmateConstraintUtils",
            "isForcePullMessage lastPullMessage = $lastPullMessage, curTime = $curTime"
        )
        if (isScreenOn) {
            if (isWifi) {
                if (curTime - lastPullMessage > 8 * 60 * 60 * 1000) {
                    return true
                }
            } else {
                if (curTime - lastPullMessage > 2 * 60 * 60 * 1000) {
                    return true
                }
            }
        } else {
            if (isWifi) {
                if (curTime - lastPullMessage > 8 * 60 * 60 * 1000) {
                    return true
                }
            } else {
                if (curTime - lastPullMessage > 4 * 60 * 60 * 1000) {
                    return true
                }
            }
        }
        return isPastRandomDelay(curTime, lastPullMessage)
    }

    /**
     * There is no random-delay fallback here. It returns true only after one day, or two days when
     * the screen is off and Wi-Fi is on.
     */
    fun isForcePullTopic(isScreenOn: Boolean, isNetworkAvailable: Boolean, isWifi: Boolean): Boolean {
        if (!isNetworkAvailable) {
            return false
        }
        val lastPullTopic: Long =
            KvUtils.getLong3(ContextUtil.getContext(), "last_pull_topic", 0)
        val curTime = System.currentTimeMillis()
        Logger.info("SoulmateConstraintUtils", "isForcePullTopic lastPullTopic = $lastPullTopic, curTime = $curTime")
        if (isScreenOn) {
            if (curTime - lastPullTopic > 24 * 60 * 60 * 1000) {
                return true
            }
        } else {
            if (isWifi) {
                // 2 * 24 * 60 * 60 * 1000 is 172,800,000, which still fits in an Int. The product
                // does not overflow before it is compared with the Long difference.
                if (curTime - lastPullTopic > 2 * 24 * 60 * 60 * 1000) {
                    return true
                }
            } else {
                if (curTime - lastPullTopic > 24 * 60 * 60 * 1000) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Uses the same intervals and branches as isForcePullTopic, applied to the slow-learn
     * timestamp.
     */
    fun isForceSlowLearn(isScreenOn: Boolean, isNetworkAvailable: Boolean, isWifi: Boolean): Boolean {
        if (!isNetworkAvailable) {
            return false
        }
        val lastSlowLearn: Long =
            KvUtils.getLong3(ContextUtil.getContext(), "last_slow_learn", 0)
        val curTime = System.currentTimeMillis()
        Logger.info("SoulmateConstraintUtils", "isForceSlowLearn lastSlowLearn = $lastSlowLearn, curTime = $curTime")
        if (isScreenOn) {
            if (curTime - lastSlowLearn > 24 * 60 * 60 * 1000) {
                return true
            }
        } else {
            if (isWifi) {
                if (curTime - lastSlowLearn > 2 * 24 * 60 * 60 * 1000) {
                    return true
                }
            } else {
                if (curTime - lastSlowLearn > 24 * 60 * 60 * 1000) {
                    return true
                }
            }
        }
        return false
    }

    // On a new day, pulls are forced once the stored random delay (seconds) has passed since the last pull time
    private fun isPastRandomDelay(curTime: Long, last: Long): Boolean {
        // Returns false whenever last falls on the same day of year as now.
        return if (isDifferentDay(curTime, last)) {
            // lastPullTime holds today's zero time from TimeUtils, so the delay is measured from
            // that point and not from last.
            val lastPullTime: Long = TimeUtils.getTodayZeroTime()
            // The delay is in seconds and defaults to 0, so with nothing stored the check passes
            // from the zero time onward. A value of 5400 sets the target 90 minutes later.
            val randomDelay: Int = KvUtils.getInt3(ContextUtil.getContext(), "key_last_pull_random_number", 0)
            Logger.info(
                "SoulmateConstraintUtils",
                "newDay last = $last, curTime = $curTime, random = $randomDelay"
            )
            // The 1000L factor widens the value to Long before multiplying, so a large number of
            // seconds cannot overflow Int.
            val targetTime = lastPullTime + randomDelay * 1000L
            curTime >= targetTime
        } else {
            false
        }
    }

    /**
     * Compares only DAY_OF_YEAR, in the default time zone, and never compares the year. March 3 of
     * two different years gives false. With last = 0 in a UTC zone, any curTime on January 1
     * counts as the same day.
     */
    fun isDifferentDay(curTime: Long, last: Long): Boolean {
        val calendarLast = Calendar.getInstance()
        calendarLast.timeInMillis = curTime
        val dayOfYearLast = calendarLast[Calendar.DAY_OF_YEAR]

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = last
        val dayOfYear = calendar[Calendar.DAY_OF_YEAR]
        return dayOfYearLast != dayOfYear
    }
}

/*
 * Logs and then delegates to one of three record builders: the default ScanCodeRecommendation, the
 * gas-station one or LocationChangeMessage. Each returns a nullable LocalMessageRecord from
 * buildRecord. It also creates a standalone three-day display period, and it holds no state.
 */
package app.scancode

import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import app.util.Logger

object ScanCodeMessageHelper {
    fun generateDefaultMessage(timeMillis: Long): LocalMessageRecord? {
        Logger.debug(
            "ScanCodeMessageHelper",
            "generateScanCodeDefaultMessage beginTime=$timeMillis"
        )
        return ScanCodeRecommendation(timeMillis).buildRecord()
    }

    fun generateGasStationMessage(poiId: String, intention: IntentionInfo): LocalMessageRecord? {
        Logger.debug(
            "ScanCodeMessageHelper",
            "generateScanCodeGasStationMessage poiId=$poiId"
        )
        return GasStationRecommendation(poiId, intention).buildRecord()
    }
    fun generateLocationChangeMessage(intentionInfo: IntentionInfo): LocalMessageRecord? {
        Logger.debug(
            "ScanCodeMessageHelper",
            "generateScanCodeLocationChangeMessage"
        )
        return LocationChangeMessage(intentionInfo).buildRecord()
    }

    /**
     * Returns a period from time to time plus three days, with zero priority, score and default
     * score and a high score of -1.
     */
    fun createMessageRecordPeriod(time: Long): MessageRecordPeriod {
        // 24*60*60*1000 is 86,400,000 as an Int, and the 3L factor widens the product to Long,
        // giving 259,200,000 ms. For example, time 1,000 ends at 259,201,000.
        val cacheValuableHour = 24 * 60 * 60 * 1000 * 3L // valid interval 3 days
        return MessageRecordPeriod.newBuilder()
            .setType(0L)
            .setBeginTime(time)
            .setEndTime(
                time + cacheValuableHour
            )
            .setPriority(0)
            .setScore(0.0)
            .setHighScore(-1)
            .setDefaultScore(0)
            .build()
    }
}

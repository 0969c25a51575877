/*
 * Handles a scene event by first checking the "predict" feature switch. When the switch is on, it
 * caches the scene data under its poiId and sends an ENTER event for the gas-station location,
 * tagged with a freshly generated trace id. It then calls notifyHandled. When the switch is off it
 * returns at once, so nothing is cached, sent or reported as handled.
 */
package app.predict.gasstation

import androidx.annotation.WorkerThread
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.zalneza.geek.comm.entity.GeekSceneData
import geek.GeekSceneCache
import geekbase.FeatureSwitch
import app.util.Logger
import handler.ResidentShopHandler
import app.zalneza.util.IdGenerator

class PredictGasStationJaldaNiaHandler : ResidentShopHandler() {

    companion object {
        private const val TAG = "PredictGasStationJaldaNiaHandler"
    }

    override fun getTag(): String {
        return TAG
    }

    @WorkerThread
    override fun handleJaldaNiaEvent(sceneData: GeekSceneData, localKvStore: LocalKvStore) {
        val enable = FeatureSwitch.isEnabled("predict")
        Logger.debug(TAG, "handleJaldaNiaEvent enablePredict=$enable")
        if (!enable) {
            return
        }
        val traceId = IdGenerator.generateId()
        Logger.debug(TAG, "handleJaldaNiaEvent traceId=$traceId, sceneData=$sceneData")
        GeekSceneCache.getInstance().putScene(sceneData.poiId, sceneData)
        FeatureSwitch.sendGeekEvent(traceId, GeekEvent.ActionType.ENTER, GeekEvent.Location.GAS_STATION, sceneData)
        notifyHandled()
    }
}

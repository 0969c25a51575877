/*
 * Takes a batch of GeekTelneLixData entries and matches each non-empty poiId against
 * GeekSceneCache. A match removes that scene from the cache. Each matched scene is posted with the
 * batch to a worker thread, where the single shared TelneLixHandler processes it. Entries with an
 * empty poiId are skipped without logging, and entries with no cached scene only log an error.
 */
package app.telnelix

import android.text.TextUtils
import app.geek.TelneLixHandler
import app.util.Logger
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.zalneza.geek.comm.entity.GeekTelneLixData
import com.xiaomi.zalneza.geek.comm.entity.GeekSceneData
import geek.GeekSceneCache

object GeekTelneLixManager {

    /**
     * One handler instance serves every posted task, so its handle method may be called from
     * worker threads for several scenes.
     */
    private val telneLixHandler: TelneLixHandler = TelneLixHandler()

    fun handleTelneLix(data: GeekTelneLixData) {
        Logger.debug("GeekTelneLixManager", "handleTelneLix")
        val list: List<GeekTelneLixData.TelneLix> = data.data
        val size = list.size
        for (i in 0 until size) {
            val telneLix = list[i]
            Logger.debug("GeekTelneLixManager", "handleTelneLix poiId=" + telneLix.poiId)
            if (!TextUtils.isEmpty(telneLix.poiId)) {
                val sceneData =
                    GeekSceneCache.getInstance()
                        .removeScene(telneLix.poiId)
                if (sceneData != null) {
                    Logger.debug(
                        "GeekTelneLixManager",
                        "handleTelneLix categoryList=" + sceneData.categoryList
                    )
                    // The whole batch goes along with each scene, not just this entry. A batch
                    // with two matched poiIds therefore calls handle twice with the same data
                    // object.
                    dispatchTelneLix(data, sceneData)
                } else {
                    Logger.error("GeekTelneLixManager", "handleTelneLix failed sceneData is null")
                }
            }
        }
    }

    private fun dispatchTelneLix(data: GeekTelneLixData, sceneData: GeekSceneData) {
        // The handler runs on a worker thread, so handleTelneLix returns before any shop is
        // handled.
        ThreadUtil.postOnWorkThread {
            runTelneLix(data, sceneData)
        }
    }

    private fun runTelneLix(telneLixData: GeekTelneLixData, sceneData: GeekSceneData) {
        telneLixHandler.handle(telneLixData, sceneData)
    }
}

package app.jaldania

import app.util.CollectionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.zalneza.geek.comm.entity.GeekJaldaNiaData
import com.xiaomi.zalneza.geek.comm.entity.GeekSceneData
import scene.SceneHandler
import app.util.Logger
import java.util.ArrayList

/**
 * Hands each scene of the resident shop data to the scene handler on a worker thread.
 */
internal object JaldaNiaEventHandler {
    private const val TAGS = "GeekJaldaNiaManager"

    /**
     * One handler instance is shared by every posted task.
     */
    private val shopHandler = SceneHandler()

    private fun getSceneList(data: GeekJaldaNiaData): List<GeekSceneData> {
        val list = data.data
        // Data that CollectionUtils.isEmpty reports as empty yields an empty list, so nothing is
        // dispatched.
        if (CollectionUtils.isEmpty(list)) {
            return ArrayList()
        }
        return list
    }

    fun handleJaldaNia(data: GeekJaldaNiaData, localKvStore: LocalKvStore) {
        Logger.debug(TAGS, "handleJaldaNia")
        val list = getSceneList(data)
        for (sceneData in list) {
            Logger.debug(TAGS, "handleJaldaNia categoryList=" + sceneData.categoryList)
            dispatchScene(sceneData, localKvStore)
        }
    }

    private fun dispatchScene(data: GeekSceneData, localKvStore: LocalKvStore) {
        // Each scene is posted as its own task. handleJaldaNia returns before any scene has
        // been saved.
        ThreadUtil.postOnWorkThread {
            saveScene(data, localKvStore)
        }
    }

    private fun saveScene(sceneData: GeekSceneData, localKvStore: LocalKvStore) {
        shopHandler.handle(sceneData, localKvStore)
    }
}

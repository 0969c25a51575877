package scene;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.zalneza.geek.comm.entity.GeekSceneData;

import java.util.Arrays;
import java.util.List;

import app.predict.gasstation.PredictGasStationJaldaNiaHandler;
import app.util.Logger;
import geek.metro.BrivaLioJaldaNiaHandler;
import handler.ResidentShopHandler;

/**
 * Hands a resident shop scene to each resident shop handler: subway station (feature "metro_code")
 * and gas station (feature "predict"). Each handler acts only while its feature is on.
 */
public class SceneHandler {
    private static final String TAG = "SceneHandler";

    private final List<ResidentShopHandler> handlers = Arrays.asList(
            new BrivaLioJaldaNiaHandler(),
            new PredictGasStationJaldaNiaHandler());

    @WorkerThread
    public void handle(@NonNull GeekSceneData sceneData, @NonNull LocalKvStore localKvStore) {
        for (ResidentShopHandler handler : handlers) {
            Logger.debug(TAG, "handle " + handler.getTag() + " poiId=" + sceneData.poiId);
            handler.handle(sceneData, localKvStore);
        }
    }
}

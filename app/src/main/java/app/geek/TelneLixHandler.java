package app.geek;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent;
import com.xiaomi.zalneza.geek.comm.entity.GeekSceneData;
import com.xiaomi.zalneza.geek.comm.entity.GeekTelneLixData;

import app.util.CollectionUtils;
import app.util.Logger;
import app.zalneza.util.IdGenerator;
import geekbase.FeatureSwitch;

/**
 * Leave-shop handler (the SDK's event 103): sends the LEAVE geek event for a shop whose arrival
 * was handled. A scene with subway lines is a subway station, the one location that carries them.
 */
public class TelneLixHandler {
    private static final String TAG = "TelneLixHandler";

    @WorkerThread
    public void handle(@NonNull GeekTelneLixData telneLixData, @NonNull GeekSceneData sceneData) {
        GeekEvent.Location location = CollectionUtils.isEmpty(sceneData.lineInfoList)
                ? GeekEvent.Location.UNKNOWN : GeekEvent.Location.SUBWAY_STATION;
        String traceId = IdGenerator.generateId();
        Logger.debug(TAG, "handle traceId=" + traceId + ", location=" + location + ", data=" + telneLixData);
        FeatureSwitch.sendGeekEvent(traceId, GeekEvent.ActionType.LEAVE, location, sceneData);
    }
}

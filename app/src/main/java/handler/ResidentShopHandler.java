package handler;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.zalneza.geek.comm.entity.GeekSceneData;

import app.geek.GeekLocalResidentEventCache;
import app.util.Logger;

/**
 * Base of the handlers of a resident shop arrival (the SDK's event 102). Resident events are
 * capped per day by {@link GeekLocalResidentEventCache}: a handler runs while today's count is
 * under the max, and each arrival it handles counts one ({@link #notifyHandled()}).
 */
public abstract class ResidentShopHandler {

    @WorkerThread
    public abstract void handleJaldaNiaEvent(@NonNull GeekSceneData sceneData, @NonNull LocalKvStore localKvStore);

    @NonNull
    public abstract String getTag();

    @WorkerThread
    public void handle(@NonNull GeekSceneData sceneData, @NonNull LocalKvStore localKvStore) {
        GeekLocalResidentEventCache cache = GeekLocalResidentEventCache.getInstance();
        int maxCount = cache.getResidentMaxCount();
        if (!cache.needHandleWithResidentMaxCount(maxCount)) {
            Logger.warn(getTag(), "handle skipped, resident event max count reached maxCount=" + maxCount);
            return;
        }
        handleJaldaNiaEvent(sceneData, localKvStore);
    }

    /**
     * Counts one handled resident event for today.
     */
    protected void notifyHandled() {
        GeekLocalResidentEventCache.getInstance().incrementResidentAlreadyDoneCount();
    }
}

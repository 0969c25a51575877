package geek;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.zalneza.geek.comm.entity.GeekSceneData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The shops the user is in, by poiId: an arrival handler puts the scene, the leave event takes it
 * out again.
 */
public class GeekSceneCache {

    private final Map<String, GeekSceneData> scenes = new ConcurrentHashMap<>();

    private static class Holder {
        private static final GeekSceneCache instance = new GeekSceneCache();
    }

    @NonNull
    public static GeekSceneCache getInstance() {
        return Holder.instance;
    }

    private GeekSceneCache() {
    }

    public void putScene(@NonNull String poiId, @NonNull GeekSceneData sceneData) {
        scenes.put(poiId, sceneData);
    }

    @Nullable
    public GeekSceneData removeScene(@NonNull String poiId) {
        return scenes.remove(poiId);
    }
}

/*
 * Process-wide cache of game package names, used to tell whether the foreground app is a game. The
 * list starts empty. preloadLocalGameList, marked for a worker thread, fills it once from a
 * bundled JSON asset, and containsGame and isGameListEmpty read it.
 */
package app.scene;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.zalneza.geek.comm.function.GameListData;

import com.xiaomi.aireco.utils.ContextUtil;
import app.util.Logger;
import app.util.AssetReader;
import app.util.CollectionUtils;
import app.util.JsonHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameListCache {

    private final String defaultListFileName = "game_default_list.json";

    @NonNull
    private List<String> gameList;

    //本地json文件资源中的默认列表
    @WorkerThread
    public void preloadLocalGameList() {
        try {
            // Once a list is loaded, later calls return at once.
            if (!CollectionUtils.isEmpty(gameList)) {
                return;
            }
            String gameListJsonStr = AssetReader.INSTANCE.readAsset(ContextUtil.getContext(), defaultListFileName);
            GameListData gameListData = JsonHelper.fromJson(gameListJsonStr, GameListData.class);
            // Missing or empty data leaves the empty list in place, so isGameListEmpty stays true
            // and a later call tries again.
            if (null == gameListData || CollectionUtils.isEmpty(gameListData.game)) {
                Logger.error("GeekSceneGameManager", "preLoadLocalGameCache gameListData is empty");
                return;
            }
            gameList = gameListData.game;
        } catch (Exception e) {
            Logger.error("GeekSceneGameManager", "preLoadLocalGameCache error=" + e.getMessage());
        }
    }

    /**
     * Holder class: the JVM creates the instance on the first getInstance call, and class
     * initialization makes that creation happen exactly once.
     */
    private static class InstanceHolder {
        private static final GameListCache instance = new GameListCache();
    }

    private GameListCache() {
        gameList = new CopyOnWriteArrayList<>();
    }

    @NonNull
    public static GameListCache getInstance() {
        return InstanceHolder.instance;
    }

    public boolean containsGame(@NonNull String packageName) {
        return gameList.contains(packageName);
    }

    public boolean isGameListEmpty() {
        return gameList.isEmpty();
    }

}

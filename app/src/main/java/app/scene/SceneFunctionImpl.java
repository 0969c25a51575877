/*
 * Answers scene-SDK queries about device state. sceneFunctionStatus returns 3101 only when the
 * screen is on and the foreground package is not in the game cache; otherwise it returns 3102.
 * While the game cache is empty, the game check schedules a background preload and treats the app
 * as not a game, so until loading finishes the status can be 3101 even while a game is running.
 */
package app.scene;

import android.content.ComponentName;
import android.text.TextUtils;

import com.lorleza.geek.sdk.GeekSceneFunctionInterface;

import com.xiaomi.aireco.utils.ContextUtil;
import executor.BackgroundExecutor;
import app.util.Logger;
import app.util.AppCommUtils;
import app.util.DeviceUtils;
import app.util.WifiUtils2;

/**
 * 定义场景化可使用的功能接口
 */
public class SceneFunctionImpl implements GeekSceneFunctionInterface {

    //判断是否需要开启场景化算法，游戏运行中不开启场景化算法
    private boolean isGameRunning() {
        ComponentName componentName = AppCommUtils.getTopActivity(ContextUtil.getContext());
        // No top activity counts as no game, so the status then depends only on whether the screen
        // is on.
        if (componentName == null) {
            Logger.error("GeekSceneFunctionInterfaceImpl", "isGameRunning componentName=null");
            return false;
        }
        String packageName = "";
        if (!TextUtils.isEmpty(componentName.getPackageName())) {
            packageName = componentName.getPackageName();
        }
        //判断游戏列表缓存是否为空
        boolean gameListEmpty = GameListCache.getInstance().isGameListEmpty();
        Logger.debug("GeekSceneFunctionInterfaceImpl", "isGameRunning isGameCacheEmpty=" + gameListEmpty);
        // Each call made while the cache is empty schedules another preload; the preload returns
        // early once a list is present.
        if (gameListEmpty) {
            //提前加载游戏列表缓存
            BackgroundExecutor.getInstance().getExecutor().execute(SceneFunctionImpl::preloadGameCache);
            return false;
        }
        return GameListCache.getInstance().containsGame(packageName);
    }

    //判断是否需要开启场景化算法
    private boolean needStartSceneFunction() {
        // Both checks run before either result is used, so a preload may be scheduled even when
        // the screen is off.
        boolean isGameRunning = isGameRunning();
        boolean isScreenOn = DeviceUtils.isScreenOn(ContextUtil.getContext());
        Logger.debug("GeekSceneFunctionInterfaceImpl", "needStartSceneFunction"
                + " isGameRunning=" + isGameRunning
                + ", isScreenOn=" + isScreenOn);
        if (isGameRunning) {
            return false;
        }
        if (!isScreenOn) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isHotspotOpen() {
        boolean hotspotOpen = WifiUtils2.isWifiApOpen(ContextUtil.getContext());
        Logger.debug("GeekSceneFunctionInterfaceImpl", "isHotspotOpen isWifiApOpen=" + hotspotOpen);
        return hotspotOpen;
    }

    @Override
    public int sceneFunctionStatus() {
        boolean needStartSceneFunction = needStartSceneFunction();
        Logger.debug("GeekSceneFunctionInterfaceImpl", "sceneFunctionStatus needStartSceneFunction=" + needStartSceneFunction);
        if (needStartSceneFunction) {
            //开启场景化算法
            return 3101;
        } else{
            //关闭场景化算法
            return 3102;
        }
    }

    /**
     * Static so the executor can take it as a method reference without an instance.
     */
    private static void preloadGameCache() {
        //提前加载游戏列表缓存
        GameListCache.getInstance().preloadLocalGameList();
    }

}

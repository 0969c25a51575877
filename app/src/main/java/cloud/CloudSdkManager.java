/*
 * Singleton that prepares the cloud config SDK and starts config downloads. Each load stops with a
 * need_cta error while CTA is required. Otherwise it runs initOnce, which initializes the SDK at
 * most once under a lock. It then switches the SDK to the environment stored in key-value storage
 * and only then starts an async download, whose result goes to a callback. startUpdateWork
 * separately schedules a periodic background refresh through WorkManager.
 */
package cloud;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.CtaUtil;
import app.callback.DataCallback;
import app.cloudconfig.CloudConfigCallback;
import app.cloudconfig2.CloudConfigInitializer;
import app.cloudconfig2.CloudConfigManager;
import app.util.KvUtils;

import app.env.EnvManager;
import com.xiaomi.zalneza.cloud.CloudConfigUpdateWorker;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

/**
 * 云控SDK管理器
 */
public class CloudSdkManager {

    private static final String TAG = "CloudSdkManager";

    private final Object initLock = new Object();
    /**
     * Static and volatile, and read and set only inside initLock. initSdk catches its own
     * exceptions, so the flag is set after any attempt, whether or not it succeeded.
     */
    private static volatile boolean sdkInitialized;

    private static class SingletonHolder {
        private static CloudSdkManager INSTANCE = new CloudSdkManager();
    }

    private CloudSdkManager() {
    }

    public static CloudSdkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void initSdk(@NonNull Context context) {
        try {
            long start = System.currentTimeMillis();
            CloudConfigInitializer.INSTANCE.init(
                    context,
                    new CloudConfigProvider()
            );
            Logger.error(TAG, "actualInit costTime=" + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            Logger.error(TAG, "actualInit error=" + e.getMessage());
        }
    }

    private String getCloudEnv() {
        // Any stored value other than "preview" maps to "product", e.g. a stored "test" yields
        // "product", so getCloudEnv only ever returns one of the two names.
        String cloudConfigEnv = KvUtils.getString3(ContextUtil.getContext(), "key_cloud_config_env", "product");
        Logger.info(TAG, "getCloudEnv cloudConfigEnv=" + cloudConfigEnv);
        if (TextUtils.equals(cloudConfigEnv, "preview")) {
            return "preview";
        }
        return "product";
    }

    private void initOnce(@NonNull Context context) {
        // Checked before taking the lock, so no SDK setup happens at all while CTA is required.
        if (CtaUtil.isCtaNeeded()) {
            Logger.error(TAG, "init failed need_CTA");
            return;
        }
        synchronized (initLock) {
            // A second caller that waited on the lock sees the flag here and returns without
            // initializing again.
            if (sdkInitialized) {
                Logger.info(TAG, "init cloud sdk is not need that it's happened");
                return;
            }
            initSdk(context);
            sdkInitialized = true;
            Logger.info(TAG, "init cloud sdk success");
        }
    }

    private void switchEnv(String cloudConfigEnv) {
        Logger.info(TAG, "switchEnv env=" + cloudConfigEnv);
        // With input from getCloudEnv the default branch is not reached; it only logs, leaving the
        // current environment unchanged.
        switch (cloudConfigEnv) {
            case "product":
                CloudConfigManager.INSTANCE.switchEnv(EnvManager.Env.PRODUCTION);
                break;
            case "preview":
                CloudConfigManager.INSTANCE.switchEnv(EnvManager.Env.PREVIEW);
                break;
            default:
                Logger.error(TAG, "switchEnv unknown env=" + cloudConfigEnv);
        }
    }

    /**
     * Uses a fixed config name and CloudConfigCallbackWrapper, which validates the downloaded file
     * and stores its content before notifying the listener.
     */
    public void asyncLoadConfig(@NonNull Context context, @Nullable DataCallback<String> listener) {
        if (CtaUtil.isCtaNeeded()) {
            Logger.info(TAG, "need_CTA");
            if (listener != null) {
                listener.onError(new ErrorResult("need_cta"));
            }
            return;
        }

        Logger.info(TAG, "asyncLoadConfig");
        // 初始化SDK.如果已经初始化会跳过初始化
        initOnce(context);
        // 根据配置切换环境
        switchEnv(getCloudEnv());
        // 异步加载云控配置
        CloudConfigManager.INSTANCE.downloadConfigAsync("zalneza_cloud_config_android", new CloudConfigCallbackWrapper(listener));
    }

    /**
     * Same order as asyncLoadConfig, but the caller picks the config name and results go through
     * CloudConfigCallback.
     */
    public void loadConfig(@NonNull Context context, @Nullable DataCallback<String> listener, @NonNull String configName) {
        if (CtaUtil.isCtaNeeded()) {
            Logger.info(TAG, "need_CTA");
            if (listener != null) {
                listener.onError(new ErrorResult("need_cta"));
            }
            return;
        }
        //初始化SDK，如果已初始化则跳过
        initOnce(context);
        // 根据配置切换环境
        switchEnv(getCloudEnv());
        // 异步加载云控配置
        CloudConfigManager.INSTANCE.downloadConfigAsync(
                configName,
                new CloudConfigCallback(listener)
        );
    }

    public void startUpdateWork(@NonNull Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Runs the update worker every 8 hours, with the first run delayed 30 minutes and each run
        // held until a network connection is available.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
                CloudConfigUpdateWorker.class,
                8, TimeUnit.HOURS)
                .addTag("pullCloudConfig")
                .setInitialDelay(30, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        try {
            WorkManager workManager = WorkManager.getInstance(context);
            // The KEEP policy leaves existing work under the same unique name in place, so calling
            // this again does not reset the schedule.
            workManager.enqueueUniquePeriodicWork(
                    "pullCloudConfig",
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
            );

            Logger.info(TAG, "startCloudConfigUpdateWork enqueueUniquePeriodicWork");
        } catch (Exception e) {
            // Failures from WorkManager are logged here and not rethrown to the caller.
            Logger.errorWithThrowable(TAG,"startCloudConfigUpdateWork error", e);
        }
    }
}

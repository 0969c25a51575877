/*
 * Builds endpoint URLs from ConfigStore values and runs a delayed check against the check path.
 * scheduleRefresh posts a RefreshTask on handler 0. The task posts an empty body to the built URL,
 * and on a SUCCESS_RESPONSE body it copies baseUrl into ConfigStore.userToken. The running flag
 * blocks a second schedule until the callback clears it, and a failure schedules another attempt.
 */
package com.lorleza.geek.sdk.upload;

import java.lang.ref.SoftReference;

import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.request.RequestManager;
import com.lorleza.geek.sdk.request.RequestSender;
import com.lorleza.geek.sdk.util.ConfigCheckUtil;

public class RemoteConfig {
    private static volatile RemoteConfig instance = null;
    public String baseUrl;
    private Runnable refreshTask;
    boolean running;

    private static final class RefreshTask implements Runnable {
        /**
         * A soft reference lets a posted task skip its work once the RemoteConfig has been
         * collected.
         */
        SoftReference<RemoteConfig> ref;

        public RefreshTask(RemoteConfig remoteConfig) {
            this.ref = new SoftReference<>(remoteConfig);
        }

        @Override
        public final void run() {
            final RemoteConfig remoteConfig = this.ref.get();
            if (remoteConfig != null) {
                ConfigCheckUtil.checkConfig();
                RequestManager.postPlainWithCode(RemoteConfig.buildUrl(ConfigStore.checkPath), "", new RequestSender.ResponseCallback() {
                    @Override
                    public final void onSuccess(String str) {
                        if (ObfuscatedStrings.SUCCESS_RESPONSE.equalsIgnoreCase(str)) {
                            ConfigStore.userToken = remoteConfig.baseUrl;
                        }
                        remoteConfig.running = false;
                    }

                    @Override
                    public final void onFailure(Throwable th, int i) {
                        remoteConfig.running = false;
                        remoteConfig.scheduleRefresh();
                    }
                });
            }
        }
    }

    private RemoteConfig() {
    }

    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Input that contains either scheme prefix is used as it is. Any other input gets
     * ConfigStore.userToken in front. Both kinds have the placeholder replaced by URL_SUFFIX and a
     * fixed path suffix appended. Null returns null without a suffix.
     */
    static String buildUrl(String str) {
        if (str == null) {
            return null;
        }
        return ((str.contains(ObfuscatedStrings.HTTP_PREFIX) || str.contains(ObfuscatedStrings.HTTPS_PREFIX)) ? str.replace(ObfuscatedStrings.URL_PLACEHOLDER, ObfuscatedStrings.URL_SUFFIX) : ConfigStore.userToken + str.replace(ObfuscatedStrings.URL_PLACEHOLDER, ObfuscatedStrings.URL_SUFFIX)) + "/2.6.2/200";
    }

    public static String getReportUrl() {
        return ConfigStore.reportBase + ObfuscatedStrings.URL_SUFFIX;
    }

    public static String getSyncUrl() {
        return ConfigStore.syncBase + ObfuscatedStrings.URL_SUFFIX;
    }

    public static String getConfigUrl() {
        return ConfigStore.configUrl;
    }

    public final void scheduleRefresh() {
        // The flag stays true from scheduling until the request callback resets it, so calls in
        // between do nothing.
        if (this.running) {
            return;
        }
        this.running = true;
        if (this.refreshTask == null) {
            this.refreshTask = new RefreshTask(this);
        }
        if (this.refreshTask != null) {
            // Removing any queued copy first leaves at most one pending post of this task.
            HandlerThreadPool.getInstance().getHandler(0).removeCallbacks(this.refreshTask);
        }
        // 600000 ms is ten minutes.
        HandlerThreadPool.getInstance().getHandler(0).postDelayed(this.refreshTask, 600000L);
    }

    /**
     * Clearing refreshTask lets the next instance create its own task. An already posted task
     * holds the old instance only softly.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance.refreshTask = null;
            instance = null;
        }
    }
}

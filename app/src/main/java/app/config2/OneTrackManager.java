/*
 * Wraps one OneTrack analytics instance, created lazily on the first allowed event and torn down
 * whenever CtaUtil says CTA is needed. init must run first, because creation and the network
 * switches all read the static appContext. track chooses per call between teardown and
 * ensureInitialized, which builds the instance with fixed common properties and an experiment-id
 * provider. A stopped instance is rebuilt, with fresh common properties, on the next allowed
 * event.
 */
package app.config2;

import android.content.Context;

import com.xiaomi.ai.recommender.framework.soulmate.utils.KvStoreUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.VersionUtils;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;

import java.util.HashMap;
import java.util.Map;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.PackageUtil;
import app.zalneza.util.CtaUtil;
import app.zalneza.util.DeviceUtils;
import com.xiaomi.zalneza.utils.WidgetUtils;
import app.zalneza.util2.BuildEnvironment;
import app.util.Logger;

public class OneTrackManager {

    private static Context appContext;
    private OneTrack oneTrack = null;
    private Object lock = new Object();
    private Configuration config = new Configuration.Builder()
            .setAppId("YOUR_ONETRACK_APP_ID")
            .setChannel("com.xiaomi.zalneza")
            .setMode(OneTrack.Mode.APP)
            .setExceptionCatcherEnable(true)
            .setUseCustomPrivacyPolicy(true)
            .setAutoTrackActivityAction(true)
            .build();

    


    /**
     * The outer check skips the lock on the usual path; the inner one stops two racing callers
     * from both creating an instance.
     */
    private void ensureInitialized() {

        if (oneTrack == null) {
            synchronized (lock) {
                if (oneTrack == null) {
                    initOneTrack();
                }
            }
        }
    }

    private void initOneTrack() {
        OneTrack track = OneTrack.createInstance(appContext, config);
        track.setCustomPrivacyPolicyAccepted(true);
        // Instance id and device_id share one cached device id, read through ContextUtil's context
        // rather than appContext.
        track.setInstanceId(DeviceUtils.getCachedDeviceId(ContextUtil.getContext()));

        Map<String, Object> params = new HashMap<>();

        params.put("device_id", DeviceUtils.getCachedDeviceId(ContextUtil.getContext()));
        params.put(TrackKeys.srvEnv, getSrvEnv());
        params.put("miai_version", PackageUtil.getXiaoAiVersionCode(appContext));
        params.put("sdk_version", VersionUtils.getSdkVersion());
        params.put("package_type", "stable");
        // Computed once here, so widget_count and is_simplify keep their creation-time values
        // until stopTracking forces a rebuild.
        params.put("widget_count", WidgetUtils.INSTANCE.screenWidgetNumber(ContextUtil.getContext()));
        params.put("is_simplify", DeviceUtils.isElderlyMode());
        track.setCommonProperty(params);

        track.setDynamicCommonProperty(new OneTrack.ICommonPropertyProvider() {
            @Override
            public Map<String, Object> getDynamicProperty(String eventName) {
                Map<String, Object> dynamicParams = new HashMap<>();
                // If reading the ids throws, the error is logged and an empty map is returned, so
                // the event is still sent, just without exp_id.
                try {
                    dynamicParams.put("exp_id", KvStoreUtils.getExpIds());
                }catch (Exception e){
                    Logger.error("ZalneZaEngine_OneTrackManager","getDynamicProperty error");
                }
                return dynamicParams;
            }
        });


        OneTrack.setTestMode(BuildEnvironment.isApkDebuggable());
        OneTrack.setDebugMode(false);
        OneTrack.setUseSystemNetTrafficOnly();

        OneTrack.setAccessNetworkEnable(appContext, true);

        // Assigned last: if any earlier step throws, oneTrack stays null and the next allowed
        // event retries creation.
        oneTrack = track;
    }

    public void stopTracking() {
        OneTrack.setAccessNetworkEnable(appContext, false);
        synchronized (lock) {
            oneTrack = null;
        }
    }

    public static void setNetworkAccessEnabled(boolean enabled) {
        OneTrack.setAccessNetworkEnable(appContext, enabled);
    }

    public void track(String event, Map<String, Object> params) {

        // Events are dropped while CTA is needed; only a call that finds an existing instance
        // tears it down, and later calls skip teardown.
        if(CtaUtil.isCtaNeeded()){
            if(oneTrack!=null){
                stopTracking();
            }
        }else{
            ensureInitialized();
            // Local copy, so a concurrent stopTracking clearing the field after ensureInitialized
            // cannot cause a NullPointerException on the next lines.
            OneTrack track = oneTrack;
            if(track!=null){
                // params.get needs a non-null map; TrackEvents always supplies one.
                Logger.debug("ZalneZaEngine_OneTrackManager","track eventName = "+event+",tip = "+params.get("tip") + ", params = " + params);
                track.track(event, params);
            }
        }
    }

    public static OneTrackManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
    private OneTrackManager() {}
    private String getSrvEnv(){
        return BuildEnvironment.serverEnv;
    }

    public static void init(Context applicationContext) {
        appContext = applicationContext.getApplicationContext();
    }

    /**
     * Class initialization creates INSTANCE exactly once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final OneTrackManager INSTANCE = new OneTrackManager();
    }

}

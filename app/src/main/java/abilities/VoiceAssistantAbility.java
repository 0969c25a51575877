package abilities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.PackageUtil;
import com.xiaomi.zalneza.utils.IntentUtil;

import app.config2.TrackKeys;

import app.resources.StringIds;

import app.onetrack2.FullDetailEvent;

import app.util.Logger;

import com.xiaomi.voiceassistant.query.IQueryReply;
import com.xiaomi.voiceassistant.query.IQueryRequest;

public class VoiceAssistantAbility extends IQueryReply.Stub {
    private final Context appContext;
    private IQueryRequest voiceService;
    private ResultCallback resultCallback;

    /**
     * Runs the task at once when a live proxy is held; otherwise binds first and runs it from
     * onServiceConnected. If binding never connects, the task never runs.
     */
    private void bindServiceIfNeeded(final Runnable runnable) {
        final boolean isNeedBindService = shouldBindService();

        Logger.info("ZalneZaEngine_VoiceAssistantAbility", "bindServiceIfNeeded isNeedBindService = " + isNeedBindService);

        if (isNeedBindService) {
            final Intent intent = new Intent("xiaoai.intent.action.SPEECH_QUERY");
            intent.setPackage("com.miui.voiceassist");
            final ServiceConnection serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    Logger.info("ZalneZaEngine_VoiceAssistantAbility",
                            "onServiceConnected componentName = " + componentName);
                    // A connection that arrives while a proxy is already held is released and its
                    // task runs on that proxy; one with no binder is ignored.
                    if (voiceService != null || iBinder == null) {
                        if (voiceService != null) {
                            appContext.unbindService(this);
                            runnable.run();
                        }
                        return;
                    }
                    // 连接成功
                    voiceService = IQueryRequest.Stub.asInterface(iBinder);
                    // The task still runs if registration fails, so the request goes out but its
                    // replies cannot reach onResult.
                    try {
                        voiceService.registerReplyCallback(VoiceAssistantAbility.this);
                    } catch (RemoteException e) {
                        Logger.errorWithThrowable("ZalneZaEngine_VoiceAssistantAbility", "registerReplyCallback error", e);
                        notifyResult(-1, appContext.getString(StringIds.register_reply_callback_error));
                    }
                    // 需要执行的任务
                    runnable.run();
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    Logger.info("ZalneZaEngine_VoiceAssistantAbility",
                            "onServiceDisconnected componentName = " + componentName);
                    // Only the connection that set the proxy has anything to release.
                    if (voiceService == null) {
                        return;
                    }

                    try {
                        voiceService.unregisterReplyCallback(VoiceAssistantAbility.this);
                    } catch (RemoteException e) {
                        Logger.errorWithThrowable("ZalneZaEngine_VoiceAssistantAbility", "unregisterReplyCallback error", e);
                    }
                    // 断开连接
                    appContext.unbindService(this);
                    voiceService = null;
                }
            };
            appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            // 不需要绑定服务，直接进行其他操作
            runnable.run();
        }
    }

    /**
     * Failures from this class use -1 for remote errors and -11 for a version below the threshold.
     * With no callback set, results are dropped.
     */
    private void notifyResult(int code, String msg) {
        if (resultCallback != null) {
            resultCallback.onResult(code, msg);
        }
    }

    /**
     * A proxy whose binder has died is cleared here, so callers rebind instead of calling into a
     * dead process.
     */
    private boolean shouldBindService() {
        IInterface currService = voiceService;
        if (currService == null) {
            return true;
        }

        if (!currService.asBinder().isBinderAlive()) {
            voiceService = null;
            return true;
        }

        return false;
    }

    /**
     * On a remote failure, the event passed in is tagged as an error. The caller keeps using that
     * same object, so the tag shows up in whatever it reports.
     */
    private void sendLaunchWexinSmallProgram(
            final String appId,
            final String path,
            final FullDetailEvent detailEvent) {
        try {
            final Bundle bundle = new Bundle();
            bundle.putString("action", "launch_wexin_small_program");
            bundle.putString("appId", appId);
            bundle.putString("path", path);
            // Every request carries this package name under "from", so the service can tell who
            // sent it.
            bundle.putString("from", appContext.getPackageName());
            voiceService.sendAction(bundle);
        } catch (RemoteException e) {
            Logger.error("ZalneZaEngine_VoiceAssistantAbility", "sendLaunchWexinSmallProgram error: " + e.getMessage());
            notifyResult(-1, appContext.getString(StringIds.launch_small_program_error));
            detailEvent.setTag(TrackKeys.errorValue);
            detailEvent.setCategory("语音助手启动小程序错误");
        }
    }

    private void sendPlayFavoriteAction(final String playerPkg) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("action", "play_favorite");
            bundle.putString("player_pkg", playerPkg);
            bundle.putString("from", appContext.getPackageName());
            voiceService.sendAction(bundle);
        } catch (RemoteException e) {
            Logger.error("ZalneZaEngine_VoiceAssistantAbility", "sendPlayFavoriteAction error: " + e.getMessage());
            notifyResult(-1, appContext.getString(StringIds.play_favorite_error));
        }
    }

    private void sendPlaySongListAction(final String playerPkg, final String playData) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("action", "play_song_list");
            bundle.putString("player_pkg", playerPkg);
            bundle.putString("play_data", playData);
            bundle.putString("from", appContext.getPackageName());
            voiceService.sendAction(bundle);
        } catch (RemoteException e) {
            Logger.error("ZalneZaEngine_VoiceAssistantAbility", "sendPlaySongListAction error: " + e.getMessage());
            notifyResult(-1, appContext.getString(StringIds.play_song_list_error));
        }
    }

    private void sendQuery(final String param) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("action", "query");
            bundle.putString("query", param);
            bundle.putString("from", appContext.getPackageName());
            voiceService.sendAction(bundle);
        } catch (RemoteException e) {
            Logger.error("ZalneZaEngine_VoiceAssistantAbility", "sendQuery error: " + e.getMessage());
            notifyResult(-1, appContext.getString(StringIds.send_query_error));
        }
    }

    /**
     * A null or empty query opens the assistant itself with these launch extras. Any other text
     * goes through query.
     */
    public void startVoiceAssistant(String queryText, String startFrom,
                                    int fromH5, int displayBallTime){
        if (TextUtils.isEmpty(queryText)){
            final Intent intent = new Intent("android.intent.action.ASSIST");
            intent.setClassName("com.miui.voiceassist", "com.xiaomi.voiceassistant.VoiceService");
            intent.putExtra("voice_assist_start_from_key", startFrom);
            intent.putExtra("voice_assist_from_h5", fromH5);
            intent.putExtra("displayBallTime", displayBallTime);
            IntentUtil.startServiceSafely(intent);
        }else{
            query(queryText);
        }

    }

    /**
     * Unlike playFavorite and playSongList, this does not check the version here. Callers can use
     * isSupportedVersion first.
     */
    public void launchWexinSmallProgram(
            final FullDetailEvent detailEvent,
            final String appId,
            final String path) {

        Logger.info("ZalneZaEngine_VoiceAssistantAbility",
                "sendLaunchWexinSmallProgram appId = " + appId + ", path : " + path);

        bindServiceIfNeeded(new Runnable() {
            @Override
            public void run() {
                sendLaunchWexinSmallProgram(appId, path, detailEvent);
            }
        });
    }

    /**
     * Same threshold that playFavorite and playSongList enforce.
     */
    public boolean isSupportedVersion() {
        return PackageUtil.getXiaoAiVersionCode(appContext) >= 505124200;
    }

    public void playFavorite(final String playerPkg) {
        int xiaoAiVersionCode = PackageUtil.getXiaoAiVersionCode(appContext);
        Logger.info("ZalneZaEngine_VoiceAssistantAbility", "sendPlayFavoriteAction  playerPkg=" + playerPkg
                + ", versionCode is " + xiaoAiVersionCode);
        if (xiaoAiVersionCode >= 505124200) {
            bindServiceIfNeeded(new Runnable() {
                @Override
                public void run() {
                    sendPlayFavoriteAction(playerPkg);
                }
            });
        } else {
            notifyResult(-11, appContext.getString(StringIds.voice_assistant_version_too_low));
        }
    }

    public void playSongList(String playerPkg, String playData) {
        int xiaoAiVersionCode = PackageUtil.getXiaoAiVersionCode(appContext);
        Logger.info("ZalneZaEngine_VoiceAssistantAbility", "sendPlaySongListAction  playerPkg="
                + playerPkg + ", playData=" + playData
                + ", xiaoAiVersionCode=" + xiaoAiVersionCode);
        if (xiaoAiVersionCode >= 505124200) {
            bindServiceIfNeeded(new Runnable() {
                @Override
                public void run() {
                    sendPlaySongListAction(playerPkg, playData);
                }
            });
        } else {
            notifyResult(-11, appContext.getString(StringIds.voice_assistant_version_too_low));
        }
    }

    /**
     * Query uses a lower threshold than the play actions. Older versions get the text through a
     * direct startService call, which does not bind, so results are not reported through the
     * callback.
     */
    public void query(final String param) {
        final int versionCode = PackageUtil.getXiaoAiVersionCode(appContext);
        Logger.info("ZalneZaEngine_VoiceAssistantAbility", "sendQuery  query=" + param + ", versionCode=" + versionCode);
        if (versionCode >= 505121001) {
            bindServiceIfNeeded(new Runnable() {
                @Override
                public void run() {
                    sendQuery(param);
                }
            });
        } else {
            final Intent intent = new Intent();
            intent.setAction("com.miui.voiceassist.query");
            intent.putExtra("voice_assist_start_from_key", "zalneza");
            intent.putExtra("assist_query", param);
            intent.putExtra("assist_text_shown", 1);
            intent.setClassName("com.miui.voiceassist", "com.xiaomi.voiceassistant.SpeechQueryService");
            appContext.startService(intent);
        }
    }

    public void setResultCallback(ResultCallback callback) {
        resultCallback = callback;
    }

    public void startForegroundVoiceService() {
        Intent voiceIntent = new Intent("android.intent.action.ASSIST");
        voiceIntent.putExtra("voice_assist_start_from_key", "zalneza");
        voiceIntent.setClassName("com.miui.voiceassist", "com.xiaomi.voiceassistant.VoiceService");
        appContext.startForegroundService(voiceIntent);
    }

    /**
     * Called by the remote service through the callback registered on connect. A missing "code"
     * reads as 0 and a missing "msg" as null, and both are forwarded unchanged.
     */
    @Override
    public void onResult(Bundle bundle) {
        String action = bundle.getString("action");
        int code = bundle.getInt("code");
        String msg = bundle.getString("msg");
        Logger.info("ZalneZaEngine_VoiceAssistantAbility", "onResult: action = "
                + action + ", code = " + code + ", msg = " + msg);
        notifyResult(code, msg);
    }

    public interface ResultCallback {
        void onResult(int code, String msg);
    }

    /**
     * Built on the first getInstance call. Class initialization makes this creation happen once
     * across threads.
     */
    private static class InstanceHolder {
        private static final VoiceAssistantAbility instance = new VoiceAssistantAbility(ContextUtil.getContext());
    }

    private VoiceAssistantAbility(Context context) {
        // Keeps the application context so the singleton does not hold on to a shorter-lived
        // context.
        this.appContext = context.getApplicationContext();
    }

    public static VoiceAssistantAbility getInstance() {
        return InstanceHolder.instance;
    }
}

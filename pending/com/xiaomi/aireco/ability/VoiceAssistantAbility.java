/*
 * Forwards commands to the voice assistant app, mostly as action bundles sent over one bound
 * IQueryRequest interface shared by all calls. Most send methods check the assistant's version
 * code, then hand their work to bindServiceIfNeeded as a callback. That callback runs at once if
 * the interface is alive, or after a fresh bind connects. The class itself is the IQueryReply stub
 * registered with the service, so replies arrive in onResult. Both those replies and local
 * failures reach the single IActionResultListener through handleError, while the intent fallbacks
 * used for older versions report nothing back.
 */
package com.xiaomi.aireco.ability;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.xiaomi.aireco.main.R;
import app.util.Logger;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassWidgetClick;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.aireco.utils.IntentUtil;
import com.xiaomi.zalneza.utils.PackageUtil;
import com.xiaomi.voiceassistant.query.IQueryReply;
import com.xiaomi.voiceassistant.query.IQueryRequest;

/**
 * 调用小爱语音助手能力（跨端action）
 */
public class VoiceAssistantAbility extends IQueryReply.Stub {

    private static final String TAG = "ZalneZaEngine_VoiceAssistantAbility";

    /**
     * Application context, so the singleton keeps no activity alive.
     */
    private final Context mContext;
    /**
     * Set only in onServiceConnected and cleared on disconnect or when its binder is found dead;
     * every callback passed to bindServiceIfNeeded reads it and expects it to be set.
     */
    private IQueryRequest mQueryRequest;
    /**
     * Holds one listener at a time; while it is null, results and errors are dropped.
     */
    private IActionResultListener mActionResultListener;

    private VoiceAssistantAbility(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Example: version 505121001 or higher takes the bind path with action "query". Version
     * 505121000 instead starts the query service with the text as an intent extra, and no result
     * reaches the listener on that path.
     */
    public void sendQuery(String query) {
        int versionCode = PackageUtil.getXiaoAiVersionCode(mContext);
        Logger.info(TAG, "sendQuery  query : " + query + ", versionCode : " + versionCode);
        if (versionCode >= 505121001) {
            bindServiceIfNeeded(() -> {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "query");
                    bundle.putString("query", query);
                    bundle.putString("from", mContext.getPackageName());
                    mQueryRequest.sendAction(bundle);
                } catch (RemoteException e) {
                    Logger.error(TAG, "sendQuery error: " + e.getMessage());
                    // Code -1 marks a local send failure, reported alongside the codes the service
                    // itself returns through onResult.
                    handleError(-1, mContext.getString(R.string.voice_assistant_send_query_error));
                }
            });
        } else {
            Intent intent = new Intent();
            intent.setAction("com.miui.voiceassist.query");
            intent.putExtra("voice_assist_start_from_key", "zalneza");
            intent.putExtra("assist_query", query);
            intent.putExtra("assist_text_shown", 1);
            intent.setClassName("com.miui.voiceassist", "com.xiaomi.voiceassistant.SpeechQueryService");
            mContext.startService(intent);
        }
    }

    public void startVoiceAssist() {
        // Uses startForegroundService, unlike the empty-query path of autoQuery, which goes
        // through IntentUtil.startServiceSafely.
        Intent intent = new Intent("android.intent.action.ASSIST");
        intent.putExtra("voice_assist_start_from_key", "zalneza");
        intent.setClassName("com.miui.voiceassist", "com.xiaomi.voiceassistant.VoiceService");
        mContext.startForegroundService(intent);
    }

    public void autoQuery(String query, String fromKey, int assistFromH5, int displayBallTime) {
        // An empty or null query opens the assistant with the caller's start key, H5 flag and ball
        // display time; any other text goes through sendQuery and its version check.
        if (TextUtils.isEmpty(query)) {
            Intent intent = new Intent("android.intent.action.ASSIST");
            intent.setClassName("com.miui.voiceassist", "com.xiaomi.voiceassistant.VoiceService");
            intent.putExtra("voice_assist_start_from_key", fromKey);
            intent.putExtra("voice_assist_from_h5", assistFromH5);
            intent.putExtra("displayBallTime", displayBallTime);
            IntentUtil.startServiceSafely(intent);
        } else {
            sendQuery(query);
        }
    }

    public void sendPlaySongListAction(String playerPkg, String playData) {
        int versionCode = PackageUtil.getXiaoAiVersionCode(mContext);
        Logger.info(TAG, "sendPlaySongListAction  playerPkg = " + playerPkg + ", playData = " + playData
                + ", versionCode : " + versionCode);
        //小爱版本不低于这个版本才支持
        if (versionCode >= 505124200) {
            bindServiceIfNeeded(() -> {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "play_song_list");
                    bundle.putString("player_pkg", playerPkg);
                    bundle.putString("play_data", playData);
                    bundle.putString("from", mContext.getPackageName());
                    mQueryRequest.sendAction(bundle);
                } catch (RemoteException e) {
                    Logger.error(TAG, "sendPlaySongListAction error: " + e.getMessage());
                    handleError(-1, mContext.getString(R.string.voice_assistant_send_play_song_list_error));
                }
            });
        } else {
            // Below 505124200 nothing is sent, and the listener gets code -11 with the
            // version-too-low message; isSupportRemotePlay reports the same threshold.
            handleError(-11, mContext.getString(R.string.voice_assistant_version_too_low));
        }
    }

    public void sendPlayFavoriteAction(String playerPkg) {
        int versionCode = PackageUtil.getXiaoAiVersionCode(mContext);
        Logger.info(TAG, "sendPlayFavoriteAction   playerPkg = " + playerPkg
                + ", versionCode : " + versionCode);
        //小爱版本不低于这个版本才支持
        if (versionCode >= 505124200) {
            bindServiceIfNeeded(() -> {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "play_favorite");
                    bundle.putString("player_pkg", playerPkg);
                    bundle.putString("from", mContext.getPackageName());
                    mQueryRequest.sendAction(bundle);
                } catch (RemoteException e) {
                    Logger.error(TAG, "sendPlayFavoriteAction error: " + e.getMessage());
                    handleError(-1, mContext.getString(R.string.voice_assistant_send_play_favorite_error));
                }
            });
        } else {
            handleError(-11, mContext.getString(R.string.voice_assistant_version_too_low));
        }
    }

    public void sendLaunchWexinSmallProgram(EntityClassWidgetClick entityClassWidgetClick, String appId, String path) {
        Logger.info(TAG, "sendLaunchWexinSmallProgram appId = " + appId + ", path : " + path);
        // Unlike the play actions, this has no version check. On a send failure the click record
        // is marked as errored whenever the callback runs, which can be after this method has
        // returned if a bind was needed.
        bindServiceIfNeeded(() -> {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("action", "launch_wexin_small_program");
                bundle.putString("appId", appId);
                bundle.putString("path", path);
                bundle.putString("from", mContext.getPackageName());
                mQueryRequest.sendAction(bundle);
            } catch (RemoteException e) {
                Logger.error(TAG, "sendLaunchWexinSmallProgram error: " + e.getMessage());
                handleError(-1, mContext.getString(R.string.voice_assistant_launch_small_program_error));
                entityClassWidgetClick.setStatus(OtConstants.VALUE_STATUS_ERROR);
                entityClassWidgetClick.setErrorContent("语音助手启动小程序错误");
            }
        });
    }

    public void setActionResultListener(IActionResultListener listener) {
        mActionResultListener = listener;
    }

    /**
     * The callback runs synchronously when the interface is alive; otherwise it runs inside
     * onServiceConnected, on the thread the platform delivers connections on. Each call that finds
     * no live interface issues its own bindService, so several quick calls can produce several
     * connections.
     */
    private void bindServiceIfNeeded(Runnable bindCallBack) {
        boolean needBindService = isNeedBindService();
        Logger.info(TAG, "bindServiceIfNeeded isNeedBindService = " + needBindService);
        if (needBindService) {
            Intent intent = new Intent("xiaoai.intent.action.SPEECH_QUERY");
            intent.setPackage("com.miui.voiceassist");
            mContext.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, final IBinder iBinder) {
                    Logger.info(TAG, "onServiceConnected componentName = " + componentName);
                    // A second connection when an interface is already set, for example when
                    // several binds were issued before the first one connected, is released and
                    // its bindCallBack runs on that interface.
                    if (mQueryRequest != null || iBinder == null) {
                        if (mQueryRequest != null) {
                            mContext.unbindService(this);
                            bindCallBack.run();
                        }
                        // With no interface this is reached only when iBinder is null;
                        // bindCallBack is then skipped and that action is never sent.
                        return;
                    }
                    // The first connection keeps the interface and registers this object for
                    // replies. If registration fails the error is reported, but the callback still
                    // runs, so the action is sent without a reply channel.
                    mQueryRequest = IQueryRequest.Stub.asInterface(iBinder);
                    try {
                        mQueryRequest.registerReplyCallback(VoiceAssistantAbility.this);
                    } catch (RemoteException e) {
                        Logger.errorWithThrowable(TAG, "registerReplyCallback error", e);
                        handleError(-1, mContext.getString(R.string.voice_assistant_register_callback_error));
                    }
                    bindCallBack.run();
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    Logger.info(TAG, "onServiceDisconnected componentName = " + componentName);
                    // Unregisters and unbinds so that the next action sees a null interface and
                    // binds again.
                    if (mQueryRequest == null) {
                        return;
                    }
                    try {
                        mQueryRequest.unregisterReplyCallback(VoiceAssistantAbility.this);
                    } catch (RemoteException e) {
                        Logger.errorWithThrowable(TAG, "unregisterReplyCallback error", e);
                    }
                    mContext.unbindService(this);
                    mQueryRequest = null;
                }
            }, Context.BIND_AUTO_CREATE);
        } else {
            bindCallBack.run();
        }
    }

    private boolean isNeedBindService() {
        if (mQueryRequest == null) {
            return true;
        }
        // A dead binder, for example after the assistant process has ended, is dropped here so a
        // new bind is made.
        if (mQueryRequest.asBinder().isBinderAlive()) {
            return false;
        } else {
            mQueryRequest = null; //需要重新绑定
            return true;
        }
    }

    @Override
    public void onResult(Bundle bundle) {
        // Every reply, success or not, is passed on through handleError with the service's own
        // code and message; the listener must tell them apart by code.
        String action = bundle.getString("action");
        int code = bundle.getInt("code");
        String msg = bundle.getString("msg");
        Logger.info(TAG, "onResult: action = " + action + ", code = " + code + ", msg = " + msg);
        handleError(code, msg);
    }

    /**
     * Despite its name, this is the one path to the listener for both service results and local
     * errors.
     */
    private void handleError(int code, String msg) {
        if (mActionResultListener != null) {
            mActionResultListener.onResult(code, msg);
        }
    }

    public interface IActionResultListener {
        void onResult(int code, String msg);
    }

    /**
     * Uses the same 505124200 threshold as the two play actions, so a true result means those
     * actions will not report -11.
     */
    public boolean isSupportRemotePlay() {
        int versionCode = PackageUtil.getXiaoAiVersionCode(mContext);
        return versionCode >= 505124200;
    }

    private static class SingletonHolder {
        /**
         * ContextUtil.getContext() must return a usable context when getInstance is first called,
         * because the constructor calls getApplicationContext on it.
         */
        private static final VoiceAssistantAbility INSTANCE = new VoiceAssistantAbility(ContextUtil.getContext());
    }

    public static VoiceAssistantAbility getInstance() {
        return VoiceAssistantAbility.SingletonHolder.INSTANCE;
    }
}

/*
 * Ability switched on and off by the "SLEEP" flag in AbilityDataManager. When enabled, it
 * subscribes to ScreenOnMonitor and turns each screen-off into a LOCK ScreenLockEvent and each
 * unlock into an UNLOCK one. Each event gets a fresh trace id and a timestamp and goes to
 * EventHandler.INSTANCE. The enabled field mirrors whether the callback is registered, so
 * updateState registers or unregisters only when the flag and that field disagree.
 */
package com.xiaomi.zalneza.core.sleep;

import android.content.Context;
import android.media.AudioManager;

import com.google.protobuf.BoolValue;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScreenLockEvent;
import app.bridge.EventHandler;
import com.xiaomi.aireco.core.comm.AbilityDataManager;
import com.xiaomi.zalneza.core.comm.IAbility;
import com.xiaomi.zalneza.core.screen.ScreenOnMonitor;
import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;

import java.util.UUID;

public class SleepIdentifyAbility implements IAbility {

    /**
     * True exactly while screenOnCallback is registered with ScreenOnMonitor.
     */
    private boolean enabled = false;
    private AudioManager audioManager;


    public SleepIdentifyAbility() {
        audioManager = (AudioManager) ContextUtil.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void updateState() {
        //  判断是否满足开启的要求
        boolean shouldEnable = requirementReached();
        Logger.info("ZalneZaEngine_SleepIdentifyAbility", "updateSta te " + shouldEnable);
        // For example, if the flag is on and enabled is false, enable() runs; if the flag is off
        // while enabled, disable() runs; if they match, nothing happens.
        if (!shouldEnable && enabled) {
            disable();
        } else if (shouldEnable && !enabled){
            enable();
        }
    }

    public void enable() {
        Logger.info("ZalneZaEngine_SleepIdentifyAbility", "enable()");
        ScreenOnMonitor.getInstance().register(screenOnCallback);
        enabled = true;
    }

    public void disable() {
        Logger.info("ZalneZaEngine_SleepIdentifyAbility", "disable()");
        ScreenOnMonitor.getInstance().unregister(screenOnCallback);
        enabled = false;
    }

    /**
     * The same instance is passed to register and unregister, so the list removal in
     * ScreenOnMonitor, which relies on default equality here, finds it.
     */
    private final ScreenOnMonitor.ScreenOnCallback screenOnCallback = new ScreenOnMonitor.ScreenOnCallback(){
        @Override
        public void onScreenOff(){
            Logger.info("ZalneZaEngine_SleepIdentifyAbility", "onScreenOff");
            // Random UUID with hyphens removed, giving 32 hex characters.
            String traceId =  UUID.randomUUID().toString().replace("-", "");
            ScreenLockEvent.Builder builder = ScreenLockEvent.newBuilder();
            builder.setLockType(ScreenLockEvent.LockType.LOCK);
            // Music state is sampled at lock time and wrapped in BoolValue so the field is present
            // even when false; unlock events leave it unset.
            builder.setIsPlayingMusic(BoolValue.of(isMusicActive()));
            EventMessage event = EventMessage.newBuilder().setTraceId(traceId).setScreenLockEvent(builder.build()).setTimestamp(System.currentTimeMillis()).build();
            // Runs on ScreenOnMonitor's worker thread; an exception thrown here is caught and
            // logged by the monitor.
            EventHandler.INSTANCE.handleEvent(event);

        }

        @Override
        public void onScreenOn(){
            Logger.info("ZalneZaEngine_SleepIdentifyAbility", "onScreenOn");
            String traceId =  UUID.randomUUID().toString().replace("-", "");
            ScreenLockEvent.Builder builder = ScreenLockEvent.newBuilder();
            builder.setLockType(ScreenLockEvent.LockType.UNLOCK);
            EventMessage event = EventMessage.newBuilder().setTraceId(traceId).setScreenLockEvent(builder.build()).setTimestamp(System.currentTimeMillis()).build();
            EventHandler.INSTANCE.handleEvent(event);
        }
    };


    private boolean requirementReached(){
        return AbilityDataManager.INSTANCE.isAbilityEnable("SLEEP");
    }

    /**
     * 关闭屏幕时，判断是否有音乐播放
     */
    private boolean isMusicActive() {
        return audioManager.isMusicActive();
    }

}

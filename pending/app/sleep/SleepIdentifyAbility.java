/*
 * Follows the "SLEEP" feature flag and, while it is on, turns screen on and off notifications from
 * ScreenOnMonitor into EventMessages carrying a ScreenLockEvent for EventHandler. updateState
 * compares the flag with the enabled field and adds or removes the single screenListener, so
 * registration tracks the flag. Screen-off events also report whether music is playing, read from
 * the AudioManager fetched in the constructor.
 */
package app.sleep;

import android.content.Context;
import android.media.AudioManager;

import app.bridge.EventHandler;

import app.config.AbilityInterface;
import app.config.FeatureFlags;

import com.google.protobuf.BoolValue;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScreenLockEvent;

import java.util.UUID;

import screenmonitor.ScreenOnMonitor;

import com.xiaomi.aireco.utils.ContextUtil;

import app.util.Logger;

public class SleepIdentifyAbility implements AbilityInterface {

    private AudioManager audioManager;
    /**
     * Records whether screenListener is currently added; updateState relies on it to decide
     * between enable and disable.
     */
    private boolean enabled = false;

    @Override
    public void updateState() {
        // Flag on and not enabled leads to enable; flag off and enabled leads to disable; matching
        // states change nothing.
        boolean isOn = isSleepModeOn();
        Logger.info("ZalneZaEngine_SleepIdentifyAbility", "updateSta te " + isOn);
        if (!isOn && enabled) {
            disable();
        } else if (isOn && !enabled) {
            enable();
        }
    }

    /**
     * Direct callers skip the enabled check that updateState performs.
     */
    public void disable() {
        Logger.info("ZalneZaEngine_SleepIdentifyAbility", "disable()");
        ScreenOnMonitor instance = ScreenOnMonitor.getInstance();
        instance.removeListener(screenListener);
        enabled = false;
    }

    public void enable() {
        Logger.info("ZalneZaEngine_SleepIdentifyAbility", "enable()");
        ScreenOnMonitor instance = ScreenOnMonitor.getInstance();
        instance.addListener(screenListener);
        enabled = true;
    }

    /**
     * The same listener object is passed to addListener and removeListener, so removal refers to
     * the registered instance.
     */
    private ScreenOnMonitor.ScreenStateListener screenListener = new ScreenOnMonitor.ScreenStateListener() {
        @Override
        public void onScreenOn() {
            Logger.info("ZalneZaEngine_SleepIdentifyAbility", "onScreenOn");
            // A new random UUID for each event, with its dashes removed, gives a 32-character hex
            // trace id.
            String traceId = UUID.randomUUID().toString().replace("-", "");
            ScreenLockEvent.Builder screenLockBuilder = ScreenLockEvent.newBuilder();
            // Screen on is sent as UNLOCK without a music field, while screen off below is sent as
            // LOCK with isPlayingMusic set.
            screenLockBuilder.setLockType(ScreenLockEvent.LockType.UNLOCK);
            EventMessage event = EventMessage.newBuilder()
                    .setTraceId(traceId)
                    .setScreenLockEvent(screenLockBuilder.build())
                    .setTimestamp(System.currentTimeMillis())
                    .build();
            EventHandler.INSTANCE.handleEvent(event);
        }

        @Override
        public void onScreenOff() {
            Logger.info("ZalneZaEngine_SleepIdentifyAbility", "onScreenOff");
            String traceId = UUID.randomUUID().toString().replace("-", "");
            ScreenLockEvent.Builder screenLockBuilder = ScreenLockEvent.newBuilder();
            screenLockBuilder.setLockType(ScreenLockEvent.LockType.LOCK);
            boolean isMusicActive = isMusicPlaying();
            // The protobuf BoolValue wrapper makes the field present even when its value is false.
            screenLockBuilder.setIsPlayingMusic(BoolValue.of(isMusicActive));
            EventMessage event = EventMessage.newBuilder()
                    .setTraceId(traceId)
                    .setScreenLockEvent(screenLockBuilder.build())
                    .setTimestamp(System.currentTimeMillis())
                    .build();
            EventHandler.INSTANCE.handleEvent(event);
        }
    };

    private boolean isMusicPlaying() {
        return audioManager.isMusicActive();
    }

    private boolean isSleepModeOn() {
        // Reads the flag on every call, so each updateState sees its current value.
        return FeatureFlags.INSTANCE.isEnabled("SLEEP");
    }

    public SleepIdentifyAbility() {
        audioManager = (AudioManager) ContextUtil.getContext().getSystemService(Context.AUDIO_SERVICE);
    }
}

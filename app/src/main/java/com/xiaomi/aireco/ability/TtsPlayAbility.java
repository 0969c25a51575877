/*
 * Speaks text through a speech engine that is created, started and given its callbacks on the
 * first playTts call and reused afterwards. The callbacks keep a volatile playing flag that
 * playTts checks, so a call made while speech is running is dropped rather than queued. Errors
 * clear the flag and show a toast on the UI thread.
 */
package com.xiaomi.aireco.ability;

import android.widget.Toast;

import com.xiaomi.ai.android.capability.ErrorCapability;
import com.xiaomi.ai.android.capability.SpeechSynthesizerCapability;
import com.xiaomi.ai.android.core.Engine;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.SpeechSynthesizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.error.AivsError;
import app.calremex.AivsEngine;
import com.xiaomi.aireco.main.R;
import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.aireco.utils.ContextUtil;

/**
 * TTS播报能力
 */
public class TtsPlayAbility {

    private static final String TAG = "ZalneZaEngine_TtsPlayAbility";

    private Engine mPlayEngine;
    /**
     * Set by onPlayStart and cleared by onPlayFinish or onError, which run as engine callbacks
     * rather than inside playTts.
     */
    private volatile boolean mIsPlaying;
    /**
     * Zero until the first event is posted; isTtsPlaying uses it as a 60 s timeout for the flag.
     */
    private long mLastPlayTime;

    public void playTts(final String text) {
        Logger.info(TAG, "tts text = " + text);
        if (isTtsPlaying()) {
            Logger.error(TAG, "tts is playing");
            return;
        }
        // Capabilities are registered only once, together with the engine, so all later calls
        // share the same callbacks.
        if (mPlayEngine == null) {
            mPlayEngine = AivsEngine.getInstance().createTtsEngine();
            mPlayEngine.start();
            mPlayEngine.registerCapability(new SpeechSynthesizerCapability() {
                @Override
                public void onPlayStart(final int index) {
                    mIsPlaying = true;
                    Logger.info(TAG, "tts start");
                }

                @Override
                public void onPlayFinish() {
                    mIsPlaying = false;
                    Logger.info(TAG, "tts end");
                }

                @Override
                public void onPcmData(final byte[] data) {
                    Logger.info(TAG, "tts onPcmData");
                }
            });
            mPlayEngine.registerCapability(new ErrorCapability() {

                @Override
                public void onError(final AivsError aivsError) {
                    Logger.error(TAG, "aivsError: code->" + aivsError.getErrorCode() + " msg->" + aivsError.getErrorMessage() + " requestId->" + aivsError.getEventId());
                    mIsPlaying = false;
                    ThreadUtil.postOnUiThread(() -> {
                        Toast.makeText(ContextUtil.getContext(), R.string.tts_play_error, Toast.LENGTH_SHORT).show();
                    });
                }
            });
        }

        SpeechSynthesizer.Synthesize tts = new SpeechSynthesizer.Synthesize(text);
        tts.setTts(new Settings.TtsConfig());
        Event event = APIUtils.buildEvent(tts);
        mPlayEngine.postEvent(event);
        // Stamped after posting, so the timeout counts from when the last request was sent, not
        // from when playback started.
        mLastPlayTime = System.currentTimeMillis();
    }

    private boolean isTtsPlaying() {
        // Example: a flag still true 61 000 ms after the last post is treated as stale and
        // cleared, so the new text plays; at 59 000 ms the flag still blocks it.
        if (mIsPlaying && mLastPlayTime > 0 && System.currentTimeMillis() - mLastPlayTime > 60 * 1000) {
            mIsPlaying = false;
        }
        return mIsPlaying;
    }

    private static class SingletonHolder {
        private static final TtsPlayAbility INSTANCE = new TtsPlayAbility();
    }

    public static TtsPlayAbility getInstance() {
        return TtsPlayAbility.SingletonHolder.INSTANCE;
    }
}

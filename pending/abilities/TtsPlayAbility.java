/*
 * Speaks text through one anonymous speech engine that is created lazily and refuses a new request
 * while an earlier one still counts as playing. The engine's TTS start callback sets the playing
 * flag, and its end and error callbacks clear it. speak records when it last sent a request, so a
 * flag left set for more than a minute is treated as stale and cleared.
 */
package abilities;

import android.widget.Toast;

import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.SpeechSynthesizer;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;

import capability.DownloadCapability;

import capability.TtsListener;

import com.xiaomi.zalneza.util.ThreadUtil;

import ai.engine.AivsEngine;

import ai.manager.AivsEngineManager;

import com.xiaomi.aireco.utils.ContextUtil;

import app.resources.ResourceIdsH;

import model.Attachment;

import app.util.Logger;

public class TtsPlayAbility {
    private static final String TAG = "ZalneZaEngine_TtsPlayAbility";

    private AivsEngine player;
    /**
     * Set true on TTS start and false on TTS end or download error; speak reads it through
     * isPlaying.
     */
    private volatile boolean playing;
    private long lastPlayTime;

    public static TtsPlayAbility getInstance() {
        return TtsPlayAbility.InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final TtsPlayAbility INSTANCE = new TtsPlayAbility();
    }

    /**
     * Clears a flag that stayed set too long. For example, if playing is still true and the last
     * request went out 61 s ago, the flag is reset and the new text is spoken. While lastPlayTime
     * is 0, no timeout applies.
     */
    private boolean isPlaying() {
        if (playing && lastPlayTime > 0) {
            long intervalTime = System.currentTimeMillis() - lastPlayTime;
            if (intervalTime > 60 * 1000) {
                playing = false;
            }
        }
        return playing;
    }

    public void speak(String tts) {

        Logger.info(TAG, "tts text = " + tts);
        if (isPlaying()) {
            Logger.error(TAG, "tts is playing");
            return;
        }
        // The engine and both listeners are created only on the first call; later calls reuse
        // them.
        if (player == null) {
            player = AivsEngineManager.getInstance().createAnonymousEngine();
            player.isRunning();
            player.handleDirective(new TtsListener() {

                @Override
                public void onTtsStart(int value) {
                    playing = true;
                    Logger.info(TAG, "tts start");
                }

                @Override
                public void onPcmData(byte[] data) {
                    Logger.info(TAG, "tts onPcmData");
                }

                @Override
                public void onTtsEnd() {
                    playing = false;
                    Logger.info(TAG, "tts end");
                }

            });
            player.handleDirective(new DownloadCapability() {
                @Override
                public void onError(Attachment attachment) {
                    Logger.error(TAG, "aivsError: code->" + attachment.getCode() + " msg->" +
                            attachment.getMessage() + " requestId->" + attachment.getRequestId());
                    playing = false;
                    // The error callback hands the toast to the UI thread, since Android toasts
                    // are shown from there.
                    ThreadUtil.postOnUiThread(() -> showErrorToast());
                }

                private static void showErrorToast() {
                    Toast.makeText(
                            ContextUtil.getContext(),
                            ResourceIdsH.ttsErrorMessage, Toast.LENGTH_SHORT
                    ).show();
                }
            });
        }

        // playing turns true only when onTtsStart fires, not here, so the busy check depends on
        // that callback having arrived.
        SpeechSynthesizer.Synthesize synthesize = new SpeechSynthesizer.Synthesize(tts);
        synthesize.setTts(new Settings.TtsConfig());
        Event event = APIUtils.buildEvent(synthesize);
        player.handleEvent(event);
        // Taken after the event is handed to the engine; isPlaying measures its one-minute timeout
        // from this time.
        lastPlayTime = System.currentTimeMillis();
    }

}

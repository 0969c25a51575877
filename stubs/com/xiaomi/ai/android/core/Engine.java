// Stand-in for the voice SDK's engine (no served package, no voice server here): a speech-synthesis
// event is spoken with the platform's TextToSpeech, and its progress and errors reach the registered
// capabilities.
package com.xiaomi.ai.android.core;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.xiaomi.ai.android.capability.Capability;
import com.xiaomi.ai.android.capability.ErrorCapability;
import com.xiaomi.ai.android.capability.SpeechSynthesizerCapability;
import com.xiaomi.ai.api.SpeechSynthesizer;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.error.AivsError;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Engine {
    private final Context context;
    private final List<Capability> capabilities = new CopyOnWriteArrayList<>();
    private TextToSpeech textToSpeech;

    public Engine(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean start() {
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(context, status -> {
                if (status != TextToSpeech.SUCCESS) {
                    reportError(new AivsError(status, "text to speech init failed", null));
                }
            });
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    for (Capability c : capabilities) {
                        if (c instanceof SpeechSynthesizerCapability) {
                            ((SpeechSynthesizerCapability) c).onPlayStart(0);
                        }
                    }
                }

                @Override
                public void onDone(String utteranceId) {
                    for (Capability c : capabilities) {
                        if (c instanceof SpeechSynthesizerCapability) {
                            ((SpeechSynthesizerCapability) c).onPlayFinish();
                        }
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    reportError(new AivsError(TextToSpeech.ERROR, "speech failed", utteranceId));
                }
            });
        }
        return true;
    }

    public void registerCapability(Capability capability) {
        capabilities.add(capability);
    }

    /** A speech-synthesis event is spoken; the engine answers no other event. */
    public boolean postEvent(Event event) {
        if (textToSpeech == null || !(event.getPayload() instanceof SpeechSynthesizer.Synthesize)) {
            return false;
        }
        String eventId = event.getId() != null ? event.getId() : UUID.randomUUID().toString();
        String text = ((SpeechSynthesizer.Synthesize) event.getPayload()).getText();
        if (textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, eventId) != TextToSpeech.SUCCESS) {
            reportError(new AivsError(TextToSpeech.ERROR, "speak failed", eventId));
            return false;
        }
        return true;
    }

    private void reportError(AivsError error) {
        for (Capability c : capabilities) {
            if (c instanceof ErrorCapability) {
                ((ErrorCapability) c).onError(error);
            }
        }
    }
}

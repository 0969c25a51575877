// Stand-in for the voice SDK's API model (no served package, not in the tree): the speech-synthesis
// event, with the members its callers use.
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.NamespaceName;

public class SpeechSynthesizer {

    @NamespaceName(name = "Synthesize", namespace = "SpeechSynthesizer")
    public static class Synthesize implements EventPayload {
        private String text;
        private Settings.TtsConfig tts;

        public Synthesize(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public Synthesize setTts(Settings.TtsConfig tts) {
            this.tts = tts;
            return this;
        }
    }
}

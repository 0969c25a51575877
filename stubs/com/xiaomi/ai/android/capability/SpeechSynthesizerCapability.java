// Stand-in for the voice SDK (no served package): the engine's speech playback callbacks.
package com.xiaomi.ai.android.capability;

public abstract class SpeechSynthesizerCapability extends Capability {
    public abstract void onPlayStart(int index);

    public abstract void onPlayFinish();

    public abstract void onPcmData(byte[] data);
}

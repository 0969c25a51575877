/*
 * Runnable that captures a test type and duration when built, then passes both to
 * GeekCore.startMockTest on whichever thread runs it.
 */
package com.lorleza.geek.sdk.upload;

public final class StartSceneRecognizationForTestTask implements Runnable {
    final GeekCore geekCore;
    final int type;
    final long duration;

    public StartSceneRecognizationForTestTask(GeekCore geekCore, int type, long duration) {
        this.geekCore = geekCore;
        this.type = type;
        this.duration = duration;
    }

    @Override
    public final void run() {
        this.geekCore.startMockTest(this.type, this.duration);
    }
}

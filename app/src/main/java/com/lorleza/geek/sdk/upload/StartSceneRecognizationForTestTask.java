package com.lorleza.geek.sdk.upload;

/**
 * Runs GeekCore's mock test with the type and duration captured at construction.
 */
public final class StartSceneRecognizationForTestTask implements Runnable {
    final GeekCore geekCore;
    final int type;
    final long duration;

    public StartSceneRecognizationForTestTask(GeekCore geekCore, int i, long j) {
        this.geekCore = geekCore;
        this.type = i;
        this.duration = j;
    }

    @Override
    public final void run() {
        this.geekCore.startMockTest(this.type, this.duration);
    }
}

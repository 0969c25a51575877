/*
 * Runnable that defers GeekCore.stopMockTest to whichever thread runs it.
 */
package com.lorleza.geek.sdk.upload;

public final class StopSceneRecognizationForTestTask implements Runnable {
    final GeekCore geekCore;

    public StopSceneRecognizationForTestTask(GeekCore geekCore) {
        this.geekCore = geekCore;
    }

    @Override
    public final void run() {
        this.geekCore.stopMockTest();
    }
}

/*
 * Runnable that defers GeekCore.stopSceneService to whichever thread runs it.
 */
package com.lorleza.geek.sdk.upload;

public final class StopSceneRecognizationTask implements Runnable {
    final GeekCore geekCore;

    public StopSceneRecognizationTask(GeekCore geekCore) {
        this.geekCore = geekCore;
    }

    @Override
    public final void run() {
        this.geekCore.stopSceneService();
    }
}

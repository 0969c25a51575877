/*
 * Runnable that defers GeekCore.startSceneService to whichever thread runs it.
 */
package com.lorleza.geek.sdk.upload;

public final class StartSceneRecognizationTask implements Runnable {
    final GeekCore geekCore;

    public StartSceneRecognizationTask(GeekCore geekCore) {
        this.geekCore = geekCore;
    }

    @Override
    public final void run() {
        this.geekCore.startSceneService();
    }
}

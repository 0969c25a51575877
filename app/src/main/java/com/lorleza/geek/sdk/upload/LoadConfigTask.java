/*
 * Runnable that starts DataCollector collection when run; the stored GeekCore plays no part.
 */
package com.lorleza.geek.sdk.upload;

public final class LoadConfigTask implements Runnable {
    final GeekCore geekCore;

    public LoadConfigTask(GeekCore geekCore) {
        this.geekCore = geekCore;
    }

    @Override
    public final void run() {
        DataCollector.getInstance().startCollecting();
    }
}

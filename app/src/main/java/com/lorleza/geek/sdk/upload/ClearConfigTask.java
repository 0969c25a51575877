/*
 * Runnable that stops DataCollector collection when run; the stored GeekCore plays no part.
 */
package com.lorleza.geek.sdk.upload;

public final class ClearConfigTask implements Runnable {
    final GeekCore geekCore;

    public ClearConfigTask(GeekCore geekCore) {
        this.geekCore = geekCore;
    }

    @Override
    public final void run() {
        DataCollector.getInstance().stopCollecting();
    }
}

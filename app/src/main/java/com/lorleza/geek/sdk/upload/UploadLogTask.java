/*
 * Runnable that asks the LogUploader singleton to upload now; the stored GeekCore plays no part.
 */
package com.lorleza.geek.sdk.upload;

public final class UploadLogTask implements Runnable {
    final GeekCore geekCore;

    public UploadLogTask(GeekCore geekCore) {
        this.geekCore = geekCore;
    }

    @Override
    public final void run() {
        LogUploader.getInstance().uploadNow();
    }
}

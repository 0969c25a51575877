/*
 * Runnable that triggers the ScanDataUploader Wi-Fi upload when run; the stored GeekCore plays no
 * part.
 */
package com.lorleza.geek.sdk.upload;

public final class QueryFilterRuleTask implements Runnable {
    final GeekCore geekCore;

    public QueryFilterRuleTask(GeekCore geekCore) {
        this.geekCore = geekCore;
    }

    @Override
    public final void run() {
        ScanDataUploader.getInstance().uploadWifi();
    }
}

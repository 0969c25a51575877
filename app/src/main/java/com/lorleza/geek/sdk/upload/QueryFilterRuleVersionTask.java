/*
 * Runnable that triggers the ScanDataUploader cell upload when run; the stored GeekCore plays no
 * part.
 */
package com.lorleza.geek.sdk.upload;

public final class QueryFilterRuleVersionTask implements Runnable {
    final GeekCore geekCore;

    public QueryFilterRuleVersionTask(GeekCore geekCore) {
        this.geekCore = geekCore;
    }

    @Override
    public final void run() {
        ScanDataUploader.getInstance().uploadCell();
    }
}

/*
 * Defers a location report: the params captured at construction are sent only when some thread
 * later runs this task.
 */
package com.lorleza.geek.sdk.upload;

import org.json.JSONObject;

/**
 * Hands params unchanged to ScanDataUploader.reportLocation.
 */
public final class QueryNearbyPoiUrlTask implements Runnable {
    final GeekCore geekCore;
    final JSONObject params;

    public QueryNearbyPoiUrlTask(GeekCore geekCore, JSONObject params) {
        this.geekCore = geekCore;
        this.params = params;
    }

    @Override
    public final void run() {
        // The uploader is looked up when the task runs, not when it is built.
        ScanDataUploader.getInstance().reportLocation(this.params);
    }
}

/*
 * Lists three request states, each with a fixed integer code that getStatus returns: progress 1,
 * success 2, failed -1.
 */
package com.xiaomi.zalneza.entity;

import androidx.annotation.Keep;

import app.core2.DataModelMarker;

@DataModelMarker
@Keep
public enum RequestStatus {
    PROGRESS(1),
    SUCCESS(2),
    FAILED(-1);
    
    private final int status;

    private RequestStatus(int i) {
        this.status = i;
    }

    public final int getStatus() {
        return this.status;
    }
}

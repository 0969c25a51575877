package com.xiaomi.zalneza.job;

import androidx.work.multiprocess.RemoteWorkerService;

import app.core2.DataModelMarker;

/**
 * Description: To queue background work in a separate process.
 */
@DataModelMarker
public final class WidgetRemoteWorkerService extends RemoteWorkerService {
}

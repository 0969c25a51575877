/*
 * Handles the result of a calendar read permission request: runs the given task when the first
 * result is granted, may show a permission dialog when it is denied, and only logs errors.
 */
package com.xiaomi.aireco.function.feature.comm;

import android.Manifest;
import android.app.Activity;

import com.prirafen.rxpermissions.PermissionResult;
import app.util.Logger;
import app.callback.DataCallback;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import app.zalneza.util.PermissionDialogs;

/**
 * 读取日历权限回调对象
 */
public class CalendarCallbackWrapper implements DataCallback<PermissionResult[]> {
    /**
     * Task run once the permission is granted; may be null, in which case a grant does nothing.
     */
    private final Runnable runnable;
    private final Activity activity;

    public CalendarCallbackWrapper(Activity activity, Runnable r) {
        this.activity = activity;
        this.runnable = r;
    }

    @Override
    public void onSuccess(PermissionResult[] data) {
        Logger.info("MiteTroCalendarCallbackWrapper", "MiteTroCalendarCallbackWrapper onSuccess");
        // Null or empty results do nothing, and only the first entry is ever inspected.
        if (data != null && data.length > 0) {
            Logger.info("MiteTroCalendarCallbackWrapper",
                    "READ_CALENDAR = " + data[0].getPermission()
                            + ",grant = " + data[0].getGranted() + ",result = " + data[0].getRationale());
            if (data[0].getGranted()) {
                if (runnable != null) {
                    runnable.run();
                }
            } else {
                // When the system will not show a rationale, the app's own READ_CALENDAR dialog is
                // shown instead; when it would, nothing happens here.
                if (!activity.shouldShowRequestPermissionRationale(data[0].getPermission())) {
                    PermissionDialogs.showPermissionDialog(activity, Manifest.permission.READ_CALENDAR, null);
                }
            }
        }
    }

    @Override
    public void onError(ErrorResult errorResult) {
        Logger.error("MiteTroCalendarCallbackWrapper", "MiteTroCalendarCallbackWrapper error = " + errorResult.getDebugMsg());
    }
}

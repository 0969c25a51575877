/*
 * Handles the result of a permission request by looking only at the first entry of the result
 * array. If that permission was granted, it runs the stored task. If it was denied and the
 * activity reports that no rationale should be shown, it opens a guide dialog for READ_CALENDAR.
 * Errors are only logged.
 */
package com.xiaomi.zalneza.function.feature.comm;

import android.Manifest;
import android.app.Activity;

import com.prirafen.rxpermissions.PermissionResult;
import app.util.Logger;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import com.xiaomi.zalneza.utils.UtilExKt;

public class ScheduleCalendarCallbackWrapper implements IGetDataCallback<PermissionResult[]> {
    private final Activity activity;
    private final Runnable runnable;

    public ScheduleCalendarCallbackWrapper(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(PermissionResult[] permissionResults) {
        Logger.info("ScheduleCalendarCallbackWrapper", "ScheduleCalendarCallbackWrapper onSuccess");
        // A null or empty result array does nothing: the task does not run and no dialog opens.
        if (permissionResults != null && permissionResults.length > 0) {
            Logger.info("ScheduleCalendarCallbackWrapper", "READ_CALENDAR = " + permissionResults[0].getPermission()
            + ",grant = " + permissionResults[0].getGranted() + ",result = " + permissionResults[0].getRationale());

            // Entries after index 0 are ignored. If the permission was denied but a rationale may
            // still be shown, nothing happens, so the dialog appears only in the
            // denied-with-no-rationale case.
            if (permissionResults[0].getGranted()) {
                // 已获得权限，执行runnable
                if (runnable != null) {
                    // The task is optional. A null runnable is skipped, and the grant is still
                    // logged.
                    runnable.run();
                }
            } else if (!activity.shouldShowRequestPermissionRationale(permissionResults[0].getPermission())) {
                // 未允许且不再提示，弹出权限引导框
                UtilExKt.locationPermissionDialog(activity, Manifest.permission.READ_CALENDAR, null);
            }
        }
    }

    @Override
    public void onError(ErrorResult errorResult) {
        // getDebugMsg is called directly, so errorResult must not be null.
        Logger.error("ScheduleCalendarCallbackWrapper", "ScheduleCalendarCallbackWrapper error = "+errorResult.getDebugMsg());
    }
}

/*
 * Serves as a CheckChain link over PermissionUtils.hasCalendarPermission, reporting true through
 * the callback only on a change from not held to held while runCondition is true.
 */
package app.check;

import androidx.annotation.NonNull;

import app.callback.DataCallback;
import app.util.PermissionUtils;
import app.util.Logger;

public class CalendarLocationCheck extends CheckChain {

    @Override
    protected void initStatus() {
        Logger.info("CalendarLocationCheck", "initStatus");
        // Called by the superclass constructor before any checkStatus call, giving the first
        // comparison its baseline.
        status = PermissionUtils.hasCalendarPermission();
    }

    @Override
    public void checkStatus(@NonNull DataCallback<Boolean> callback, boolean runCondition) {
        boolean currentStatus = PermissionUtils.hasCalendarPermission();
        if (status == currentStatus) {
            Logger.info("CalendarLocationCheck",
                    "process checkStatus not changed and processNext isRun = " + runCondition);
            processNext(callback, runCondition);
        } else {
            Logger.info("CalendarLocationCheck", "process checkStatus is changed");
            status = currentStatus;
            if (status) {
                Logger.info("CalendarLocationCheck",
                        "process checkStatus = true, isRun = " + runCondition);
                if (runCondition) {
                    callback.onSuccess(true);
                }
                processNext(callback, false);
            } else {
                Logger.info("CalendarLocationCheck",
                        "process checkStatus = false, isRun = " + runCondition);
                // A loss of the permission is only cached here; the outcome is left to the
                // remaining links and, at the tail, to the final onSuccess(false).
                processNext(callback, runCondition);
            }
        }
    }
}

/*
 * Is a CheckChain link that follows PermissionUtils.isGpsEnabled and reports once per switch from
 * off to on, provided runCondition is still true when the call reaches it.
 */
package app.check;

import androidx.annotation.NonNull;

import app.callback.DataCallback;
import app.util.PermissionUtils;
import app.util.Logger;

public class GpsServiceCheck extends CheckChain {

    @Override
    protected void initStatus() {
        Logger.info("GpsServiceCheck", "initStatus");
        status = PermissionUtils.isGpsEnabled();
    }

    @Override
    public void checkStatus(@NonNull DataCallback<Boolean> callback, boolean runCondition) {
        boolean currentStatus = PermissionUtils.isGpsEnabled();
        // Example: cached true and still true forwards runCondition as is, while cached true and
        // now false caches false and also forwards it.
        if (status == currentStatus) {
            Logger.info("GpsServiceCheck",
                    "process checkStatus not changed and processNext isRun = " + runCondition);
            processNext(callback, runCondition);
        } else {
            Logger.info("GpsServiceCheck", "process checkStatus is changed");
            status = currentStatus;
            if (status) {
                Logger.info("GpsServiceCheck",
                        "process checkStatus = true, isRun = " + runCondition);
                if (runCondition) {
                    callback.onSuccess(true);
                }
                // Downstream links receive false after the switch to on, so the callback sees at
                // most one true from the chain per call.
                processNext(callback, false);
            } else {
                Logger.info("GpsServiceCheck",
                        "process checkStatus = false, isRun = " + runCondition);
                processNext(callback, runCondition);
            }
        }
    }
}

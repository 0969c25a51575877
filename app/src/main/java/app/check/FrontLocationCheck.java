/*
 * Forms a CheckChain link around PermissionUtils.hasForegroundLocationPermissions, comparing each
 * fresh reading with the cached status. Readings that are unchanged or turn false leave
 * runCondition as it was. A turn to true may fire onSuccess(true) and then silences the rest of
 * the chain.
 */
package app.check;

import androidx.annotation.NonNull;

import app.callback.DataCallback;
import app.util.PermissionUtils;
import app.util.Logger;

public class FrontLocationCheck extends CheckChain {

    @Override
    protected void initStatus() {
        Logger.info("FrontLocationCheck", "initStatus");
        status = PermissionUtils.hasForegroundLocationPermissions();
    }

    @Override
    public void checkStatus(@NonNull DataCallback<Boolean> callback, boolean runCondition) {
        boolean currentStatus = PermissionUtils.hasForegroundLocationPermissions();
        // With no change, this link neither reports nor alters runCondition, so an earlier link's
        // decision reaches the next one untouched.
        if (status == currentStatus) {
            Logger.info("FrontLocationCheck",
                    "process checkStatus not changed and processNext isRun = " + runCondition);
            processNext(callback, runCondition);
        } else {
            Logger.info("FrontLocationCheck", "process checkStatus is changed");
            status = currentStatus;
            if (status) {
                Logger.info("FrontLocationCheck",
                        "process checkStatus = true, isRun = " + runCondition);
                // When runCondition arrives false, an upstream link has already reported, so only
                // the cache is updated.
                if (runCondition) {
                    callback.onSuccess(true);
                }
                processNext(callback, false);
            } else {
                Logger.info("FrontLocationCheck",
                        "process checkStatus = false, isRun = " + runCondition);
                processNext(callback, runCondition);
            }
        }
    }
}

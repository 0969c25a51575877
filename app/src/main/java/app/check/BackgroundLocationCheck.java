/*
 * Is one link of a CheckChain that watches PermissionUtils.hasAllLocationPermissions for a change
 * since the last check. A flip to true is reported once through the callback, and every other
 * outcome is forwarded down the chain.
 */
package app.check;

import androidx.annotation.NonNull;

import app.callback.DataCallback;
import app.util.PermissionUtils;
import app.util.Logger;

public class BackgroundLocationCheck extends CheckChain {

    @Override
    protected void initStatus() {
        Logger.info("BackgroundLocationCheck", "initStatus");
        // Runs from the CheckChain constructor, so the baseline is captured when the link is
        // created.
        status = PermissionUtils.hasAllLocationPermissions();
    }

    @Override
    public void checkStatus(@NonNull DataCallback<Boolean> callback, boolean runCondition) {
        boolean currentStatus = PermissionUtils.hasAllLocationPermissions();
        if (status == currentStatus) {
            Logger.info("BackgroundLocationCheck",
                    "process checkStatus not changed and processNext isRun = " + runCondition);
            processNext(callback, runCondition);
        } else {
            Logger.info("BackgroundLocationCheck", "process checkStatus is changed");
            status = currentStatus;
            // Example: cached false, now true and runCondition true gives onSuccess(true), and the
            // next links get false, so none of them also reports true.
            if (status) {
                Logger.info("BackgroundLocationCheck",
                        "process checkStatus = true, isRun = " + runCondition);
                if (runCondition) {
                    callback.onSuccess(true);
                }
                processNext(callback, false);
            } else {
                Logger.info("BackgroundLocationCheck",
                        "process checkStatus = false, isRun = " + runCondition);
                processNext(callback, runCondition);
            }
        }
    }
}

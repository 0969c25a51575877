/*
 * A chain node that watches the foreground location permission. It compares the live permission
 * state with its stored snapshot. When the permission has just become granted, the node may report
 * true, and it then clears run for the rest of the chain. Any other outcome only updates the
 * snapshot and forwards the pass.
 */
package com.xiaomi.zalneza.function.feature.comm.chain;

import app.util.Logger;
import com.xiaomi.zalneza.util.PermissionUtils;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;

public class FrontLocationCheck extends AbsFeatureCheckChain {
    @Override
    protected void initStatus() {
        Logger.info("FrontLocationCheck", "initStatus");
        // The baseline is taken at construction, so a grant that happens before the first process
        // call is still detected as a change.
        checkStatus = PermissionUtils.checkFrontLocationPermission();
    }

    @Override
    public void process(IGetDataCallback<Boolean> callback, boolean run) {
        boolean currCheckStatus = PermissionUtils.checkFrontLocationPermission();
        if (checkStatus == currCheckStatus) {
            Logger.info("FrontLocationCheck", "process checkStatus not changed and processNext isRun = " + run);
            // When the state is unchanged, the pass continues with run as received.
            processNext(callback, run);
        } else {
            Logger.info("FrontLocationCheck", "process checkStatus is changed");
            checkStatus = currCheckStatus;
            if (checkStatus) {
                Logger.info("FrontLocationCheck", "process checkStatus = true, isRun = " + run);
                if (run) {
                    callback.onSuccess(true);
                }
                // run is cleared even when it was already false, so at most one node reports per
                // pass.
                processNext(callback, false);
            } else {
                Logger.info("FrontLocationCheck", "process checkStatus = false, isRun = " + run);
                // A lost permission is recorded silently and the run flag is kept.
                processNext(callback, run);
            }
        }
    }
}

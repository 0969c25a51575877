/*
 * A chain node that tracks whether background location permission is held. If the state is
 * unchanged, the pass moves on with its run flag untouched. If the permission has newly become
 * granted, the node reports true once when run is set and clears run for the rest of the chain. If
 * the permission was lost, only the snapshot is updated.
 */
package com.xiaomi.zalneza.function.feature.comm.chain;

import app.util.Logger;
import com.xiaomi.zalneza.util.PermissionUtils;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;

public class BackgroundLocationCheck extends AbsFeatureCheckChain {
    @Override
    protected void initStatus() {
        Logger.info("BackgroundLocationCheck", "initStatus");
        // The snapshot is taken at construction, so the first process call compares against the
        // state at construction time.
        checkStatus = PermissionUtils.checkBackgroundLocationPermission();
    }

    @Override
    public void process(IGetDataCallback<Boolean> callback, boolean run) {
        boolean currCheckStatus = PermissionUtils.checkBackgroundLocationPermission();
        if (checkStatus == currCheckStatus) {
            Logger.info("BackgroundLocationCheck", "process checkStatus not changed and processNext isRun = " + run);
            // With no change, the run flag passes through, so a later node can still be the one
            // that reports.
            processNext(callback, run);
        } else {
            Logger.info("BackgroundLocationCheck", "process checkStatus is changed");
            checkStatus = currCheckStatus;
            // Example: the snapshot is false, the permission is now granted, and run is true. The
            // node calls onSuccess(true), and the remaining nodes run with false, so they refresh
            // their snapshots but cannot report true again.
            if (checkStatus) {
                Logger.info("BackgroundLocationCheck", "process checkStatus = true, isRun = " + run);
                if (run) {
                    callback.onSuccess(true);
                }
                processNext(callback, false);
            } else {
                Logger.info("BackgroundLocationCheck", "process checkStatus = false, isRun = " + run);
                // A revocation is not reported. It only updates the snapshot, so granting the
                // permission again later counts as a new change.
                processNext(callback, run);
            }
        }
    }
}

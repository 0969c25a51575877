/*
 * A chain node that watches whether GPS is switched on. If GPS was off at the last look and is now
 * on, the node reports true when run is set, then forwards the pass with run cleared. An unchanged
 * state, or GPS being switched off, only updates the snapshot and keeps the run flag.
 */
package com.xiaomi.zalneza.function.feature.comm.chain;

import app.util.Logger;
import com.xiaomi.zalneza.util.PermissionUtils;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;

public class GpsServiceCheck extends AbsFeatureCheckChain {
    @Override
    protected void initStatus() {
        Logger.info("GpsServiceCheck", "initStatus");
        // The initial snapshot is set at construction, so the first process call compares against
        // the GPS state at that time.
        checkStatus = PermissionUtils.checkGPSServiceIsOpen();
    }

    @Override
    public void process(IGetDataCallback<Boolean> callback, boolean run) {
        boolean currCheckStatus = PermissionUtils.checkGPSServiceIsOpen(); //检查GPS服务是否开启
        if (checkStatus == currCheckStatus) {
            Logger.info("GpsServiceCheck", "process checkStatus not changed and processNext isRun = " + run);
            // With no change, the node is transparent: it passes the callback and run straight on.
            processNext(callback, run);
        } else {
            Logger.info("GpsServiceCheck", "process checkStatus is changed");
            checkStatus = currCheckStatus;
            // Example: the snapshot is false, GPS is now on, and run is true. The node calls
            // onSuccess(true), and the nodes after it run with false.
            if (checkStatus) {
                Logger.info("GpsServiceCheck", "process checkStatus = true, isRun = " + run);
                if(run) {
                    callback.onSuccess(true);
                }
                processNext(callback, false);
            } else {
                Logger.info("GpsServiceCheck", "process checkStatus = false, isRun = " + run);
                // Switching GPS off is not reported. Turning it back on later counts as a new
                // change.
                processNext(callback, run);
            }
        }
    }
}

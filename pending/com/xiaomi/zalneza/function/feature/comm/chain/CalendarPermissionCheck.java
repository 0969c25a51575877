/*
 * A chain node that watches the calendar permission. It compares the current grant against the
 * snapshot it stored. Only a change from denied to granted can trigger onSuccess(true), and only
 * when run is still set. The node then clears run for the remaining nodes.
 */
package com.xiaomi.zalneza.function.feature.comm.chain;

import app.util.Logger;
import com.xiaomi.zalneza.util.PermissionUtils;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;

public class CalendarPermissionCheck extends AbsFeatureCheckChain {
    @Override
    protected void initStatus() {
        Logger.info("CalendarLocationCheck", "initStatus");
        // The first snapshot is taken in the constructor through the superclass.
        checkStatus = PermissionUtils.checkCalendarPermission();
    }

    @Override
    public void process(IGetDataCallback<Boolean> callback, boolean run) {
        boolean currCheckStatus = PermissionUtils.checkCalendarPermission();
        // If the grant state matches the snapshot, nothing is reported and the run flag moves on
        // unchanged.
        if (checkStatus == currCheckStatus) {
            Logger.info("CalendarLocationCheck", "process checkStatus not changed and processNext isRun = " + run);
            processNext(callback, run);
        } else {
            Logger.info("CalendarLocationCheck", "process checkStatus is changed");
            checkStatus = currCheckStatus;
            // Newly granted: the node reports at most once, then passes false along. Later nodes
            // still update their own snapshots.
            if (checkStatus) {
                Logger.info("CalendarLocationCheck", "process checkStatus = true, isRun = " + run);
                if (run) {
                    callback.onSuccess(true);
                }
                processNext(callback, false);
            } else {
                Logger.info("CalendarLocationCheck", "process checkStatus = false, isRun = " + run);
                // A newly denied permission is recorded but not reported, and run stays as it was.
                processNext(callback, run);
            }
        }
    }
}

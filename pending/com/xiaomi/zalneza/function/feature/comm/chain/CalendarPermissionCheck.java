package com.xiaomi.zalneza.function.feature.comm.chain;

import com.xiaomi.zalneza.support.log.SmartLog;
import com.xiaomi.zalneza.util.PermissionUtils;
import com.xiaomi.zalneza.util.callback.IGetDataCallback;

/**
 * Same change detection as the location checks, for calendar permission; initStatus snapshots it
 * at construction.
 */
public class CalendarPermissionCheck extends AbsFeatureCheckChain {
    @Override
    protected void initStatus() {
        SmartLog.i("CalendarLocationCheck", "initStatus");
        checkStatus = PermissionUtils.checkCalendarPermission();
    }

    @Override
    public void process(IGetDataCallback<Boolean> callback, boolean run) {
        boolean currCheckStatus = PermissionUtils.checkCalendarPermission();
        if (checkStatus == currCheckStatus) {
            SmartLog.i("CalendarLocationCheck", "process checkStatus not changed and processNext isRun = " + run);
            processNext(callback, run);
        } else {
            SmartLog.i("CalendarLocationCheck", "process checkStatus is changed");
            checkStatus = currCheckStatus;
            // Off to on reports true once when run is set; the rest of the chain runs with
            // run=false so only their stored status is refreshed.
            if (checkStatus) {
                SmartLog.i("CalendarLocationCheck", "process checkStatus = true, isRun = " + run);
                if (run) {
                    callback.onSuccess(true);
                }
                processNext(callback, false);
            } else {
                SmartLog.i("CalendarLocationCheck", "process checkStatus = false, isRun = " + run);
                processNext(callback, run);
            }
        }
    }
}

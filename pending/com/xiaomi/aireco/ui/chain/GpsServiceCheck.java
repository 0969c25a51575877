/*
 * Chain link for whether the GPS location service is on, following the permission links' rule: on
 * a switch to on, the callback may get true and later links receive needNotify false.
 */
package com.xiaomi.aireco.ui.chain;

import com.xiaomi.aireco.action.ObjectAction;
import com.xiaomi.aireco.util.PermissionUtils;

public class GpsServiceCheck extends PermissionCheckChain {
    @Override
    public void initState() {
        permissionState = PermissionUtils.checkGPSServiceIsOpen();
    }

    @Override
    public void proceed(ObjectAction<Boolean> action, boolean needNotify) {
        boolean state = PermissionUtils.checkGPSServiceIsOpen();
        if (permissionState != state) {
            permissionState = state;
            if (state) {
                if (needNotify) {
                    action.run(true);
                }
                proceedNext(action, false);
            } else {
                proceedNext(action, needNotify);
            }
        } else {
            proceedNext(action, needNotify);
        }
    }
}

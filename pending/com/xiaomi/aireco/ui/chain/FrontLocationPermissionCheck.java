/*
 * Checks foreground location permission as one chain link, remembering the last seen state between
 * proceed calls.
 */
package com.xiaomi.aireco.ui.chain;

import com.xiaomi.aireco.action.ObjectAction;
import com.xiaomi.aireco.util.PermissionUtils;

/**
 * @Description 前台位置权限校验
 */
public class FrontLocationPermissionCheck extends PermissionCheckChain {
    @Override
    public void initState() {
        permissionState = PermissionUtils.checkFrontLocationPermission();
    }

    @Override
    public void proceed(ObjectAction<Boolean> action, boolean needNotify) {
        boolean state = PermissionUtils.checkFrontLocationPermission();
        // Only a switch to granted notifies, when needNotify is set, and then passes false on so
        // later links don't notify again; no change or a revoke forwards needNotify unchanged.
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

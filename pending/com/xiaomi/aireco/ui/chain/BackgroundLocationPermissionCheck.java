/*
 * A link in the permission check chain that keeps the last seen background location permission
 * state, re-reads it on each proceed and reports only a change to granted.
 */
package com.xiaomi.aireco.ui.chain;

import com.xiaomi.aireco.action.ObjectAction;
import com.xiaomi.aireco.util.PermissionUtils;

/**
 * @Description 后台位置权限校验
 */
public class BackgroundLocationPermissionCheck extends PermissionCheckChain {
    @Override
    public void initState() {
        permissionState = PermissionUtils.checkBackgroundLocationPermission();
    }

    @Override
    public void proceed(ObjectAction<Boolean> action, boolean needNotify) {
        boolean state = PermissionUtils.checkBackgroundLocationPermission();
        // Every path except a fresh grant passes true to the next link regardless of needNotify; a
        // fresh grant passes false.
        if (permissionState != state) {
            permissionState = state;
            if (state) {
                if (needNotify) {
                    action.run(true);
                }
                proceedNext(action, false);
            } else {
                proceedNext(action, true);
            }
        } else {
            proceedNext(action, true);
        }
    }
}

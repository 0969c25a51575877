/*
 * A chain link for calendar permission: the state is read at construction and again on each
 * proceed, and a change to granted runs the callback with true if needNotify is set.
 */
package com.xiaomi.aireco.ui.chain;

import com.xiaomi.aireco.action.ObjectAction;
import com.xiaomi.aireco.util.PermissionUtils;

/**
 * @Description 日历权限校验
 */
public class CalendarPermissionCheck extends PermissionCheckChain {
    @Override
    public void initState() {
        permissionState = PermissionUtils.checkCalendarPermission();
    }

    @Override
    public void proceed(ObjectAction<Boolean> action, boolean needNotify) {
        boolean state = PermissionUtils.checkCalendarPermission();
        if (permissionState != state) {
            // The permission is read a second time here rather than reusing state, so the stored
            // value is whatever this later call returns.
            permissionState = PermissionUtils.checkCalendarPermission();
            if (permissionState) {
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

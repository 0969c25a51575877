/*
 * Chain link for account login state, where both the initial read and each proceed get their
 * answer through asynchronous callbacks from MiAccountLoginUtils.
 */
package com.xiaomi.aireco.ui.chain;

import com.xiaomi.aireco.action.ObjectAction;
import com.xiaomi.aireco.utils.MiAccountLoginUtils;

/**
 * @Description 小米账号登录状态判断
 */
public class MiAccountNumberCheck extends PermissionCheckChain {
    @Override
    public void initState() {
        // Runs inside the base constructor, so permissionState stays false until the callback
        // arrives, and a failed check leaves it false.
        MiAccountLoginUtils.INSTANCE.checkMiAccountLoginState(state -> permissionState = state,
                e -> {
                });
    }

    @Override
    public void proceed(ObjectAction<Boolean> action, boolean needNotify) {
        // The next link runs only from inside a callback; on failure the chain still continues
        // with needNotify unchanged.
        MiAccountLoginUtils.INSTANCE.checkMiAccountLoginState(state -> {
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
        }, e -> {
            proceedNext(action, needNotify);
        });
    }
}

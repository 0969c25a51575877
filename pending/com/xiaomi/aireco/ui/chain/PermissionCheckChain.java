/*
 * Links checks into a single list through Builder; each link compares a fresh reading with its
 * stored state and forwards the callback, and the tail runs the callback with false.
 */
package com.xiaomi.aireco.ui.chain;

import com.xiaomi.aireco.action.ObjectAction;

/**
 * @Description 权限检测链
 */
public abstract class PermissionCheckChain {
    protected PermissionCheckChain next;
    protected boolean permissionState = false;

    public PermissionCheckChain() {
        // initState runs here, before any subclass constructor body or field initializer.
        initState();
    }

    public abstract void initState();

    public void setNext(PermissionCheckChain next) {
        this.next = next;
    }

    public abstract void proceed(ObjectAction<Boolean> callBack, boolean needNotify);

    /**
     * A callback can get two calls: a link that turns granted with needNotify true runs it with
     * true, and if no later link changes, the tail then runs it with false.
     */
    public void proceedNext(ObjectAction<Boolean> action, Boolean needNotify) {
        if (next != null) {
            next.proceed(action, needNotify);
        } else {
            action.run(false);
        }
    }


    public static class Builder {
        private PermissionCheckChain head;
        private PermissionCheckChain current;

        /**
         * Appends to the tail and returns the builder; adding an instance already in the chain
         * links it back onto itself.
         */
        public Builder addPermissionCheck(PermissionCheckChain permissionCheckChain) {
            if (head == null) {
                head = permissionCheckChain;
                current = permissionCheckChain;
            } else {
                current.setNext(permissionCheckChain);
                current = permissionCheckChain;
            }
            return this;
        }

        /**
         * Returns the first added check, or null if none was added.
         */
        public PermissionCheckChain build() {
            return head;
        }
    }
}

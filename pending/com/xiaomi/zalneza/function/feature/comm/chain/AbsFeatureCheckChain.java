/*
 * Builds a singly linked chain of checks. Each check takes a boolean snapshot when it is
 * constructed, then passes a result callback and a run flag down the chain. The Builder links the
 * nodes in the order they are added. processNext either hands the pass to the next node or, at the
 * tail, ends it by reporting false.
 */
package com.xiaomi.zalneza.function.feature.comm.chain;

import com.xiaomi.zalneza.util.callback.IGetDataCallback;

public abstract class AbsFeatureCheckChain {
    /**
     * This is the last state the node saw. initStatus sets it first, and process updates it when
     * the state changes.
     */
    protected boolean checkStatus = false;
    protected AbsFeatureCheckChain next;

    public static class Builder {
        private AbsFeatureCheckChain head;
        private AbsFeatureCheckChain tail;

        /**
         * The first call sets both head and tail. Each later call links the new node after the
         * current tail, so nodes are processed in the order they were added.
         */
        public AbsFeatureCheckChain.Builder addCheckChain(AbsFeatureCheckChain nextStatus) {
            if (this.head == null) {
                this.head = this.tail = nextStatus;
                return this;
            }
            this.tail.setNext(nextStatus);
            this.tail = nextStatus;
            return this;
        }

        public AbsFeatureCheckChain build() {
            // Returns null if no node was ever added.
            return this.head;
        }
    }

    public AbsFeatureCheckChain() {
        // This runs inside the superclass constructor, before any subclass field initializers, so
        // an initStatus override can rely only on inherited state.
        initStatus();
    }

    public void setNext(AbsFeatureCheckChain next) {
        this.next = next;
    }

    protected void processNext(IGetDataCallback<Boolean> callback, boolean isRun) {
        if (next != null) {
            next.process(callback, isRun);
        } else {
            // The tail always reports false, even if an earlier node has already reported true.
            // One pass can therefore deliver onSuccess(true) followed by onSuccess(false).
            callback.onSuccess(false);
        }
    }
    protected abstract void initStatus();
    public abstract void process(IGetDataCallback<Boolean> callback, boolean run);

}

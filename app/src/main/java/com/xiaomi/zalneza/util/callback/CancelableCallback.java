/*
 * Base for wrappers holding a target callback: cancel() records the cancellation and nulls the
 * target, so subclasses that null-check it stop delivering afterwards.
 */
package com.xiaomi.zalneza.util.callback;

/**
 * 可取消的回调类
 */
public abstract class CancelableCallback<T extends ICallback> implements ICancelableCallback {

    protected T callback;

    private boolean isCanceled = false;

    @Override
    public void cancel() {
        isCanceled = true;
        callback = null; // 断开回调的引用，取消后不再回调
    }

    @Override
    public boolean isCanceled() {
        return isCanceled;
    }

}

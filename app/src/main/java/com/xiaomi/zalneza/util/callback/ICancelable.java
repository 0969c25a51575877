package com.xiaomi.zalneza.util.callback;

/**
 * Cancelable
 */
public interface ICancelable {

    // Cancel callback requirement function, canceled callback will not be called
    void cancel();

    // Used to determine whether to cancel
    boolean isCanceled();

}

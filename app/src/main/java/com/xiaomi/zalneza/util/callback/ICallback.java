package com.xiaomi.zalneza.util.callback;

/**
 * Carries no methods; it only groups callback types so CancelableCallback can be bounded by it.
 */
public interface ICallback {

    // marker interface
}

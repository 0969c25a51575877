package com.xiaomi.zalneza.util.callback;

/**
 * Cancelable Callback
 *
 * 可取消的回调
 */
public interface ICancelableCallback extends ICancelable,ICallback {


}

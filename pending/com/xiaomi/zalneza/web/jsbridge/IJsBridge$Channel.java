package com.xiaomi.zalneza.web.jsbridge;

import android.content.Context;

/**
 * Contract handed to a bridge method annotated with JsAcceptBridge; the result callback of the
 * engine implementation fires at most once per call.
 */
public interface IJsBridge$Channel {

    /**
     * 获取Js那边传来的数据
     *
     * @return 数据
     */
    JsChannelDataHelper getData();

    /**
     * 获取执行这个方法的软件（app）的上下文
     *
     * @return fragment所在的activity或者webview的context
     */
    Context getContext();

    /**
     * 回调结果
     *
     * @param results 回传的数据
     */
    void callbackResult(Object... results);

    /**
     * 错误通知
     *
     * @param errCode 错误码
     * @param msg     错误信息
     */
    void callbackError(int errCode, String msg);

    /**
     * 错误通知
     *
     * @param throwable 错误异常
     */
    void callbackError(Throwable throwable);

    /**
     * 警告通知
     *
     * @param msg 警告信息
     */
    void callbackWarning(String msg);
}

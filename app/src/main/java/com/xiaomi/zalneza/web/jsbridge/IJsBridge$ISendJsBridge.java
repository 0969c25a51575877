package com.xiaomi.zalneza.web.jsbridge;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;

import com.xiaomi.zalneza.utils.JsUtils;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Outgoing half of the bridge; every default method ends in sendJavascript, so implementors only
 * supply that one.
 */
public interface IJsBridge$ISendJsBridge {

    /**
     * 向Web端发送数据
     *
     * @param javascript 要执行的JavaScript
     */
    default void sendJavascript(String javascript) {
        sendJavascript(javascript, null);
    }

    /**
     * 向Web端发送数据
     *
     * @param javascript    要执行的JavaScript
     * @param valueCallback 执行后回调
     */
    void sendJavascript(String javascript, ValueCallback<String> valueCallback);

    /**
     * 给端侧发送错误提示
     *
     * @param errCallbackFunctionName 错误回调
     * @param errMsg                  错误信息
     */
    default void sendError(String errCallbackFunctionName, String errMsg) {
        // The escaped text is only used inside the console.error literal; the error callback
        // receives the raw message because evaluateFunction builds its own script.
        String errMsgReal = StringEscapeUtils.escapeJava(errMsg);
        if (!TextUtils.isEmpty(errCallbackFunctionName)) {
            evaluateFunction(errCallbackFunctionName, errMsg);
        }
        // Always logged to the page console, even when no error callback name was given.
        sendJavascript("javascript:console.error(\"FROM XIAOAI:\\n\\t" + errMsgReal + "\")");
    }

    /**
     * 给端侧发送错误提示
     *
     * @param errCallbackFunctionNames 错误回调
     * @param errMsgCode               错误码
     * @param errMsg                   错误信息
     */
    default void sendError(String errCallbackFunctionNames, int errMsgCode, String errMsg) {
        String errMsgReal = StringEscapeUtils.escapeJava(errMsg);
        if (!TextUtils.isEmpty(errCallbackFunctionNames)) {
            evaluateFunction(errCallbackFunctionNames, errMsgCode, errMsg);
        }
        sendJavascript("javascript:console.error(\"FROM XIAOAI:\\n\\terrCode: " + errMsgCode + ", msg: " + errMsgReal + "\")");
    }

    /**
     * 给端侧发送错误提示
     *
     * @param errCallbackFunctionNames 错误回调
     * @param throwable                异常信息
     */
    default void sendError(String errCallbackFunctionNames, Throwable throwable) {
        // The full stack trace becomes the message, so it goes through the same escaping as any
        // other text.
        sendError(errCallbackFunctionNames, Log.getStackTraceString(throwable));
    }

    /**
     * 给端侧发送警告
     *
     * @param msg 警告信息
     */
    default void sendWarring(String msg) {
        // Escaping keeps quotes and newlines in the message from ending the JavaScript string
        // literal early.
        sendJavascript("javascript:console.warn(\"FROM XIAOAI:\\n\\t" + StringEscapeUtils.escapeJava(msg) + "\")");
    }


    /**
     * 调用js
     *
     * @param functionName 类方法名称
     * @param params       方法入参
     */
    default void evaluateFunction(String functionName, Object... params) {
        evaluateFunction(functionName, null, params);
    }

    /**
     * 异步调用js
     *
     * @param functionName  类方法名称
     * @param valueCallback js返回值
     * @param params        方法入参
     */
    default void evaluateFunction(String functionName, ValueCallback<String> valueCallback, Object... params) {
        // Function name and arguments are turned into script by JsUtils.getSafeFunctionJs rather
        // than concatenated here.
        sendJavascript(JsUtils.getSafeFunctionJs(functionName, params), valueCallback);
    }
}

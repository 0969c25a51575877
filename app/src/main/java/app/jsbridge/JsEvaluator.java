package app.jsbridge;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;

import com.xiaomi.zalneza.utils.JsUtils;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Helpers for reporting to the page and calling its JS. Only evaluateWithCallback has to be
 * implemented; every default method ends up there.
 */
public interface JsEvaluator {

    /***
     * 抛出错误消息
     */
    default void reportError(String errorJsFunc, int errorCode, String errorMsg) {
        // The escaped text is used only inside the console string literal. The JS error callback
        // gets the raw message, formatted by JsCallFormatter.
        String escapedMsg = StringEscapeUtils.escapeJava(errorMsg);
        if (!TextUtils.isEmpty(errorJsFunc)) {
            callJs(errorJsFunc, errorCode, errorMsg);
        }
        // Logs to the page console even when no error callback name is given.
        evaluate("javascript:console.error(\"FROM XIAOAI:\\n\\terrCode: " + errorCode + ", msg: " + escapedMsg + "\")");
    }

    /**
     * 调用网页的js函数的方法，带回调结果支持
     *
     * @param jsFunc        回调函数名
     * @param resultHandler 回调结果接受，结果可能为空
     * @param args          参数列表
     */
    default void callJsWithCallback(String jsFunc, ValueCallback<String> resultHandler, Object... args) {
        // resultHandler may be null; callJs passes null.
        String script = JsUtils.getSafeFunctionJs(jsFunc, args);
        evaluateWithCallback(script, resultHandler);
    }

    /***
     * 抛出错误消息
     * @param errorJsFunc 异常回调的js函数
     * @param errorMsg  异常消息
     */
    default void reportFailure(String errorJsFunc, String errorMsg) {
        String escapedMsg = StringEscapeUtils.escapeJava(errorMsg);
        if (!TextUtils.isEmpty(errorJsFunc)) {
            callJs(errorJsFunc, errorMsg);
        }
        evaluate("javascript:console.error(\"FROM XIAOAI:\\n\\t" + escapedMsg + "\")");
    }

    /**
     * 直接执行JS脚本，不带回调
     *
     * @param script 即将执行的JS代码
     */
    default void evaluate(String script) {
        evaluateWithCallback(script, null);
    }

    /**
     * 直接执行JS脚本，带回调的接受
     *
     * @param script   即将执行的JS代码
     * @param callback 带有js的最终回调函数结果
     */
    void evaluateWithCallback(String script, ValueCallback<String> callback);

    /**
     * 调用网页的js函数的方法，无回调结果支持
     *
     * @param jsFunc 回调函数名
     * @param args   参数列表
     */
    default void callJs(String jsFunc, Object... args) {
        callJsWithCallback(jsFunc, null, args);
    }

    /**
     * 在网页控制台输出警告信息
     *
     * @param warnMsg 警告信息
     */
    default void warnJs(String warnMsg) {
        String script = "javascript:console.warn(\"FROM XIAOAI:\\n\\t" + StringEscapeUtils.escapeJava(warnMsg) + "\")";
        evaluate(script);
    }

    /***
     * 抛出异常
     * @param errorJsFunc 异常回调的js函数
     * @param e     异常的实例
     */
    default void reportException(String errorJsFunc, Throwable e) {
        reportFailure(errorJsFunc, Log.getStackTraceString(e));
    }

}

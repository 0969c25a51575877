/*
 * Connects Java modules to JavaScript in a CommonWebView. The constructor registers a shared data
 * interface. addAcceptJsModule then scans a module's public methods annotated with JsAcceptBridge
 * and maps each bridge name to its Method. It registers an EngineAcceptJsModule wrapper under the
 * module's interface name and records the bridge names in the data interface. JavaScript calls the
 * wrapper's engine with a bridge name, a parameter string and callback names. engine looks up the
 * Method, invokes it with a per-call JsEngineBridgeChannel when it takes one, and sends the result
 * or error back through the view's send methods. CompatibleChannel gives callers outside this path
 * a channel whose replies land in overridable hooks.
 */
package com.xiaomi.zalneza.web.jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import app.util.Logger;
import com.xiaomi.zalneza.utils.DebugUtil;
import com.xiaomi.zalneza.web.CommonWebView;
import com.xiaomi.zalneza.web.jsbridge.annotation.JsAcceptBridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class JsBridgeProxy {

    private static final String TAG = "JsBridgeProxy";

    private final CommonWebView mWebView;
    private final JsModuleDataBridge mJsModuleBridge = new JsModuleDataBridge();
    /**
     * Modules passed to addAcceptJsModule; as a HashSet it keeps one entry when the same instance
     * is added twice.
     */
    private final Set<IJsBridge$IAcceptJsModule> mAcceptJsModule = new HashSet<>();

    public JsBridgeProxy(CommonWebView commonWebView) {
        mWebView = commonWebView;
        // 注册信息交换的Js接口
        commonWebView.addJavascriptInterface(mJsModuleBridge, mJsModuleBridge.getJsModuleInterfaceName());
    }

    /**
     * 数据接收通道
     */
    public static class CompatibleChannel implements IJsBridge$Channel {
        /**
         * Raw parameter text handed to each new JsChannelDataHelper; the no-argument constructor
         * leaves it null, which the helper classifies as EMPTY.
         */
        private final String mDataParams;

        public CompatibleChannel() {
            mDataParams = null;
        }

        public CompatibleChannel(String dataParams) {
            mDataParams = dataParams;
        }

        @Override
        public final JsChannelDataHelper getData() {
            return new JsChannelDataHelper(mDataParams);
        }

        @Override
        public final void callbackResult(Object... results) {
            callback(results);
        }

        /**
         * The error code is dropped; only the message reaches callbackError(String).
         */
        @Override
        public final void callbackError(int errCode, String msg) {
            callbackError(msg);
        }

        @Override
        public final void callbackError(Throwable throwable) {
            callbackError(Log.getStackTraceString(throwable));
        }

        /**
         * Warnings are reported as errors: every call sends a fixed message through
         * callbackError(String), and msg is not used.
         */
        @Override
        public final void callbackWarning(String msg) {
            callbackError("3.0接口未兼容此方法执行");
        }

        /**
         * Empty hooks for subclasses; each final interface method above ends in one of these two.
         */
        public void callback(Object... results) {
        }

        public void callbackError(String errMsg) {
        }

        /**
         * Null unless a subclass overrides it, so handlers given this channel must cope with a
         * null context.
         */
        @Override
        public Context getContext() {
            return null;
        }
    }

    /**
     * Per-call channel built by engine; it holds the call's parameter text and the JavaScript
     * callback names, and replies through the web view's send methods.
     */
    private static class JsEngineBridgeChannel implements IJsBridge$Channel {

        private final String mDataParams;
        private final CommonWebView mWebView;
        private final String mResultCallbackName;
        private final String mErrorCallbackName;
        private final String mCycleCallbackName;
        /**
         * Set by the first callbackResult that gets past the checks, so one call delivers at most
         * one result; later attempts are logged and dropped.
         */
        private boolean mIsCallbackResult = false;

        JsEngineBridgeChannel(CommonWebView commonWebView, String dataParams,
                              String resultCallbackName, String cycleCallbackName, String errorCallbackName) {
            mWebView = commonWebView;
            mDataParams = dataParams;
            mResultCallbackName = resultCallbackName;
            mCycleCallbackName = cycleCallbackName;
            mErrorCallbackName = errorCallbackName;
        }

        @Override
        public JsChannelDataHelper getData() {
            return new JsChannelDataHelper(mDataParams);
        }

        @Override
        public Context getContext() {
            // Prefers the hosting activity and falls back to the view's own context.
            if (mWebView.getActivity() != null) {
                return mWebView.getActivity();
            } else {
                return mWebView.getContext();
            }
        }

        public IJsBridge$ISendJsBridge getSendJsBridge() {
            return mWebView;
        }

        @Override
        public void callbackResult(Object... results) {
            callbackResult(null, results);
        }

        public void callbackResult(ValueCallback<String> valueCallback, Object... results) {
            // Sends nothing when no result callback name was given, because engine then returns
            // the value directly. Example: a non-void handler that calls callbackResult itself
            // makes engine's follow-up call hit the consumed check.
            if (TextUtils.isEmpty(mResultCallbackName) || getSendJsBridge() == null) {
                Logger.info(TAG, "callbackResult() return");
                return;
            }
            if (mIsCallbackResult) {
                Logger.error(TAG, "callback 已经被消费！");
                return;
            }
            mIsCallbackResult = true;
            Logger.debug(TAG, "callbackResult() final send: " + Arrays.toString(results));
            getSendJsBridge().evaluateFunction(mResultCallbackName, valueCallback, results);
        }

        @Override
        public void callbackError(int errCode, String msg) {
            if (getSendJsBridge() == null) {
                Logger.debug(TAG, "callbackError(errCode) return");
                return;
            }
            // Passes code and message to this call's error callback if one was named; sendError
            // also writes them to the page console.
            getSendJsBridge().sendError(mErrorCallbackName, errCode, msg);
        }

        @Override
        public void callbackError(Throwable throwable) {
            if (getSendJsBridge() == null) {
                Logger.info(TAG, "callbackError() return");
                return;
            }
            // The throwable reaches the page as its stack trace string.
            getSendJsBridge().sendError(mErrorCallbackName, throwable);
        }

        @Override
        public void callbackWarning(String msg) {
            if (getSendJsBridge() == null) {
                Logger.info(TAG, "callbackWarning() return");
                return;
            }
            getSendJsBridge().sendWarring(msg);
        }
    }

    public <T extends IJsBridge$IAcceptJsModule> void addAcceptJsModule(T acceptBridge) {
        Method[] methods = acceptBridge.getClass().getMethods();
        EngineAcceptJsModule engineAcceptJsModule;
        boolean isJsAcceptModule;
        // A module that is itself an EngineAcceptJsModule is bound as its own wrapper; any other
        // module is wrapped in a new EngineAcceptJsModule.
        if (acceptBridge instanceof EngineAcceptJsModule) {
            isJsAcceptModule = true;
            engineAcceptJsModule = (EngineAcceptJsModule) acceptBridge;
        } else {
            isJsAcceptModule = false;
            engineAcceptJsModule = new EngineAcceptJsModule();
        }

        HashMap<String, Method> jsAcceptFunctions = new HashMap<>();
        for (Method method : methods) {
            // 注解检查
            if (! method.isAnnotationPresent(JsAcceptBridge.class)) {
                continue;
            }
            // 参数检查
            if (method.getParameterTypes().length != 0 &&
                    (method.getParameterTypes().length != 1 || method.getParameterTypes()[0] != IJsBridge$Channel.class)) {
                if (method.isAnnotationPresent(JavascriptInterface.class) && isJsAcceptModule) {
                    // engine()方法可以不校验
                } else {
                    Logger.error(TAG, "这个接口参数有问题，请检查修改：" + method.toString());
                }
                continue;
            }
            JsAcceptBridge annotation = method.getAnnotation(JsAcceptBridge.class);
            String bridgeMethodName;
            // Example: method foo with actionKey "bar" is called from JavaScript as "bar"; with an
            // empty actionKey it is called as "foo". A later method with the same name replaces
            // the earlier map entry.
            if (annotation == null || TextUtils.isEmpty(annotation.actionKey())) {
                bridgeMethodName = method.getName();
            } else {
                bridgeMethodName = annotation.actionKey();
            }
            jsAcceptFunctions.put(bridgeMethodName, method);
        }
        // The wrapper keeps this same map, so JavaScript reaches the module's methods through
        // engine and not as direct interface methods.
        engineAcceptJsModule.bindData(mWebView, acceptBridge, jsAcceptFunctions);
        mWebView.addJavascriptInterface(engineAcceptJsModule, engineAcceptJsModule.getJsModuleInterfaceName());

        // The key set is a view of the map, so the published bridge list follows later changes to
        // it, such as the clear in onRemoveAcceptJsModule.
        mJsModuleBridge.addJsModuleData(acceptBridge.getJsModuleInterfaceName(), jsAcceptFunctions.keySet());
        mAcceptJsModule.add(acceptBridge);
    }

    public <T extends IJsBridge$IAcceptJsModule> void removeAcceptJsModule(T acceptBridge) {
        // Unregisters by interface name only; the data interface entry and the module set are not
        // touched here.
        mWebView.removeJavascriptInterface(acceptBridge.getJsModuleInterfaceName());
    }

    /**
     * Registered once in the constructor; each added module appends one entry so JavaScript can
     * discover module names and their bridge names.
     */
    private static class JsModuleDataBridge implements IJsBridge$IAcceptJsModule {
        private final List<HashMap<String, Object>> mJsModuleJsonArray = new ArrayList<>();

        void addJsModuleData(String jsModuleName, Collection<String> jsBridgeInterfaces) {
            HashMap<String, Object> jsModuleData = new HashMap<>();
            jsModuleData.put("moduleName", jsModuleName);
            jsModuleData.put("moduleBridges", jsBridgeInterfaces);

            mJsModuleJsonArray.add(jsModuleData);
        }

        @JavascriptInterface
        public String getJsBridgeModuleData() {
            Logger.info(TAG, new JSONArray(mJsModuleJsonArray).toString());
            return new JSONArray(mJsModuleJsonArray).toString();
        }

        @JavascriptInterface
        public boolean isDebug() {
            return DebugUtil.isDebug();
        }

        @Override
        public String getJsModuleInterfaceName() {
            return "xiaoai_jsbridge_data";
        }
    }

    /**
     * bindData must run before engine or getJsModuleInterfaceName, since both read the fields it
     * sets.
     */
    public static class EngineAcceptJsModule implements IJsBridge$IAcceptJsModule {
        private IJsBridge$IAcceptJsModule mAcceptJsModule;
        private HashMap<String, Method> mJsAcceptFunctions;
        private CommonWebView mCommonWeb;
        private boolean isAddJsModule = false;
        private boolean isRemoveJsModule = false;
        private IJsBridge$ISendJsBridge mSendBridge;

        public void bindData(CommonWebView commonWeb, IJsBridge$IAcceptJsModule acceptJsModule, HashMap<String, Method> jsAcceptFunctions) {
            mCommonWeb = commonWeb;
            mSendBridge = commonWeb;
            mAcceptJsModule = acceptJsModule;
            mJsAcceptFunctions = jsAcceptFunctions;
        }

        @Override
        public String getJsModuleInterfaceName() {
            return mAcceptJsModule.getJsModuleInterfaceName();
        }

        /**
         * Entry point JavaScript calls for every bridge of this module; it returns a string only
         * in the synchronous case, otherwise null.
         */
        @JavascriptInterface
        public String engine(String bridgeName, String params, String[] callbackFunctionNames) {
            Logger.debug(TAG, "engine() called with: bridgeName => " + bridgeName + " , dataParams => " + params + " , callbackFunctionNames => " + Arrays.toString(callbackFunctionNames));

            // Callback names are positional: index 0 is error, 1 is result, 2 is cycle, and
            // missing entries become empty strings. Example: ["onErr"] names only an error
            // callback, so the handler's value comes back as engine's return value.
            String errCallbackName = callbackFunctionNames.length < 1 ? "" : callbackFunctionNames[0];
            String resultCallbackName = callbackFunctionNames.length < 2 ? "" : callbackFunctionNames[1];
            String cycleCallbackName = callbackFunctionNames.length < 3 ? "" : callbackFunctionNames[2];
            Method method = mJsAcceptFunctions.get(bridgeName);
            // An unknown bridge name is reported to the error callback and the call ends.
            if (method == null) {
                mSendBridge.sendError(errCallbackName, "这个接口不存在：" + bridgeName);
                return null;
            }
            try {

                IJsBridge$Channel jsEngineBridgeChannel = new JsEngineBridgeChannel(mCommonWeb, params, resultCallbackName, cycleCallbackName, errCallbackName);
                Object resultObject;
                // Zero-parameter methods are called without the channel; addAcceptJsModule admits
                // only those and single-channel methods.
                if (method.getParameterTypes().length == 0) {
                    resultObject = method.invoke(mAcceptJsModule);
                } else {
                    resultObject = method.invoke(mAcceptJsModule, jsEngineBridgeChannel);
                }

                String resultStr = resultObject == null ? null : String.valueOf(resultObject);

                // With no result callback, the value goes back synchronously as a string, or as
                // null when the handler returned null.
                if (TextUtils.isEmpty(resultCallbackName)) {
                    return resultStr;
                }
                // Void handlers reply through the channel themselves, so nothing more is sent.
                if (method.getReturnType() == void.class) {
                    return null;
                }
                // Otherwise the value is delivered to the result callback, unless the handler
                // already used the channel's single result.
                jsEngineBridgeChannel.callbackResult(resultStr);
            } catch (Exception e) {
                // Reflection failures, and handler exceptions wrapped by invoke, go to the error
                // callback as a stack trace.
                mSendBridge.sendError(errCallbackName, e);
                Logger.error(TAG, e.getMessage());
            }
            return null;
        }

        /**
         * Shows a console warning naming a superseded method; it does nothing before binding or
         * after removal.
         */
        protected void setDeprecatedTag(String method) {
            if (mSendBridge == null) {
                return;
            }
            mSendBridge.sendWarring("3.0接口（" + method + "）已过时，请使用5.0新接口替换");
        }

        @Override
        public void onAddAcceptJsModule() {
            // The flag means the wrapped module is notified at most once.
            if (isAddJsModule) {
                return;
            }
            isAddJsModule = true;
            if (mAcceptJsModule != null) {
                mAcceptJsModule.onAddAcceptJsModule();
            }
        }

        @Override
        public void onRemoveAcceptJsModule() {
            // Runs at most once. After notifying the module it empties the bridge map, which also
            // empties this module's published name list, and drops its references to the view and
            // module.
            if (isRemoveJsModule) {
                return;
            }
            isRemoveJsModule = true;
            if (mAcceptJsModule != null) {
                mAcceptJsModule.onRemoveAcceptJsModule();
            }
            mJsAcceptFunctions.clear();
            mCommonWeb = null;
            mAcceptJsModule = null;
            mSendBridge = null;
        }
    }

}

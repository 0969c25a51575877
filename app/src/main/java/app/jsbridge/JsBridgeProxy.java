/*
 * Exposes Java BridgeModule objects to the page in a CommonWebView. The constructor injects a
 * ModuleDataStore so the page can list the registered modules and their action keys.
 * registerModule collects each module's ActionBinding methods into a key-to-Method map, then
 * injects a ProxyModule under the module's name. The page calls engine on that interface with an
 * action key, a payload and callback function names; engine invokes the mapped method reflectively
 * and passes it a fresh CallbackWrapper. That wrapper turns results, warnings and errors into
 * script evaluated in the same WebView.
 */
package app.jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.zalneza.web.CommonWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.Logger;
import app.zalneza.util.DebugSignatureUtils;
import app.annotation.ActionBinding;

import org.json.JSONArray;

/**
 * 负责声明jsbridge的客户端
 */
public class JsBridgeProxy {
    /**
     * Injected in the constructor before any module exists; its list grows with each
     * registerModule call and is read by the page later.
     */
    private final ModuleDataStore moduleData = new ModuleDataStore();
    /**
     * 所有注册的模块都会在这里保持引用
     */
    private final Set<BridgeModule> registeredModules = new HashSet<>();
    /**
     * One WebView is shared by every proxy and callback created here; each of them evaluates its
     * script in it.
     */
    private final CommonWebView webView;

    public JsBridgeProxy(@NonNull CommonWebView webView) {
        this.webView = webView;
        // Objects injected this way only become visible to page scripts after the next page load.
        webView.addJavascriptInterface(moduleData, moduleData.getName());
    }

    /**
     * 注册jsbridge模块
     *
     * @param module 添加的jsbridge对象模块
     * @param <T>    该模块接口形式
     */
    public <T extends BridgeModule> void registerModule(@NonNull T module) {
        // Action key to method. A duplicate key overwrites the earlier entry, and since getMethods
        // returns methods in no fixed order, which duplicate wins is not defined.
        final HashMap<String, Method> methodMap = new HashMap<>();
        // 如果实例本身是ProxyModule则直接使用，否则包装一层默认的ProxyModule

        final Method[] methods = module.getClass().getMethods();
        // A module that already extends ProxyModule is initialised and injected itself, so its own
        // JavascriptInterface methods stay callable; any other module gets a plain ProxyModule
        // wrapper.
        JsBridgeProxy.ProxyModule wrapperModule = module instanceof JsBridgeProxy.ProxyModule ? (JsBridgeProxy.ProxyModule) module : new JsBridgeProxy.ProxyModule();

        for (final Method method : methods) {
            if (method.isAnnotationPresent(ActionBinding.class)) {
                // Only a no-argument method or one taking a single BridgeCallback is accepted,
                // because engine chooses how to invoke a method by its parameter count alone.
                if (method.getParameterTypes().length == 0 || (method.getParameterTypes().length == 1 && method.getParameterTypes()[0] == BridgeCallback.class)) {
                    final ActionBinding binding = method.getAnnotation(ActionBinding.class);
                    // With an empty actionKey, a method named getLocation gets the key
                    // "getLocation"; with actionKey "loc" it gets the key "loc".
                    final String actionKey = (binding == null || TextUtils.isEmpty(binding.actionKey())) ? method.getName() : binding.actionKey();
                    methodMap.put(actionKey, method);
                } else {
                    // 如果是Wrapper的对象且注解是JavaScriptInterface就不应该抛出这个消息的情况
                    if (!(method.isAnnotationPresent(JavascriptInterface.class) && module instanceof JsBridgeProxy.ProxyModule)) {
                        Logger.error("JsBridgeProxy", "这个接口参数有问题，请检查修改：" + method.toString());
                    }
                }
            }
        }

        JsBridgeProxy.ProxyModule wrapper = wrapperModule;
        // Must run before injection, because getName reads the wrapped module and engine reads the
        // map passed here.
        wrapper.init(webView, module, methodMap);

        // The interface name is module.getName(), which is the same name unregisterModule removes.
        webView.addJavascriptInterface(wrapper, wrapper.getName());


        // keySet is a live view of methodMap, so once the proxy's destroy clears the map, this
        // module's listed bridges become empty.
        moduleData.addModule(module.getName(), methodMap.keySet());
        registeredModules.add(module);
    }

    /**
     * 取消模块的注册
     *
     * @param module 移除的jsbridge模块对象
     * @param <T>    该模块接口形式的模块对象
     */
    public <T extends BridgeModule> void unregisterModule(@NonNull T module) {
        // Only the WebView interface is removed; the page can no longer reach the module under
        // that name.
        webView.removeJavascriptInterface(module.getName());
    }

    /**
     * 一次调用对应的回调包装
     */
    private static class CallbackWrapper implements BridgeCallback {
        /**
         * Raw payload string, wrapped in a new ChannelData each time getData is called.
         */
        private final String params;
        private final CommonWebView webView;
        /**
         * Callback names are "" rather than null when the page omits them, because engine
         * substitutes empty strings.
         */
        private final String successCallbackName;
        private final String extraCallbackName;
        private final String errorCallbackName;

        /**
         * 记录是否已经消耗掉，一般情况下模块不要接连调用两次执行结果等状态的回调形式
         */
        private boolean consumed = false;

        CallbackWrapper(@NonNull CommonWebView webView, String params, @Nullable String successCallback, @Nullable String extraCallback, @Nullable String errorCallback) {
            this.webView = webView;
            this.params = params;
            this.successCallbackName = successCallback;
            this.extraCallbackName = extraCallback;
            this.errorCallbackName = errorCallback;
        }

        /**
         * Only writes a console warning in the page; no page callback function is called.
         */
        @Override
        public void warn(String msg) {
            if (getCallback() == null) {
                Logger.info("JsBridgeProxy", "callbackWarning() return");
                return;
            }
            getCallback().warnJs(msg);
        }

        /**
         * reportError calls the error function with the code and message when a name is set, and
         * always logs a console error.
         */
        @Override
        public void errorWithCode(int code, String msg) {
            if (getCallback() == null) {
                Logger.debug("JsBridgeProxy", "callbackError(errCode) return");
                return;
            }
            getCallback().reportError(errorCallbackName, code, msg);
        }

        /**
         * Sends the stack trace text to the error function and to the console.
         */
        @Override
        public void logThrowable(Throwable exception) {
            if (getCallback() == null) {
                Logger.info("JsBridgeProxy", "callbackError() return");
                return;
            }
            getCallback().reportException(errorCallbackName, exception);
        }

        @SuppressWarnings({"ConstantConditions"})
        public void sendResult(ValueCallback<String> callback, Object... results) {
            // Returns before marking consumed, so with no success function a later result is still
            // dropped the same way.
            if (TextUtils.isEmpty(successCallbackName) || getCallback() == null) {
                Logger.info("JsBridgeProxy", "callbackResult() return");
                return;
            }

            // A second result for the same call is logged and discarded, for example when a module
            // calls info twice.
            if (consumed) {
                Logger.error("JsBridgeProxy", "callback 已经被消费！");
                return;
            }
            consumed = true;

            Logger.debug("JsBridgeProxy", "callbackResult() final send: " + Arrays.toString(results));

            // The function call is built by JsUtils from the name and arguments; callback, which
            // may be null, receives the script's result.
            getCallback().callJsWithCallback(successCallbackName, callback, results);
        }

        @Override
        public void info(Object... results) {
            sendResult(null, results);
        }

        @Nullable
        public JsEvaluator getCallback() {
            return webView;
        }

        @Override
        @NonNull
        public Context getContext() {
            // Prefers the hosting Activity and falls back to the WebView's own context.
            return this.webView.getActivity() != null ? this.webView.getActivity() : this.webView.getContext();
        }

        @NonNull
        @Override
        public ChannelData getData() {
            return new ChannelData(params);
        }
    }

    /**
     * 代理实现类，注意，请注意生命周期的控制
     */
    public static class ProxyModule implements BridgeModule {
        /**
         * Set by init and nulled by destroy; engine and getName depend on init having run first.
         */
        private CommonWebView webView;
        private BridgeModule module;
        private HashMap<String, Method> methodMap;
        private JsEvaluator callbackEvaluator;

        private boolean suspended = false;
        private boolean destroyed = false;

        @Override
        public void destroy() {
            // Idempotent: the wrapped module's destroy runs at most once.
            if (destroyed) {
                return;
            }
            destroyed = true;

            if (module != null) {
                module.destroy();
            }
            // Clearing this map also empties the action list published through ModuleDataStore,
            // because that list is a live view of the same map.
            methodMap.clear();
            webView = null;
            module = null;
            callbackEvaluator = null;
        }

        @Override
        public void suspend() {
            // Nothing in this class resets the flag, so only the first suspend reaches the wrapped
            // module.
            if (suspended) {
                return;
            }
            suspended = true;

            if (module != null) {
                module.suspend();
            }
        }

        /**
         * @param webView   承载模块的WebView
         * @param module    被包装的jsbridge对象模块
         * @param methodMap 模块中可调用方法的映射
         */
        public void init(@NonNull CommonWebView webView, @NonNull BridgeModule module, HashMap<String, Method> methodMap) {
            this.webView = webView;
            // The WebView doubles as the evaluator used for deprecation warnings and failures
            // reported by engine.
            this.callbackEvaluator = webView;
            this.module = module;
            this.methodMap = methodMap;
        }


        /**
         * 提示过时的异常与信息的处理统一服务
         *
         * @param message 更新或者提示的异常信息
         */
        protected void reportDeprecated(String message) {
            // Returns silently before init and after destroy.
            if (callbackEvaluator == null) {
                return;
            }
            callbackEvaluator.warnJs("3.0接口（" + message + "）已过时，请使用5.0新接口替换");
        }

        /**
         * JsBridge的总入口
         *
         * @param methodName            方法名
         * @param dataParams            js传过来的数据
         * @param callbackFunctionNames js的回调函数 0是错误回调，1是成功回调
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public String engine(@NonNull String methodName, @NonNull String dataParams, @NonNull String[] callbackFunctionNames) {
            Logger.debug("JsBridgeProxy", "engine() called with: bridgeName => " + methodName + " , dataParams => " + dataParams + " , callbackFunctionNames => " + Arrays.toString(callbackFunctionNames));
            // Index 0 is the error function, 1 the success function and 2 the extra function;
            // missing entries become "". For example ["onErr"] gives error "onErr", success "" and
            // extra "".
            String errorJsFunc = callbackFunctionNames.length < 1 ? "" : callbackFunctionNames[0];
            String successJsFunc = callbackFunctionNames.length < 2 ? "" : callbackFunctionNames[1];
            String extraJsFunc = callbackFunctionNames.length < 3 ? "" : callbackFunctionNames[2];
            Method method = methodMap.get(methodName);

            // An unknown key is reported to the error function and the console, and JS receives
            // null.
            if (method == null) {
                callbackEvaluator.reportFailure(errorJsFunc, "这个接口不存在：" + methodName);
                return null;
            }

            BridgeCallback callback = null;
            try {
                // A new wrapper per call keeps the consumed flag scoped to this one invocation.
                callback = new CallbackWrapper(this.webView, dataParams, successJsFunc, extraJsFunc, errorJsFunc);

                Object result = null;
                // Matches the two signatures registerModule accepts.
                if (method.getParameterTypes().length == 0) {
                    result = method.invoke(module);
                } else {
                    result = method.invoke(module, callback);
                }
                String strIfNonNull = result == null ? null : String.valueOf(result);
                // Without a success function the result goes back synchronously: a method
                // returning 5 makes engine return "5", and a void method returns null.
                if (TextUtils.isEmpty(successJsFunc)) {
                    return method.getReturnType() == void.class ? null : strIfNonNull;
                }
                // With a success function, a non-void result is delivered through info; a void
                // method is left to report through the callback itself.
                if (method.getReturnType() != void.class) {
                    // 有成功回调且有返回值时，将结果回调给前端
                    callback.info(strIfNonNull);
                }
            } catch (Exception e) {
                // Exceptions thrown by the module arrive wrapped in InvocationTargetException, and
                // their stack trace is sent to the error function and the console.
                callbackEvaluator.reportException(errorJsFunc, e);
                Logger.error("JsBridgeProxy", e.getMessage());
            }
            return null;

        }

        @Override
        @NonNull
        public String getName() {
            // The page reaches the wrapper under the wrapped module's own name.
            return module.getName();
        }
    }

    /**
     * 保存已注册模块的数据，供前端查询
     */
    private static class ModuleDataStore implements BridgeModule {
        /**
         * Each entry holds a moduleName string and the module's live set of action keys under
         * moduleBridges.
         */
        private final List<HashMap<String, Object>> modules = new ArrayList<>();

        void addModule(String moduleName, Collection<String> moduleBridges) {
            HashMap<String, Object> module = new HashMap<String, Object>();
            module.put("moduleName", moduleName);
            module.put("moduleBridges", moduleBridges);
            modules.add(module);
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public String getJsBridgeModuleData() {
            Logger.info("JsBridgeProxy", new JSONArray(modules).toString());
            // JSONArray wraps each map as an object and each key set as an array, giving entries
            // such as {"moduleName":"m","moduleBridges":["a","b"]}.
            return new JSONArray(modules).toString();
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public boolean isDebug() {
            // Lets the page ask whether the app is an internal build.
            return DebugSignatureUtils.isInternalBuild();
        }

        @Override
        @NonNull
        public String getName() {
            // Fixed name under which the constructor injects this store.
            return "xiaoai_jsbridge_data";
        }
    }


    /**
     * Lets Java code call a module method directly: results are routed to onResult and all other
     * outcomes to onMessage, which subclasses override; the four BridgeCallback methods are final.
     * getContext returns null, so modules called this way must handle a missing context.
     */
    public static class DefaultBridgeCallback implements BridgeCallback {
        private final String moduleName;

        public DefaultBridgeCallback() {
            this.moduleName = null;
        }

        public DefaultBridgeCallback(String moduleName) {
            this.moduleName = moduleName;
        }

        @Override
        public final void warn(String msg) {
            // The message passed in is not forwarded; onMessage receives this fixed text instead.
            onMessage("3.0接口未兼容此方法执行");
        }

        @Override
        public final void info(Object... objects) {
            onResult(objects);
        }

        @Override
        public final void errorWithCode(int code, String msg) {
            onMessage(msg);
        }

        @Override
        public final void logThrowable(Throwable exception) {
            // Passes the full stack trace text as the message.
            onMessage(Log.getStackTraceString(exception));
        }

        public void onResult(Object... objects) {

        }

        public void onMessage(String msg) {

        }

        @Nullable
        @Override
        public Context getContext() {
            return null;
        }

        @NonNull
        @Override
        public final ChannelData getData(){
            // The module name serves as the payload, so the no-argument constructor yields EMPTY
            // data.
            return new ChannelData(moduleName);
        }
    }

}

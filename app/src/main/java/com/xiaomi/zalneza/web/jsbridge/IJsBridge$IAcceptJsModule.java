package com.xiaomi.zalneza.web.jsbridge;

/**
 * 使用这个接口的类需要按照以下两个条件改造类
 * 1. 实现 {@link #getJsModuleInterfaceName()}，该名称用于
 * {@link android.webkit.WebView#addJavascriptInterface(Object, String)}
 *
 * 2. 在类中的某个接口中添加{@link com.xiaomi.zalneza.web.jsbridge.annotation.JsAcceptBridge}注解，
 * 并且@JsAcceptBridge.actionKey = realBridgeName
 * 用于在Js交互过程中获取真正的方法名（Js回调传递的有可能是真正方法名的别名）
 */
public interface IJsBridge$IAcceptJsModule {
    /**
     * 获取Js模块向webView中注入的接口名称
     *
     * @return 名称
     */
    String getJsModuleInterfaceName();

    /**
     * 模块被添加后的通知回调
     */
    default void onAddAcceptJsModule() {}

    /**
     * 模块被移除后的通知回调
     */
    default void onRemoveAcceptJsModule() {}
}

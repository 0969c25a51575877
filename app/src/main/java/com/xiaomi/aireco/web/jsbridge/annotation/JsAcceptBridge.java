package com.xiaomi.aireco.web.jsbridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注意：该方法名即是 js 调用的桥接方法的方法名，js调用客户端时，该方法名不可随意更改
 *
 * 如果要自定义 js 调用的桥接方法的方法名，需要使用 {@link #actionKey()} 方法
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsAcceptBridge {
    /**
     * Runtime retention lets the bridge read this value by reflection; left empty, the method's
     * own name stays the JS key.
     */
    String actionKey() default "";
}

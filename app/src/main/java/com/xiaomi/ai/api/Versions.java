package com.xiaomi.ai.api;

/**
 * 本类中声明的版本号是描述Spec代码的版本号
 */
public class Versions {

    /**
     * SPEC的版本号
     */
    public static final String SPEC_VERSION = "0.0.969";

}

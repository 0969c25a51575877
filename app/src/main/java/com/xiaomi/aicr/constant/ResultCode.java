/*
 * Lists result codes, each pairing a signed integer with an English message. Zero means success,
 * and failures are grouped by thousands: framework -1xxx, service -2xxx, settings switch -3xxx,
 * and client -4xxx.
 */
package com.xiaomi.aicr.constant;

public enum ResultCode {

    // 成功
    RESULT_OK(0, "success"),

    // 框架侧异常 - 连接服务失败
    RESULT_SERVICE_CONNECT_FAILED(-1001, "connect service failed, please retry"),

    // 框架侧异常 - 未知异常
    RESULT_UNKNOWN_ERROR(-1002, "unknown error, please retry"),

    // 服务侧异常 - 服务不支持该domain
    RESULT_NOT_SUPPORT_DOMAIN(-2001, "server donnot support the domain type"),

    // 服务侧异常 - 服务不支持该cognition capability
    RESULT_NOT_SUPPORT_CAPABILITY(-2002, "service donnot support the capability type"),

    // 服务侧异常 - 服务无该认知api权限
    RESULT_SERVER_NO_PERMISSION(-2003, "service don't have permmison to use the capability"),

    // 客户侧异常 - 无该认知api权限
    RESULT_CLIENT_NO_PERMISSION(-4001, "client don't have permission to use the capability"),

    // 认知switch未打开
    RESULT_SWITCH_NOT_OPEN(-3001, "cognition switch in settings is closed")
    ;

    private int code;

    private String msg;

    /**
     * Each constant fixes its code and message here. The enum itself has no other code path that
     * writes them.
     */
    ResultCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

}

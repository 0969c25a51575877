/*
 * Holds the debug message passed at construction; the display message starts as an empty string.
 */
package com.xiaomi.aireco.util.callback.entity;

/**
 * 调用接口异常的返回
 *
 */
public class ErrorResult {
    private String displayMsg = "";
    private String debugMsg;

    public ErrorResult(String debugMsg) {
        this.debugMsg = debugMsg;
    }

    public String getDebugMsg() {
        return this.debugMsg;
    }
}

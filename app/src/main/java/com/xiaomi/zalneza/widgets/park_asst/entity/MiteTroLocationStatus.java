/*
 * Holds a parking location status and its message, both set by the single constructor and public
 * for direct access.
 */
package com.xiaomi.zalneza.widgets.park_asst.entity;

import androidx.annotation.Keep;

/**
 * 停车位置状态的数据体
 */
@Keep
public class MiteTroLocationStatus {
    public MiteTroLocationStatus(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String status; //停车位置状态
    public String message; //状态信息
}

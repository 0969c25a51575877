/*
 * Holds one service entry as strings: id, name, an action URL and two icon sources, one an HTTP
 * URL and one a file URL.
 */
package com.xiaomi.zalneza.geek.comm.entity;

import androidx.annotation.Keep;

@Keep
public class GeekServiceData {
    public String serviceId;
    public String serviceName;
    public String actionUrl;
    public String iconHttpUrl;
    public String iconFileUrl;

    @Override
    public String toString() {
        return "GeekServiceData{" +
                "serviceId='" + serviceId + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", actionUrl='" + actionUrl + '\'' +
                ", iconHttpUrl='" + iconHttpUrl + '\'' +
                ", iconFileUrl='" + iconFileUrl + '\'' +
                '}';
    }
}

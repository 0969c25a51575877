/*
 * Wraps a permission-request callback so that it first forwards each success or error to the
 * wrapped callback and then, for successes only, records analytics for the calendar permission
 * dialog. A caller builds it with the downstream callback and sets a source tag with setFrom,
 * often built by getFromByPage or getFromByWidget. It then hands the wrapper to whatever delivers
 * PermissionResult[] results. On success, an exposure event is logged for any non-empty result
 * array. A click event is logged only when the array has exactly two entries and the first is
 * READ_CALENDAR.
 */
package com.xiaomi.zalneza.ui.statistics;

import android.Manifest;
import android.text.TextUtils;

import com.prirafen.rxpermissions.PermissionResult;
import app.util.Logger;
import com.xiaomi.aireco.support.onetrack.entityClass.permission.PermissionStatistics;
import app.callback.DataCallback;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;

/**
 * 监控日历权限申请弹窗
 */
public class CalendarPermReqDialogMonitor implements DataCallback<PermissionResult[]> {
    /**
     * Source tag passed to both statistics calls; it stays null until setFrom is called.
     */
    private String from;
    /**
     * Downstream callback; it may be null, in which case results feed only the analytics.
     */
    private DataCallback<PermissionResult[]> callback;

    public CalendarPermReqDialogMonitor(DataCallback<PermissionResult[]> callback) {
        this.callback = callback;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Joins the two names with a dash, so "home" and "open" give "home-open"; if either is empty
     * it logs and returns an empty string rather than null.
     */
    public static String getFromByPage(String pageName, String btnName) {
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(btnName)) {
            Logger.error("CalendarPermReqDialogMonitor", "getFromByPage failed: pageName is " + pageName);
            return "";
        }
        return pageName + "-" + btnName;
    }

    /**
     * Button type "按钮" needs a non-empty button name and gives "widget-button"; type "卡片" ignores
     * the button name and gives "widget-card"; any other type, or an empty widget name, logs and
     * returns "".
     */
    public static String getFromByWidget(String widgetName, String buttonName, String buttonType) {
        if (TextUtils.isEmpty(widgetName)) {
            Logger.error("CalendarPermReqDialogMonitor", "getFromByWidget failed: widgetName is empty");
            return "";
        }
        if (TextUtils.equals(buttonType, "按钮")) {
            if (TextUtils.isEmpty(buttonName)) {
                Logger.error("CalendarPermReqDialogMonitor", "getFromByWidget failed: clickContent is empty");
                return "";
            }
            return widgetName + "-" + buttonName;
        } else if (TextUtils.equals(buttonType, "卡片")) {
            return widgetName + "-card";
        }
        Logger.error("CalendarPermReqDialogMonitor", "getFromByWidget failed: widgetName = " + widgetName + ", clickType is " + buttonType);
        return "";
    }

    @Override
    public void onSuccess(PermissionResult[] data) {
        // The result is forwarded before any analytics run, so the downstream callback has already
        // seen it even if logging throws.
        if (null != callback) {
            callback.onSuccess(data);
        }
        // 曝光监控
        onMonitorDialogExposure(data);
        // 点击监控
        onMonitorDialogClick(data);
    }

    @Override
    public void onError(ErrorResult result) {
        if (null != callback) {
            callback.onError(result);
        }
    }

    /**
     * 心跳监控弹窗曝光
     */
    private void onMonitorDialogExposure(PermissionResult[] permissionResult) {
        if (permissionResult == null || permissionResult.length <= 0) {
            Logger.error("CalendarPermReqDialogMonitor", "onMonitorDialogExposure failed: permissionResult is empty");
            return;
        }
        // 埋点
        PermissionStatistics.makePermissionExposure(from,
                "读取日历中的日程信息");
    }

    /**
     * 心跳监控弹窗点击
     */
    private void onMonitorDialogClick(PermissionResult[] permissionResult) {
        // Only an array of exactly two entries is treated as a click, whereas the exposure check
        // above accepts any non-empty array.
        if (permissionResult == null || permissionResult.length != 2) {
            Logger.error("CalendarPermReqDialogMonitor", "onMonitorDialogClick failed: permissionResult is invalid");
            return;
        }
        PermissionResult pr = permissionResult[0];
        if (!Manifest.permission.READ_CALENDAR.equals(pr.getPermission())) {
            Logger.error("CalendarPermReqDialogMonitor",
                    "onMonitorDialogClick failed: permission is not READ_CALENDAR");
            return;
        }
        // 弹窗按钮标记
        boolean isAllow = pr.getGranted();
        // The first entry's grant state picks both the button label and the status, so granted
        // gives "允许" with "on" and denied gives "拒绝" with "off".
        String btnNameAllow = isAllow ? "允许" : "拒绝";
        // 心跳埋点
        PermissionStatistics.makePermissionClick(from,
                "读取日历中的日程信息",
                btnNameAllow, isAllow ? "on" : "off");
    }
}

/*
 * Detects and logs a change of the calendar permission made on the system settings page.
 * initCurrCalendarPermission stores a baseline grant state. Each later onDialogClick compares the
 * current state to that baseline, logs an on/off event only when they differ, and then moves the
 * baseline to the new state.
 */
package com.xiaomi.zalneza.ui.statistics;

import android.Manifest;

import com.xiaomi.aireco.support.onetrack.entityClass.permission.PermissionStatistics;
import app.util.PermissionUtils;

/**
 * 系统设置页面日历权限访问
 * 【小爱建议】-【访问日历】
 */
public class CalendarPermSysDialogMonitor {
    private final String from;
    /**
     * Boxed so that null can mean no baseline yet; it stays null until initCurrCalendarPermission
     * runs.
     */
    private Boolean currCalendarPermissionStatus;

    public CalendarPermSysDialogMonitor(String from) {
        this.from = from;
    }

    public void initCurrCalendarPermission() {
        this.currCalendarPermissionStatus = PermissionUtils.isPermissionGranted(Manifest.permission.READ_CALENDAR);
    }

    public void onDialogClick() {
        // 设置日历授权状态变更标记
        boolean isAllow = PermissionUtils.isPermissionGranted(Manifest.permission.READ_CALENDAR);
        // Returns early when there is no baseline or nothing changed; going from denied to granted
        // logs "on" once, and repeated calls log nothing more.
        if (null == currCalendarPermissionStatus || isAllow == currCalendarPermissionStatus) {
            return;
        }

        // 重置currCalendarPermissionStatus为当前isAllow
        currCalendarPermissionStatus = isAllow;
        // 心跳埋点
        PermissionStatistics.makePermissionClick(from,
                "小爱建议-访问日历",null,
                isAllow ? "on" : "off");
    }
}

/*
 * Acts as the button listener for a dialog asking the user to allow calendar access, logging each
 * click with the button pressed and the current READ_CALENDAR grant state. After logging, it asks
 * the linked CalendarPermSysDialogMonitor to store that state as a baseline, so that a later
 * change made in system settings can be detected. The static onDialogExposure logs the dialog
 * being shown and needs no instance.
 */
package com.xiaomi.zalneza.ui.statistics;

import android.Manifest;
import android.content.DialogInterface;

import com.xiaomi.aireco.support.onetrack.entityClass.permission.PermissionStatistics;
import app.util.PermissionUtils;

public class CalendarPermSetDialogMonitor implements DialogInterface.OnClickListener{
    private final String from;
    private final CalendarPermSysDialogMonitor sysDialogMonitor;

    public CalendarPermSetDialogMonitor(String from, CalendarPermSysDialogMonitor sysDialogMonitor) {
        // 页面来源
        this.from = from;
        // 系统设置弹窗关闭监控
        this.sysDialogMonitor = sysDialogMonitor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String btnNameDeny = "拒绝";
        String btnNameAllow = "去设置";

        // The grant state is read when the button is pressed, before the user can visit settings.
        boolean isAllow = PermissionUtils.isPermissionGranted(Manifest.permission.READ_CALENDAR);
        // Only which equal to 0 is reported as the deny button; any other value is reported as the
        // settings button.
        if (which == 0) {
            // 拒绝授权心跳
            PermissionStatistics.makePermissionClick(from,
                    "请先允许\"小爱建议\"获取日历",
                    btnNameDeny, isAllow ? "on" : "off");
        } else {
            // 去设置心跳
            PermissionStatistics.makePermissionClick(from,
                    "请先允许\"小爱建议\"获取日历",
                    btnNameAllow, isAllow ? "on" : "off");
        }

        // Storing the baseline here arms sysDialogMonitor; until this runs, its onDialogClick logs
        // nothing.
        if (null != sysDialogMonitor) {
            sysDialogMonitor.initCurrCalendarPermission();
        }
    }


    /**
     * 心跳监控弹窗曝光
     * 该弹窗曝光打点对外开放，封装在此类中
     */
    public static void onDialogExposure(String from) {
        // 心跳埋点
        PermissionStatistics.makePermissionExposure(from,
                "请先允许\"小爱建议\"获取日历");
    }
}

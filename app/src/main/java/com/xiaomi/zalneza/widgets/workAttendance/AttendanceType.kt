package com.xiaomi.zalneza.widgets.workAttendance

/**
 * 上下班打卡
 */
enum class AttendanceType {
    ACCOUNT,//帐号
    LOCATION,//位置
    /**
     * Values of this enum carry no data; checks compare only by constant.
     */
    ATTENDANCE_TIME, //打卡时间
    UNKONWN
}

/*
 * Holds one day's commute record: that day's midnight Calendar plus four moments, each in
 * milliseconds since that midnight. CommutingTimeEstimator sets only the moments it sampled, so 0
 * means no sample that day. toString prints unset moments as null and the others as hours and
 * minutes.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import tuple.Triple;

import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.Debug;

import java.util.Calendar;

/**
 * 每天从本地凌晨00:00开始计算，到的毫秒数。
 */
public class DailyCommutingTime {

    /**
     * enterHomeTime and leaveCompanyTime can exceed 24 hours when the sample fell after midnight
     * and was filed under this day.
     */
    long leaveHomeTime; // 出门时刻
    long enterCompanyTime; // 进公司时刻
    long leaveCompanyTime; // 离开公司
    long enterHomeTime; // 进家时刻
    Calendar zeroDate; // 当天凌晨0点时刻

    public static String printLockFromZero(long lockFromZero) {
        // 0 is the unset default; a real arrival after midnight is stored from 24 hours upward, so
        // it never collides with this marker.
        if (lockFromZero == 0) {
            return "null";
        }
        Triple hourMinuteSecond = DateUtils.getHourMinuteSecondForLockFromZero(lockFromZero, false);
        return String.format("%dh_%dm", hourMinuteSecond.getFirst(), hourMinuteSecond.getSecond());
    }

    @Override
    public String toString() {
        // zeroDate must be set before printing; each moment is formatted through
        // printLockFromZero.
        Debug debug = Debug.newLog();
        debug.add("date", DateUtils.toYearMonthDay(zeroDate.getTimeInMillis()));
        debug.add("leaveHomeTime", printLockFromZero(leaveHomeTime));
        debug.add("enterCompanyTime", printLockFromZero(enterCompanyTime));
        debug.add("leaveCompanyTime", printLockFromZero(leaveCompanyTime));
        debug.add("enterHomeTime", printLockFromZero(enterHomeTime));
        return debug.toString();
    }

    public long getEnterCompanyTime() {
        return enterCompanyTime;
    }

    public long getEnterHomeTime() {
        return enterHomeTime;
    }

    public long getLeaveCompanyTime() {
        return leaveCompanyTime;
    }

    public long getLeaveHomeTime() {
        return leaveHomeTime;
    }

    public Calendar getZeroDate() {
        return zeroDate;
    }

    public void setEnterCompanyTime(long enterCompanyTime) {
        this.enterCompanyTime = enterCompanyTime;
    }

    public void setEnterHomeTime(long enterHomeTime) {
        this.enterHomeTime = enterHomeTime;
    }

    public void setLeaveCompanyTime(long leaveCompanyTime) {
        this.leaveCompanyTime = leaveCompanyTime;
    }

    public void setLeaveHomeTime(long leaveHomeTime) {
        this.leaveHomeTime = leaveHomeTime;
    }

    public void setZeroDate(Calendar zeroDate) {
        this.zeroDate = zeroDate;
    }
}

package com.xiaomi.zalneza.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TimeUtilsTest {
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    private static long at(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min);
        return c.getTimeInMillis();
    }

    @Test
    public void dayBoundsAndDayCounts() {
        long t = at(2024, 3, 5, 14, 30);
        assertEquals(at(2024, 3, 5, 0, 0), TimeUtils.getBeginOfDate(t));
        assertEquals(at(2024, 3, 6, 0, 0), TimeUtils.getEndOfDate(t));
        assertEquals(at(2024, 3, 6, 0, 0) - 1, TimeUtils.getDayEndStamp(t));
        assertEquals(at(2024, 3, 5, 21, 0), TimeUtils.getTodayForHour(t, 21));
        assertEquals(1, TimeUtils.getPeriodDiffDays(at(2024, 3, 5, 23, 59), at(2024, 3, 6, 0, 1)));
        assertEquals(-2, TimeUtils.getPeriodDiffDays(t, at(2024, 3, 3, 9, 0)));
        assertTrue(TimeUtils.isSameDay(t, at(2024, 3, 5, 0, 0)));
        assertFalse(TimeUtils.isSameDay(t, at(2024, 3, 6, 0, 0)));
        assertEquals(2460375L, TimeUtils.getJulianDay(TimeUtilsTest.calendar(t)));
    }

    private static Calendar calendar(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return c;
    }

    @Test
    public void cardAndIdTexts() {
        long t = at(2024, 3, 5, 9, 7);
        assertEquals("3月5日", TimeUtils.timestamp2MonthDay(t));
        assertEquals("周二", TimeUtils.timestamp2WeekString(t));
        assertEquals("2024年3月5日", TimeUtils.countDownTimeString(t));
        assertEquals("20240305", TimeUtils.timestamp2DayString2(t));
        assertEquals("09:07", TimeUtils.timestamp2HourMinute(t));
        assertEquals("20240305090700", TimeUtils.timestamp2Str(t));
        assertEquals(at(2024, 3, 5, 10, 0), TimeUtils.parseToMillis("2024-03-05 10:00:00", "yyyy-MM-dd HH:mm:ss"));
        assertEquals(0L, TimeUtils.parseToMillis("bad", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void solarDateToLunar() {
        // 2024-02-10 is the first day of the first lunar month of 2024.
        assertArrayEquals(new int[]{2024, 1, 1, 0}, TimeUtils.convertSolarToLunar(2024, 2, 10));
    }
}

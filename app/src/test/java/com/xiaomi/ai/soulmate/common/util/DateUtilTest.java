package com.xiaomi.ai.soulmate.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilTest {
    @Test
    public void anniversaryDaysAndTexts() {
        Calendar now = Calendar.getInstance();
        now.set(2024, Calendar.MARCH, 5, 23, 50);
        Calendar target = Calendar.getInstance();
        target.set(2024, Calendar.MARCH, 8, 0, 10);
        assertEquals(3, DateUtil.findDaysAway(target.getTime(), now.getTime()));
        assertEquals(-3, DateUtil.findDaysAway(now.getTime(), target.getTime()));
        assertEquals("20240305", DateUtil.getYymmdd(now.getTimeInMillis()));
        assertEquals("3月5日", DateUtil.getDate("20240305"));
        // 2023-03-22 is the first day of the leap second month of the lunar year 2023.
        assertEquals("闰2月1日", DateUtil.lunarConvert("20230322", true));
        assertEquals("1月1日", DateUtil.lunarConvert("20240210", true));
    }
}

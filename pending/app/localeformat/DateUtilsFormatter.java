/*
 * Builds a date/time string from a bit-flag style. The flags pick a pattern resource, and the
 * pattern's 'D', 'T' and 'W' letters are replaced by further resource strings chosen from the same
 * flags. A pooled TimeFormatter holding the given instant and time zone then writes the result
 * into the caller's builder. formatDateTime wraps formatDateTimeTo to return a String, and
 * formatDateTimeTo calls the four private id selectors.
 */
package app.localeformat;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.TimeZone;

import app.res.ids.DateFormatIds;

import wf.ResultDispatcher;

public class DateUtilsFormatter
{
    /**
     * Shared static pool of TimeFormatter objects. Each formatDateTimeTo call takes one, sets its
     * zone and time, and hands it back after writing.
     */
    private static final ResultDispatcher.InstancePool<TimeFormatter> pool = ResultDispatcher.createPool(new ResultDispatcher.InstanceFactory<TimeFormatter>()
    {
        @Override
        public TimeFormatter createInstance()
        { return new TimeFormatter();
        }
    }, 1);

    /**
     * Formats into a pooled StringBuilder with a null time zone, and copies the text to a String
     * before the builder goes back to the pool.
     */
    public static String formatDateTime(Context context, long millis, int flags)
    {
        final StringBuilder stringBuilder = ResultDispatcher.getStringBuilderPool().acquire();
        String text = DateUtilsFormatter.formatDateTimeTo(context, stringBuilder, millis, flags, null).toString();
        ResultDispatcher.getStringBuilderPool().release(stringBuilder);
        return text;
    }

    /**
     * Appends to target and returns that same object.
     */
    public static StringBuilder formatDateTimeTo(Context context, StringBuilder target, long millis, int flags, TimeZone timeZone)
    {
        int dateStyle = flags;

        // If neither bit 16 nor bit 32 is set, 32 is added on a 24-hour device and 16 otherwise.
        // For example, 0x480 on a 12-hour device becomes 0x490. Of these two bits, only 16 is read
        // later, by getTimeResId.
        if ((flags & 16) == 0 && (flags & 32) == 0)
        {
            if (DateFormat.is24HourFormat(context))
                dateStyle |= 32;
            else
                dateStyle |= 16;
        }

        // The outer pattern depends only on bits 0x400, 0x380, 0xF and 0x800, so the 16/32 default
        // above does not change it.
        final String dateResourcePattern = context.getString(getMonthDayResId(dateStyle));
        final StringBuilder resultBuilder = ResultDispatcher.getStringBuilderPool().acquire();
        final TimeFormatter formatter = DateUtilsFormatter.pool.acquire();
        formatter.setTimeZone(timeZone);
        formatter.setTime(millis);

        // Walks the pattern one char at a time. 'D', 'T' and 'W' become the text of a resource
        // chosen from dateStyle, and every other character is copied unchanged.
        int i = 0;
        final int length = dateResourcePattern.length();
        while (i < length)
        {
            char c = dateResourcePattern.charAt(i);
            switch (c)
            {
                case 'D':
                    // getDateResId runs only when the pattern holds 'D', so flags without bits
                    // 512, 256 and 128 throw only for such patterns.
                    resultBuilder.append(context.getString(getDateResId(dateStyle)));
                    break;

                case 'T':
                    // This is the only branch that reads the formatter. Its field values decide
                    // which trailing time fields are dropped.
                    resultBuilder.append(context.getString(getTimeResId(formatter, dateStyle)));
                    break;

                case 'W':
                    resultBuilder.append(context.getString(getWeekdayResId(dateStyle)));
                    break;

                default:
                    resultBuilder.append(c);
                    break;
            }
            i++;
        }

        // appendTo still reads resultBuilder, so the builder and the formatter go back to their
        // pools only after this call.
        formatter.appendTo(context, target, resultBuilder);
        ResultDispatcher.getStringBuilderPool().release(resultBuilder);
        pool.release(formatter);
        return target;
    }

    /**
     * Checks bit 0x8000 first, then 0x1000, then neither. Inside each group, 512, 256 and 128
     * nest, and when 512 is set without 256, bit 128 is ignored. For example, 0x8000|0x200|0x80
     * gives TIME_8000_200, and 0x100|0x80 gives TIME_100_80. If none of 512, 256 or 128 is set, it
     * throws IllegalArgumentException.
     */
    private static int getDateResId(int dateStyle)
    {
        int resourceId;

        if ((dateStyle & 0x8000) == 32768)
        {
            if ((dateStyle & 512) == 512)
            {
                if ((dateStyle & 256) == 256)
                {
                    if ((dateStyle & 128) == 128)
                        resourceId = DateFormatIds.TIME_8000_200_100_80;
                    else
                        resourceId = DateFormatIds.TIME_8000_200_100;
                }
                else
                    resourceId = DateFormatIds.TIME_8000_200;
            }
            else if ((dateStyle & 256) == 256)
            {
                if ((dateStyle & 128) == 128)
                    resourceId = DateFormatIds.TIME_8000_100_80;
                else
                    resourceId = DateFormatIds.TIME_8000_100;
            }
            else if ((dateStyle & 128) == 128)
                resourceId = DateFormatIds.TIME_8000_80;
            else
                throw new IllegalArgumentException("no any time date");
        }
        else if ((dateStyle & 0x1000) == 4096)
        {
            if ((dateStyle & 512) == 512)
            {
                if ((dateStyle & 256) == 256)
                {
                    if ((dateStyle & 128) == 128)
                        resourceId = DateFormatIds.TIME_1000_200_100_80;
                    else
                        resourceId = DateFormatIds.TIME_1000_200_100;
                }
                else
                    resourceId = DateFormatIds.TIME_200;
            }
            else if ((dateStyle & 256) == 256)
            {
                if ((dateStyle & 128) == 128)
                    resourceId = DateFormatIds.TIME_1000_100_80;
                else
                    resourceId = DateFormatIds.TIME_1000_100;
            }
            else if ((dateStyle & 128) == 128)
                resourceId = DateFormatIds.TIME_80;
            else
                throw new IllegalArgumentException("no any time date");
        }
        else if ((dateStyle & 512) == 512)
        {
            if ((dateStyle & 256) == 256)
            {
                if ((dateStyle & 128) == 128)
                    resourceId = DateFormatIds.TIME_200_100_80;
                else
                    resourceId = DateFormatIds.TIME_200_100;
            }
            else
                resourceId = DateFormatIds.TIME_200;
        }
        else if ((dateStyle & 256) == 256)
        {
            if ((dateStyle & 128) == 128)
                resourceId = DateFormatIds.TIME_100_80;
            else
                resourceId = DateFormatIds.TIME_100;
        }
        else if ((dateStyle & 128) == 128)
            resourceId = DateFormatIds.TIME_80;
        else
            throw new IllegalArgumentException("no any time date");

        return resourceId;
    }

    /**
     * Combines four independent tests (bit 0x400, any 0x380 bit, any 0xF bit, bit 0x800) into one
     * of sixteen ids, and never throws. For example, 0x480 has 0x400 and 0x80 but no 0xF or 0x800
     * bits, so it returns DATE_400_380.
     */
    private static int getMonthDayResId(int dateStyle)
    {
        int resourceId;

        if ((dateStyle & 0x400) == 1024)
        {
            if ((dateStyle & 0x380) != 0)
            {
                if ((dateStyle & 0xf) != 0)
                {
                    if ((dateStyle & 0x800) == 2048)
                        resourceId = DateFormatIds.DATE_400_380_F_800;
                    else
                        resourceId = DateFormatIds.DATE_400_380_F;
                }
                else if ((dateStyle & 0x800) == 2048)
                    resourceId = DateFormatIds.DATE_400_380_800;
                else
                    resourceId = DateFormatIds.DATE_400_380;
            }
            else if ((dateStyle & 0x000F) != 0)
            {
                if ((dateStyle & 0x800) == 2048)
                    resourceId = DateFormatIds.DATE_400_F_800;
                else
                    resourceId = DateFormatIds.DATE_400_F;
            }
            else if ((dateStyle & 0x800) == 2048)
                resourceId = DateFormatIds.DATE_400_800;
            else
                resourceId = DateFormatIds.DATE_400;
        }
        else if ((dateStyle & 0x380) != 0)
        {
            if ((dateStyle & 0x000F) != 0)
            {
                if ((dateStyle & 0x800) == 2048)
                    resourceId = DateFormatIds.DATE_380_F_800;
                else
                    resourceId = DateFormatIds.DATE_380_F;
            }
            else if ((dateStyle & 0x800) == 2048)
                resourceId = DateFormatIds.DATE_380_800;
            else
                resourceId = DateFormatIds.DATE_380;
        }
        else if ((dateStyle & 0x000F) != 0)
        {
            if ((dateStyle & 0x800) == 2048)
                resourceId = DateFormatIds.DATE_F_800;
            else
                resourceId = DateFormatIds.DATE_F;
        }
        else if ((dateStyle & 0x800) == 2048)
            resourceId = DateFormatIds.DATE_800;
        else
            resourceId = DateFormatIds.DATE;

        return resourceId;
    }

    private static int getTimeResId(TimeFormatter formatter, int dateStyle)
    {
        // Drop trailing time fields whose value is zero
        if ((dateStyle & 0x4000) == 16384
                && ((dateStyle & 1) != 1 || formatter.getFieldValue(22) == 0)
                && (dateStyle & 0xe) != 0)
        {
            // Trimming runs only with bit 0x4000, and a bit is cleared only while a higher bit
            // among 2, 4 and 8 stays set, so one time field always remains. For example, 8|4|2|1
            // with fields 22 and 21 at 0 and field 20 at 5 clears 1 and 2 and keeps 4.
            dateStyle &= ~1;
            // Bit 2 can be cleared only after bit 1 has been cleared.
            if (((dateStyle & 2) != 2 || formatter.getFieldValue(21) == 0) && (dateStyle & 0xc) != 0)
            {
                dateStyle &= ~2;
                // Only requires bit 8; bit 4 itself is not tested, and clearing an absent bit
                // changes nothing.
                if (formatter.getFieldValue(20) == 0 && (dateStyle & 8) != 0)
                    dateStyle &= ~4;
            }
        }

        int resourceId;

        // Nests down from bit 8: 16 counts only with 8, and 64 only with both 8 and 16. Each of 4,
        // 2 and 1 counts only if every higher one of them is set, so 8|2|1 gives TIME_8. If none
        // of 8, 4, 2 or 1 is set, it throws.
        if ((dateStyle & 0x08) == 8)
        {
            if ((dateStyle & 0x10) == 16)
            {
                if ((dateStyle & 0x40) == 64)
                {
                    if ((dateStyle & 4) == 4)
                    {
                        if ((dateStyle & 2) == 2)
                        {
                            if ((dateStyle & 1) == 1)
                                resourceId = DateFormatIds.TIME_8_10_40_4_2_1;
                            else
                                resourceId = DateFormatIds.TIME_8_10_40_4_2;
                        }
                        else
                            resourceId = DateFormatIds.TIME_8_10_40_4;
                    }
                    else
                        resourceId = DateFormatIds.TIME_8_10_40;
                }
                else if ((dateStyle & 4) == 4)
                {
                    if ((dateStyle & 2) == 2)
                    {
                        if ((dateStyle & 1) == 1)
                            resourceId = DateFormatIds.TIME_8_10_4_2_1;
                        else
                            resourceId = DateFormatIds.TIME_8_10_4_2;
                    }
                    else
                        resourceId = DateFormatIds.TIME_8_10_4;
                }
                else
                    resourceId = DateFormatIds.TIME_8_10;
            }
            else if ((dateStyle & 4) == 4)
            {
                if ((dateStyle & 2) == 2)
                {
                    if ((dateStyle & 1) == 1)
                        resourceId = DateFormatIds.TIME_8_4_2_1;
                    else
                        resourceId = DateFormatIds.TIME_8_4_2;
                }
                else
                    resourceId = DateFormatIds.TIME_8_4;
            }
            else
                resourceId = DateFormatIds.TIME_8;
        }
        else if ((dateStyle & 4) == 4)
        {
            if ((dateStyle & 2) == 2)
            {
                if ((dateStyle & 1) == 1)
                    resourceId = DateFormatIds.TIME_4_2_1;
                else
                    resourceId = DateFormatIds.TIME_4_2;
            }
            else
                resourceId = DateFormatIds.TIME_4;
        }
        else if ((dateStyle & 2) == 2)
        {
            if ((dateStyle & 1) == 1)
                resourceId = DateFormatIds.TIME_2_1;
            else
                resourceId = DateFormatIds.TIME_2;
        }
        else if ((dateStyle & 1) == 1)
            resourceId = DateFormatIds.TIME_1;
        else
            throw new IllegalArgumentException("no any time date");

        return resourceId;
    }

    /**
     * Bit 0x2000 selects WEEKDAY_2000, and every other style gets WEEKDAY.
     */
    private static int getWeekdayResId(int dateStyle)
    {
        return (dateStyle & 0x2000) == 8192 ? DateFormatIds.WEEKDAY_2000 : DateFormatIds.WEEKDAY;
    }
}

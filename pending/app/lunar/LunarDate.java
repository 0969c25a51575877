/*
 * Holds a lunar date as year, month, day and a leap-month flag, and renders it as Chinese text
 * using names from LunarUtils. Equality and hashing use all four fields, so two dates that differ
 * only in the leap flag are unequal. Every field can be changed through setters, and doing so
 * changes the hash code.
 */
package app.lunar;

import java.io.Serializable;

public class LunarDate implements Serializable
{

    public enum FormatStyle
    {
        yearMonthDay,
        monthDay,
        nonNumYear
    }

    private int year;
    private int month;
    private int day;
    private boolean leap;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof keeps an instance of a subclass from
        // equaling a plain LunarDate.
        if (getClass() != obj.getClass())
            return false;
        LunarDate other = (LunarDate) obj;
        if (day != other.day)
            return false;
        if (leap != other.leap)
            return false;
        if (month != other.month)
            return false;
        if (year != other.year)
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + day;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example: day 1,
        // not leap, month 1, year 2000 gives 32, then 2229, then 69100, and finally 2144100.
        result = prime * result + (leap ? 1231 : 1237);
        result = prime * result + month;
        result = prime * result + year;
        return result;
    }

    public String format(FormatStyle style)
    {
        // monthDay drops the year entirely, and a leap month is prefixed with 闰 before the month
        // name.
        if (style == FormatStyle.monthDay)
        {
            return (isLeap() ? "闰" : "") + LunarUtils.monthName(getMonth()) + "月"
                    + LunarUtils.dayName(getDay());
        }
        else if (style == FormatStyle.nonNumYear)
        {
            // nonNumYear writes only the LunarUtils year name, without the numeric year.
            return (LunarUtils.yearName(getYear()) + "年" + (isLeap() ? "闰" : "")
                    + LunarUtils.monthName(getMonth()) + "月" + LunarUtils.dayName(getDay()));
        }
        else
        {
            // Any other style, including yearMonthDay and a null style, prints the numeric year
            // followed by its name in parentheses.
            return getYear() + "(" + LunarUtils.yearName(getYear()) + ")年"
                    + (isLeap() ? "闰" : "") + LunarUtils.monthName(getMonth()) + "月"
                    + LunarUtils.dayName(getDay());
        }
    }

    @Override
    public String toString()
    {
        // Produces the same text as format(FormatStyle.yearMonthDay).
        return getYear() + "(" + LunarUtils.yearName(getYear()) + ")年"
                + (isLeap() ? "闰" : "") + LunarUtils.monthName(getMonth()) + "月"
                + LunarUtils.dayName(getDay());
    }

    public int getDay()
    {
        return day;
    }

    public int getMonth()
    {
        return month;
    }

    public int getYear()
    {
        return year;
    }

    public boolean isLeap()
    {
        return leap;
    }

    public void setDay(int day)
    {
        this.day = day;
    }

    public void setLeap(boolean leap)
    {
        this.leap = leap;
    }

    public void setMonth(int month)
    {
        this.month = month;
    }

    public void setYear(int year)
    {
        this.year = year;
    }

}

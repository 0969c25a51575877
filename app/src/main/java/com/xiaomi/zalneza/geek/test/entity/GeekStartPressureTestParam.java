/*
 * Parameter holder with an int count and a long interval. They are reachable both as public fields
 * and through plain getters and setters. Setters store values as given with no range check, so
 * zero or negative values pass through.
 */
package com.xiaomi.zalneza.geek.test.entity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class GeekStartPressureTestParam {
    public int count;
    public long interval;

    public int getCount() {
        return count;
    }

    public long getInterval() {
        return interval;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    @NonNull
    @Override
    public String toString() {
        return "GeekStartPressureTestParam{" +
                "count=" + count +
                ", interval=" + interval +
                '}';
    }
}

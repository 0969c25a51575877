package com.xiaomi.zalneza.widgets.travel;

/**
 * One entry of a card's "duration_forecast" list: a departure time label and its travel duration in
 * minutes, as the travel builders parse it.
 */
public class DurationForecast {
    private String time;
    private int duration;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "DurationForecast{time='" + time + "', duration=" + duration + "}";
    }
}

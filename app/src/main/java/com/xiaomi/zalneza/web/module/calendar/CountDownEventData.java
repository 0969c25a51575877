/*
 * Holds one countdown entry in public fields; Serializable lets the whole object pass through
 * standard Java serialization.
 */
package com.xiaomi.zalneza.web.module.calendar;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 倒计时模块数据，使用@Keep注解避免被混淆
 */
@Keep
public class CountDownEventData implements Serializable {
    public long id;
    public String name;
    public long createTime;
    public String countdownDate;
    public int daysAway;
}

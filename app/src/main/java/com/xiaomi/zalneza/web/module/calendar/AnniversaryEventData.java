/*
 * Carries one anniversary entry as public fields that callers read and write directly;
 * Serializable lets the whole object pass through standard Java serialization.
 */
package com.xiaomi.zalneza.web.module.calendar;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 纪念日模块数据，使用@Keep注解避免被混淆
 */
@Keep
public class AnniversaryEventData implements Serializable {
    public long id;
    public String anniversaryType;
    public String theme;
    public long createTime;
    public String nickName;
    public boolean lunar;
    public String anniversaryDate;
    public String solarDate;
    public int daysAway;
}

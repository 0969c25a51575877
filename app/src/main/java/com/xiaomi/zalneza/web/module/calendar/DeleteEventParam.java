/*
 * Wraps the id of one event to delete, given to the constructor.
 */
package com.xiaomi.zalneza.web.module.calendar;

import androidx.annotation.Keep;

/**
 * 删除事件参数，使用@Keep注解避免被混淆
 */
@Keep
public class DeleteEventParam {
    public long eventId;

    public DeleteEventParam(long eventId) {
        this.eventId = eventId;
    }
}

/*
 * Data record of content, goods name and type, id, place and timestamp; @Keep stops code shrinkers
 * from renaming or removing it.
 */
package com.xiaomi.zalneza.function.feature.park_assistant.entiy;

import androidx.annotation.Keep;

@Keep
public class MiteTroPositionData {
    public String content;
    public String goodsName;
    public String goodsType;
    public long id;
    public String place;
    public long timestamp;
}

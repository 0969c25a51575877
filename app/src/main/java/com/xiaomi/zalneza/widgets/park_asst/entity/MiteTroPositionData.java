package com.xiaomi.zalneza.widgets.park_asst.entity;

import androidx.annotation.Keep;

/**
 * 停车位置的数据体
 */
@Keep
public class MiteTroPositionData {
    /**
     * Plain holder with public fields, each defaulting to zero or null.
     */
    public long id; //唯一标识
    public long timestamp; //记录时间
    public String place; //当前位置
    public String goodsType; //物品类型
    public String goodsName; //物品名
    public String content; //描述
}

/*
 * Pools of short greeting titles that MenstruationCareMessageRule draws from with random(); which
 * pool it uses depends on whether the rule was built before its hour-10 cutoff.
 */
package com.xiaomi.zalneza.message.rule.menstruation

object MenstruationConstants {
    val MORNING_TITLE = arrayListOf<String>(
        "早，吃点热乎乎的早餐",
        "早安，晨起喝杯温水吧！",
        "早，清淡饮食更健康哦！",
        "早，用好心情开启一天吧！",
        "早，拉伸一下唤醒身体吧~",
        "早，快乐的一天从早餐开始",
        "早，早餐注意补充蛋白质哦",
        "喝杯牛奶，元气满满一整天",
        "早起深呼吸，神清气又爽",
        "早，今天也要好好吃饭哦",
        "早，保持对生活的爱和热忱",
        "早，注意腹部保暖哦",
        "今天也是元气满满的一天哦",
        "早，一杯牛奶开启新的一天",
        "早，少油少盐有利于健康哦"
    )

    /**
     * Used when the care rule was built at or after that cutoff; an empty list here would make
     * random() throw.
     */
    val EVEVING_TITLE = arrayListOf<String>(
        "还在忙碌吗，辛苦了早点睡",
        "睡前洗个热水澡，早点休息",
        "早点休息，注意腹部保暖哦",
        "一天快结束啦，今晚早点睡",
        "充足的睡眠是好心情的关键",
        "记得早点休息，做个好梦~",
        "今天辛苦了，早点休息~",
        "睡前泡泡脚，好好睡一觉吧",
        "听首舒缓音乐，早点休息吧",
        "今天辛苦了，祝你今晚好梦",
        "睡前做个拉伸，放松一下吧",
        "保证充足睡眠，拥抱好心情",
        "早睡是治愈的良方，晚安~",
        "晚安，期待明天光芒耀眼~",
        "喝杯热牛奶，香香甜甜入睡"
    )
}

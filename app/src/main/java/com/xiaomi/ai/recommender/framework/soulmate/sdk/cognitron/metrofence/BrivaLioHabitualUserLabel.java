/*
 * Label subclass holding boolean flags, the last click and trigger timestamps, and a free-form
 * judge-event string for one user. The constructor fixes the label name to the
 * METRO_CODE_HABITUAL_USER key.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;

import lombok.Getter;
import lombok.Setter;

/**
 * For boolean fields with an "is" prefix, Lombok keeps the name for the getter and strips it for
 * the setter, giving isHabitualUser() and setHabitualUser().
 */
@Getter
@Setter
public class BrivaLioHabitualUserLabel extends LocalLabel {
    public static final String METRO_CODE_HABITUAL_USER = "behavior_information.lifestyle.app_usage.metro_code_habitual_user";
    /**
     * 是否经常使用
     */
    public boolean isHabitualUser;
    /**
     * 是否有地铁码的指标
     */
    public boolean isTriggerUser;  // 曾经触发过
    /**
     * 是否有点击的历史
     */
    public boolean isClickUser;    // 曾经点击过推荐结果
    /**
     * 上一次点击的时间戳
     */
    public long lastClickTime;
    /**
     * 上一次触发的时间戳
     */
    public long lastTriggerTime;

    public String habitualUserJudgeEvent;

    /**
     * Name is set here, so every instance carries the same label key.
     */
    public BrivaLioHabitualUserLabel() {
        setName(METRO_CODE_HABITUAL_USER);
    }
}

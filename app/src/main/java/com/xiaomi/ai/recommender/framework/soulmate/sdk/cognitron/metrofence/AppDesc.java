/*
 * Lombok-generated data holder for one recommendable app: its display description, launch intent,
 * push texts, icon, package, activity and minimum version, with a builder and both constructors.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AppDesc {
    private String desc; // 应用名称
    private String intent;
    private String strategyType; // 策略类型
    private String title; // 推送title
    private String subtitle; // 推送副title
    private String icon; // 应用图标
    private String packageName;
    private String activityName;
    private long minVersion;
}

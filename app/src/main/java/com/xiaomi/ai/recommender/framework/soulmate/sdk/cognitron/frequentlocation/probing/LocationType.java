/*
 * Kinds of place a probe fence test can target: home, company, or unknown.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.probing;

// 家与公司标签信息，暂不考虑其他标签
enum LocationType{
    HOME, COMPANY, UNKNOWN;
}

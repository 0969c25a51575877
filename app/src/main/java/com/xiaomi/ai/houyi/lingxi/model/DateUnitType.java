/*
 * Time units a FreqControl can be counted in.
 */
package com.xiaomi.ai.houyi.lingxi.model;

public enum DateUnitType {
    HOUR,
    MINUTE,
    SECOND,
    DAY,
    MONTH
}

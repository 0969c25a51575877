/*
 * Holds a response code, a message, and data made of display text and an intent URL.
 */
package com.xiaomi.ai.soulmate.common.model;

import lombok.Data;

@Data
public class TravelChangedResult {
    public int code;
    public String msg;
    public TravelChangedInfo data;

    @Data
    public static class TravelChangedInfo {
        public String text;
        public String intentUrl;
    }
}

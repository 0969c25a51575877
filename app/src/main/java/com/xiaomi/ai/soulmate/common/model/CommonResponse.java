/*
 * Holds a plain code, message and data string, with accessors, equals and hashCode from Lombok.
 */
package com.xiaomi.ai.soulmate.common.model;

import lombok.Data;

@Data
public class CommonResponse {
    private int code;
    private String msg;
    private String data;
}

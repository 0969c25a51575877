package com.xiaomi.ai.api.common;

/**
 * 标识Event Payload的接口。
 */
public interface EventPayload {
}

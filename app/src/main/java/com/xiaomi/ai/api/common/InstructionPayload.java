package com.xiaomi.ai.api.common;

/**
 * 标识Instruction Payload的接口。
 */
public interface InstructionPayload {
}

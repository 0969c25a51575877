package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JavaType;

import com.fasterxml.jackson.databind.ser.std.StdSerializer;

/**
 * Adds no behavior. The cast fixes which superclass constructor receives the null.
 */
class IntentionSerializer extends StdSerializer<Intention> {
    protected IntentionSerializer() {
        super((JavaType) null);
    }
}

package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JavaType;

import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

/**
 * Adds no behavior. The cast fixes which superclass constructor receives the null.
 */
class IntentionDeserializer extends StdDeserializer<Intention> {
    protected IntentionDeserializer() {
        super((JavaType) null);
    }
}

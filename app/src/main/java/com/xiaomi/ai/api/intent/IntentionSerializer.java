package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import lombok.SneakyThrows;

/**
 * Named by the annotation on Intention; it handles that type.
 */
class IntentionSerializer extends StdSerializer<Intention> {
    protected IntentionSerializer() {
        super(Intention.class);
    }

    /**
     * Writes the tree that IntentUtils.writeIntention builds.
     */
    @Override
    @SneakyThrows
    public void serialize(Intention value, JsonGenerator gen, SerializerProvider provider) {
        gen.writeTree(IntentUtils.writeIntention(value));
    }
}

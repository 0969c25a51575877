package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import lombok.SneakyThrows;

/**
 * Named by the annotation on IntentsWithRelation; it handles that type.
 */
class IntentsWithRelationSerializer extends StdSerializer<IntentsWithRelation> {
    protected IntentsWithRelationSerializer() {
        super(IntentsWithRelation.class);
    }

    /**
     * Writes the tree that IntentUtils.writeIntentsWithRelation builds.
     */
    @Override
    @SneakyThrows
    public void serialize(IntentsWithRelation value, JsonGenerator gen, SerializerProvider provider) {
        gen.writeTree(IntentUtils.writeIntentsWithRelation(value));
    }
}

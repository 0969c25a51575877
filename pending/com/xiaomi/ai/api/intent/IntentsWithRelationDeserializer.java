package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JavaType;

import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

/**
 * Named by the annotation on IntentsWithRelation. The cast fixes which superclass constructor
 * receives the null.
 */
class IntentsWithRelationDeserializer extends StdDeserializer<IntentsWithRelation> {
    protected IntentsWithRelationDeserializer() {
        super((JavaType) null);
    }
}

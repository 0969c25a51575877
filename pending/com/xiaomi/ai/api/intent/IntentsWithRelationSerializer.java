package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JavaType;

import com.fasterxml.jackson.databind.ser.std.StdSerializer;

/**
 * Named by the annotation on IntentsWithRelation. The cast fixes which superclass constructor
 * receives the null.
 */
class IntentsWithRelationSerializer extends StdSerializer<IntentsWithRelation> {
    protected IntentsWithRelationSerializer() {
        super((JavaType) null);
    }
}

package com.xiaomi.ai.api.intent;

import app.config3.j_2;

import q1.l0_2;

/**
 * Named by the annotation on IntentsWithRelation. The cast fixes which superclass constructor
 * receives the null.
 */
class IntentsWithRelationDeserializer extends l0_2<IntentsWithRelation> {
    protected IntentsWithRelationDeserializer() {
        super((j_2) null);
    }
}

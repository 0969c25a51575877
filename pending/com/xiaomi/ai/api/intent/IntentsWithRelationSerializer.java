package com.xiaomi.ai.api.intent;

import app.config3.j_2;

import h1.z_2;

/**
 * Named by the annotation on IntentsWithRelation. The cast fixes which superclass constructor
 * receives the null.
 */
class IntentsWithRelationSerializer extends z_2<IntentsWithRelation> {
    protected IntentsWithRelationSerializer() {
        super((j_2) null);
    }
}

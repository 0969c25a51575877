package com.xiaomi.ai.api.intent;

import app.config3.j_2;

import h1.z_2;

/**
 * Adds no behavior. The cast fixes which superclass constructor receives the null.
 */
class IntentionSerializer extends z_2<Intention> {
    protected IntentionSerializer() {
        super((j_2) null);
    }
}

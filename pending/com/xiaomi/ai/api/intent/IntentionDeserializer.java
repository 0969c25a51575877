package com.xiaomi.ai.api.intent;

import app.config3.j_2;

import q1.l0_2;

/**
 * Adds no behavior. The cast fixes which superclass constructor receives the null.
 */
class IntentionDeserializer extends l0_2<Intention> {
    protected IntentionDeserializer() {
        super((j_2) null);
    }
}

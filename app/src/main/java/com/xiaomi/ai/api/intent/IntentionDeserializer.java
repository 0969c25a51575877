package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;

import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

/**
 * Named by the annotation on Intention. The cast fixes which superclass constructor receives the
 * null.
 */
class IntentionDeserializer extends StdDeserializer<Intention> {
    protected IntentionDeserializer() {
        super((JavaType) null);
    }

    /**
     * Reads the tree and builds the intention with IntentUtils.readIntention.
     */
    @Override
    public Intention deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        return IntentUtils.readIntention(ctxt.readTree(p));
    }
}

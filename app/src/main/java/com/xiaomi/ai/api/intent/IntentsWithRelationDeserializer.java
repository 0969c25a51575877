/*
 * Lets Jackson build an IntentsWithRelation by reading the whole input into a tree and passing it
 * to IntentUtils.readIntentsWithRelation.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;

import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import lombok.SneakyThrows;

class IntentsWithRelationDeserializer extends StdDeserializer<IntentsWithRelation> {
    protected IntentsWithRelationDeserializer() {
        // Casting null to JavaType selects that superclass constructor overload.
        super((JavaType) null);
    }

    /**
     * Reads the tree and builds the relation with IntentUtils.readIntentsWithRelation.
     */
    @Override
    @SneakyThrows
    public IntentsWithRelation deserialize(JsonParser p, DeserializationContext ctxt) {
        // @SneakyThrows lets checked exceptions raised while reading pass out undeclared.
        return IntentUtils.readIntentsWithRelation(ctxt.readTree(p));
    }
}

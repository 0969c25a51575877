/*
 * Acts as a Jackson serializer that never writes anything: both serialize and serializeWithType
 * report a missing required value by throwing JsonGenerationException. The message holds the path
 * from the root to the current output position, then the text Utils.dumpValue appends for the
 * outermost non-null current value found on the way up.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.SerializerProvider;
import com.xiaomi.ai.api.common.Utils;

import lombok.SneakyThrows;

import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

class RequiredValueSerializer extends StdSerializer<Object> {
    // Builds the path of the missing value from the output contexts and fails.
    @SneakyThrows
    private void throwMissingRequired(JsonGenerator jgen) {
        StringBuilder stringBuilder = new StringBuilder();
        JsonStreamContext ctxt = jgen.getOutputContext();
        // Seeds topRef with the innermost context's current value, so a value is already set
        // before any ancestor is checked.
        Object topRef = ctxt.getCurrentValue();

        while (ctxt != null) {
            String name;
            if (ctxt.inRoot()) {
                name = "[" + topRef.getClass().getName() + "]";
            } else if (ctxt.inArray()) {
                name = "/[" + ctxt.getCurrentIndex() + "]";
            } else {
                name = "/" + ctxt.getCurrentName();
            }

            // Prepending is needed because the walk runs from the innermost context to the root;
            // for field b inside index 2 of a root array this builds "/b", then "/[2]/b", then
            // "[X]/[2]/b".
            stringBuilder.insert(0, name);
            // TopRef ends as the last non-null getCurrentValue() seen; dumpValue receives it, and its class name
            // is printed at an inRoot() context.
            if (ctxt.getCurrentValue() != null) {
                topRef = ctxt.getCurrentValue();
            }

            ctxt = ctxt.getParent();
        }

        Utils.dumpValue(topRef, stringBuilder);
        // SneakyThrows lets this checked exception escape even though neither serialize override
        // declares it.
        throw new JsonGenerationException(String.format("Missing required value: %s", stringBuilder.toString()));
    }

    protected RequiredValueSerializer() {
        super(Object.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) {
        this.throwMissingRequired(jgen);
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer) {
        this.throwMissingRequired(jgen);
    }
}

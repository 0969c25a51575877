/*
 * Reads JSON into Optional through Jackson's ReferenceTypeDeserializer, which deserializes the
 * contents with the wrapped deserializer and calls these hooks to wrap, unwrap and default the
 * value.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.std.ReferenceTypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.xiaomi.common.Optional;

@SuppressWarnings("serial")
final class OptionalDeserializer
        extends ReferenceTypeDeserializer<Optional<?>>
{
    public OptionalDeserializer(JavaType fullType, ValueInstantiator vi,
                                TypeDeserializer typeDeser, JsonDeserializer<?> deser)
    {
        super(fullType, vi, typeDeser, deser);
    }

    @Override
    public OptionalDeserializer withResolved(TypeDeserializer typeDeser, JsonDeserializer<?> valueDeser)
    {
        // Jackson calls this after resolving the content deserializers; the full type and the
        // instantiator carry over unchanged.
        return new OptionalDeserializer(_fullType, _valueInstantiator, typeDeser, valueDeser);
    }

    @Override
    public Optional<?> getNullValue(DeserializationContext ctxt)
    {
        // A JSON null becomes the value of Optional.empty() rather than a null field.
        return Optional.empty();
    }

    @Override
    public Optional<?> referenceValue(Object contents)
    {
        return Optional.ofNullable(contents);
    }

    @Override
    public Object getReferenced(Optional<?> reference)
    {
        // Hands the contents back to the base class, or null when the reference reports no value.
        return reference.isPresent() ? reference.get() : null;
    }

    @Override
    public Optional<?> updateReference(Optional<?> reference, Object contents)
    {
        // The passed reference is left as it is; a new Optional is built from the contents alone.
        return Optional.ofNullable(contents);
    }

}

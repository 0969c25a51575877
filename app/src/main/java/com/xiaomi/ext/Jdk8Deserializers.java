/*
 * Supplies OptionalDeserializer to Jackson for reference types whose raw class is exactly
 * Optional; every other type gets null, so Jackson keeps looking among its other deserializer
 * sources.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.Deserializers;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.xiaomi.common.Optional;

public class Jdk8Deserializers extends Deserializers.Base
{
    @Override
    public JsonDeserializer<?> findReferenceDeserializer(ReferenceType refType, DeserializationConfig config, BeanDescription beanDesc, TypeDeserializer contentTypeDeserializer, JsonDeserializer<?> contentDeserializer)
    {
        if (refType.hasRawClass(Optional.class)) {
            // Null is passed as the ValueInstantiator, and the content type and value
            // deserializers are passed through as Jackson gave them.
            return new OptionalDeserializer(refType, null, contentTypeDeserializer, contentDeserializer);
        }
        return null;
    }
}

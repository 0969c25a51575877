/*
 * Tells Jackson which serializer to use for Optional reference types, and declines everything else
 * by returning null.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.Serializers;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.xiaomi.common.Optional;

public class Jdk8Serializers extends Serializers.Base
{
    public JsonSerializer<?> findReferenceSerializer(SerializationConfig config, ReferenceType refType, BeanDescription beanDesc, TypeSerializer contentTypeSerializer, JsonSerializer<Object> contentValueSerializer)
    {
        Class<?> raw = refType.getRawClass();
        // isAssignableFrom also matches subclasses of Optional, whereas Jdk8Deserializers matches
        // only the exact class.
        if (Optional.class.isAssignableFrom(raw)) {
            // Static typing of the contents is used only when no polymorphic type serializer is
            // given and USE_STATIC_TYPING is enabled; for example, if a type serializer is present
            // the result is false whatever the feature says.
            boolean useStatic = (contentTypeSerializer == null) && config.isEnabled(MapperFeature.USE_STATIC_TYPING);
            return new OptionalSerializer(refType, useStatic, contentTypeSerializer, contentValueSerializer);
        }
        return null;
    }

    /**
     * Returns null for every type, which leaves plain types to Jackson's other serializer sources.
     */
    public JsonSerializer<?> findSerializer(SerializationConfig cfg, JavaType type, BeanDescription beanDesc)
    {
        Class<?> raw = type.getRawClass();
        return null;
    }
}

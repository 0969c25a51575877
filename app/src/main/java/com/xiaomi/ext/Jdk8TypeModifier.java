/*
 * Upgrades the Jackson type of Optional to a ReferenceType, so that the reference serializer and
 * deserializer lookups handle it.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.type.TypeModifier;
import com.xiaomi.common.Optional;

import java.lang.reflect.Type;

public class Jdk8TypeModifier extends TypeModifier
{
    public JavaType modifyType(JavaType type, Type jdkType, TypeBindings context, TypeFactory typeFactory)
    {

        // Types that are already reference or container types come back unchanged; a raw Optional
        // with no type parameter gets the unknown type as its contents through
        // containedTypeOrUnknown(0).
        if (!type.isReferenceType() && !type.isContainerType() && type.getRawClass() == Optional.class) {
            return ReferenceType.upgradeFrom(type, type.containedTypeOrUnknown(0));
        }

        return type;
    }
}

package com.xiaomi.ext;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.Module;

/**
 * The Jackson module of this package: it makes com.xiaomi.common.Optional a reference type, reads
 * and writes it, and leaves out Optional properties that are empty.
 */
public class Jdk8Module extends Module
{
    @Override
    public void setupModule(SetupContext context)
    {
        context.addSerializers(new Jdk8Serializers());
        context.addDeserializers(new Jdk8Deserializers());
        context.addTypeModifier(new Jdk8TypeModifier());
        context.addBeanSerializerModifier(new Jdk8BeanSerializerModifier());
    }

    @Override
    public String getModuleName()
    {
        return "Jdk8Module";
    }

    @Override
    public Version version()
    {
        return Version.unknownVersion();
    }
}

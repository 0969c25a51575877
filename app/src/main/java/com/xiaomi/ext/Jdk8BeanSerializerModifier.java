/*
 * Swaps the property writer of every bean property typed Optional, or a subtype of it, for a
 * Jdk8OptionalBeanPropertyWriter, so Jackson leaves such properties out of the output when they
 * are absent.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;
import com.xiaomi.common.Optional;

import java.util.List;

public class Jdk8BeanSerializerModifier
        extends BeanSerializerModifier
{
    @Override
    public List<BeanPropertyWriter> changeProperties(SerializationConfig config,
                                                     BeanDescription beanDesc,
                                                     List<BeanPropertyWriter> beanProperties)
    {
        int i = 0;
        for (int end = beanProperties.size(); i < end; ++i) {
            BeanPropertyWriter bpw = beanProperties.get(i);
            if (bpw.getType().isTypeOrSubTypeOf(Optional.class)) {
                // Each matching property gets the value of Optional.empty() as the marker its
                // writer compares against; the list is changed in place and the same list is
                // returned.
                Optional optional = Optional.empty();
                beanProperties.set(i, new Jdk8OptionalBeanPropertyWriter(bpw, optional));
            }
        }
        return beanProperties;
    }
}

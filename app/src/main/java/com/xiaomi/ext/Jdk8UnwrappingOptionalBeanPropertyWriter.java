/*
 * Used when an Optional property is unwrapped into its parent object. It keeps the unwrapping
 * behaviour of UnwrappingBeanPropertyWriter but writes nothing for null or empty values, by the
 * same rule as Jdk8OptionalBeanPropertyWriter.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.impl.UnwrappingBeanPropertyWriter;
import com.fasterxml.jackson.databind.util.NameTransformer;

public class Jdk8UnwrappingOptionalBeanPropertyWriter extends UnwrappingBeanPropertyWriter
{
    protected final Object _empty;

    /**
     * Called from Jdk8OptionalBeanPropertyWriter.unwrappingWriter with the empty marker that
     * writer holds.
     */
    public Jdk8UnwrappingOptionalBeanPropertyWriter(BeanPropertyWriter base, NameTransformer unwrapper, Object empty)
    {
        super(base, unwrapper);
        _empty = empty;
    }

    protected Jdk8UnwrappingOptionalBeanPropertyWriter(Jdk8UnwrappingOptionalBeanPropertyWriter base, NameTransformer unwrapper, SerializedString simpleName)
    {
        super(base, unwrapper, simpleName);
        _empty = base._empty;
    }

    /**
     * Jackson builds renamed copies through this hook; returning this subclass keeps the empty
     * check and the marker in each copy.
     */
    protected UnwrappingBeanPropertyWriter _new(NameTransformer unwrapper, SerializedString simpleName)
    {
        return new Jdk8UnwrappingOptionalBeanPropertyWriter(this, unwrapper, simpleName);
    }



    @Override
    public void serializeAsField(Object bean, JsonGenerator gen, SerializerProvider prov)
            throws Exception
    {


        {
            // Without a null serializer, null or empty values return before anything is written;
            // with one, the base writer handles them.
            if (_nullSerializer == null) {
                Object value = this.get(bean);
                if (value == null || value.equals(_empty)) {
                    return;
                }
            }
        }
        super.serializeAsField(bean, gen, prov);
    }
}

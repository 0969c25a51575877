/*
 * Writes an Optional bean property like the base writer, but omits both the field name and the
 * value when the property holds null or equals the stored empty marker. Renaming through _new and
 * unwrapping through unwrappingWriter both carry the marker forward, so the skip survives
 * Jackson's copies of the writer.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.util.NameTransformer;

public class Jdk8OptionalBeanPropertyWriter extends BeanPropertyWriter
{
    /**
     * The value compared with equals in serializeAsField, set once per writer.
     */
    protected final Object _empty;

    protected Jdk8OptionalBeanPropertyWriter(BeanPropertyWriter base, Object e)
    {
        super(base);
        this._empty = e;
    }

    protected Jdk8OptionalBeanPropertyWriter(Jdk8OptionalBeanPropertyWriter base, PropertyName newName)
    {
        super(base, newName);
        this._empty = base._empty;
    }

    protected BeanPropertyWriter _new(PropertyName newName)
    {
        return new Jdk8OptionalBeanPropertyWriter(this, newName);
    }

    @Override
    public BeanPropertyWriter unwrappingWriter(NameTransformer unwrapper)
    {
        return new Jdk8UnwrappingOptionalBeanPropertyWriter(this, unwrapper, _empty);
    }

    @Override
    public void serializeAsField(Object bean, JsonGenerator gen, SerializerProvider prov)
            throws Exception
    {


        // The skip applies only when no null serializer is set; when one is configured, every
        // value, null included, goes to the base writer.
        if (_nullSerializer == null) {
            Object value = this.get(bean);
            if (value == null || value.equals(_empty)) {
                return;
            }
        }
        super.serializeAsField(bean, gen, prov);
    }
}

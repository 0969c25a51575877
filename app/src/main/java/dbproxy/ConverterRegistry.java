/*
 * Chooses how rows become objects of a class. Types that ColumnReaders can read are mapped from
 * column 1 alone. Any other class goes to a chain that tries a constructor-based converter, then a
 * BeanRowMapper, then a property-based converter. The first converter to succeed for a class is
 * stored in a static map shared by all chains, so later chains for that class go straight to it.
 */
package dbproxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConverterRegistry {
    private static final Logger log = LoggerFactory.getLogger(ConverterRegistry.class);

    private static Map<Class<?>, RowConverter<?>> converters =
            new ConcurrentHashMap<Class<?>, RowConverter<?>>();

    public static <T> RowConverter<T> getConverter(Class<T> clazz) {
        ColumnReaders.ColumnReader reader = ColumnReaders.readerFor(clazz);
        if (reader != null) {
            return fromColumnReader(reader);
        } else {
            return new ChainedConverter<T>(clazz);
        }
    }

    private static class ChainedConverter<T> implements RowConverter<T> {
        private RowConverter<T> delegate;
        private Class<T> beanClass;

        ChainedConverter(Class<T> beanClass) {
            this.beanClass = beanClass;
        }

        @Override
        public T convert(Class<T> clazz, ResultSet rs) throws SQLException {
            // The registry is checked on each call until a delegate is set; clazz is ignored and
            // beanClass is used instead.
            if (delegate == null) {
                delegate = lookup(beanClass);
            }
            if (delegate != null) {
                return delegate.convert(beanClass, rs);
            }
            RowConverter<T>[] dialectConverters =
                    new RowConverter[] {new ConstructorRowConverter<T>(beanClass),
                            new BeanRowMapper<T>(beanClass), new BeanRowConverter<T>(beanClass)};
            T last = null;
            for (int i = 0; i < dialectConverters.length; i++) {
                try {
                    RowConverter<T> converter = dialectConverters[i];
                    last = converter.convert(beanClass, rs);
                    delegate = converter;
                    register(beanClass, converter);
                    return last;
                } catch (UnsupportedOperationException e) {
                    if (i == dialectConverters.length - 1) {
                        log.error("Tried all converters, still failed.", e);
                        throw e;
                    } else {
                        log.warn("Convert ResultSet failed, try next converter.", e);
                    }
                }
            }
            return last;
        }
    }

    static <T> void register(Class<T> clazz, RowConverter<T> converter) {
        // The first converter registered for a class is kept, and later ones are ignored.
        if (!converters.containsKey(clazz)) {
            converters.put(clazz, converter);
        }
    }

    static <T> RowConverter<T> lookup(Class<T> clazz) {
        return (RowConverter<T>) converters.get(clazz);
    }

    @SuppressWarnings("unchecked")
    private static <T> RowConverter<T> fromColumnReader(final ColumnReaders.ColumnReader reader) {
        return new RowConverter<T>() {
            @Override
            public T convert(Class<T> clazz, ResultSet rs) throws SQLException {
                // Reads column 1 of the current row only; the cast to T is unchecked.
                return (T) reader.read(rs, 1);
            }
        };
    }
}

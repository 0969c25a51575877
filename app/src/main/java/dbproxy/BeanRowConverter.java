/*
 * Builds one bean per result-set row by matching each column label to a bean property and passing
 * the column value, read for the property's type, to its setter. A map from column label to
 * property is built under the object's lock on first use and then reused. When a later result set
 * brings a label not in the map, convert asks for a rebuild that keeps the old entries and adds
 * the new labels. Mapping and setter failures surface as UnsupportedOperationException, which the
 * ConverterRegistry chain treats as a signal to try the next converter.
 */
package dbproxy;

import com.xiaomi.miliao.utils.ReflectUtil;
import com.google.common.base.CaseFormat;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class BeanRowConverter<T> implements RowConverter<T> {
    /**
     * Column label to property, shared by all calls. It is only replaced as a whole under the
     * lock, never edited in place.
     */
    private Map<String, PropertyDescriptor> descriptorCache;

    private Class<T> beanClass;

    public BeanRowConverter(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    /**
     * Returns the cached map unless refresh is set or nothing is cached yet. Otherwise it matches
     * every column of md and throws if any column finds no property, so a returned map covers all
     * of md's columns.
     */
    private synchronized Map<String, PropertyDescriptor> buildPropertyMap(Class<T> beanClass,
            ResultSetMetaData md,
            boolean refresh) {
        try {
            if (descriptorCache != null && !refresh) {
                return descriptorCache;
            }
            ReflectUtil reflectUtil = new ReflectUtil();
            PropertyDescriptor[] descriptors = reflectUtil.getPropertyDescriptors(beanClass);
            if (descriptors.length == 0) {
                throw new UnsupportedOperationException("There is no properties in class "
                        + beanClass);
            }
            Map<String, PropertyDescriptor> m1 = new HashMap<String, PropertyDescriptor>();
            Map<String, PropertyDescriptor> m2 = new HashMap<String, PropertyDescriptor>();
            for (PropertyDescriptor descriptor : descriptors) {
                m1.put(descriptor.getName(), descriptor);
                // Further lookup keys: the property name passed through toUnderscore, both as is
                // and lower-cased. A column whose label gives one of these keys after
                // normalization still matches.
                m2.put(CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, descriptor.getName().toLowerCase()), descriptor);
                m2.put(CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, descriptor.getName()), descriptor);
            }

            Map<String, PropertyDescriptor> newDescriptorCache = new HashMap<String, PropertyDescriptor>();
            // Old entries are kept so that labels seen in earlier result sets still resolve after
            // a refresh.
            if (descriptorCache != null) {
                newDescriptorCache.putAll(descriptorCache);
            }
            for (int i = 1; i <= md.getColumnCount(); i++) {
                PropertyDescriptor descriptor;
                String columnLabel = md.getColumnLabel(i);
                descriptor = m1.get(columnLabel);
                if (descriptor != null) {
                    newDescriptorCache.put(columnLabel, descriptor);
                    continue;
                }
                // For example, label userId lower-cases to userid, which the lower-cased key
                // holds. Labels user_id and USER_ID both become user_id, the key made from
                // property userId.
                String key = CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, columnLabel.toLowerCase());
                descriptor = m2.get(key);
                if (descriptor != null) {
                    newDescriptorCache.put(columnLabel, descriptor);
                } else {
                    throw new UnsupportedOperationException(String.format(
                            "Couldn't find the mapping property for column %s", columnLabel));
                }
            }
            descriptorCache = newDescriptorCache;
            return descriptorCache;
        } catch (SQLException e) {
            // A SQLException from the metadata escapes unwrapped, so the chain does not move on to
            // another converter because of it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public T convert(Class<T> clazz, ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        Map<String, PropertyDescriptor> descriptors = buildPropertyMap(beanClass, md, false);
        T obj;
        try {
            // Needs an accessible no-argument constructor; any failure here becomes
            // UnsupportedOperationException.
            obj = beanClass.newInstance();
        } catch (Exception e) {
            throw new UnsupportedOperationException(e);
        }
        for (int i = 1; i <= md.getColumnCount(); i++) {
            String columnLabel = md.getColumnLabel(i);
            try {
                PropertyDescriptor descriptor = descriptors.get(columnLabel);
                // A label missing from the cache means this result set has columns not seen
                // before, so the map is rebuilt for md once and the label is looked up again.
                if (descriptor == null) {
                    descriptors = buildPropertyMap(beanClass, md, true);
                    descriptor = descriptors.get(columnLabel);
                    if (descriptor == null) {
                        throw new UnsupportedOperationException(
                                "Couldn't find property that matches column " + columnLabel);
                    }
                }
                Class<?> propertyType = descriptor.getPropertyType();
                Object propertyValue = ColumnReaders.readerFor(propertyType).read(rs, i);
                Method writeMethod = descriptor.getWriteMethod();
                // When the descriptor has no setter, a public method named set plus the
                // capitalised property name, taking the property type, is looked up. For example,
                // name with type String gives setName(String). It is stored on the shared
                // descriptor for later rows.
                if (writeMethod == null) {
                    writeMethod = clazz.getMethod(
                            "set" + descriptor.getName().substring(0, 1).toUpperCase()
                                    + descriptor.getName().substring(1), propertyType);
                    descriptor.setWriteMethod(writeMethod);
                }
                writeMethod.invoke(obj, propertyValue);
            } catch (Exception e) {
                throw new UnsupportedOperationException(String.format(
                        "Convert to bean with column %s failed", columnLabel), e);
            }
        }
        return obj;
    }

    /**
     * Rethrows any Throwable unchecked: E is inferred as RuntimeException at the call and the cast
     * is erased, so the original exception propagates. The return type only lets callers write
     * throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

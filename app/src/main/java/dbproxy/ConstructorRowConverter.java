/*
 * Builds one object per row by calling a constructor of the target class with the columns passed
 * by position: parameter i takes column i+1, read with the reader for that parameter's type. The
 * constructor is found from the column count of the first result set and then cached for all later
 * calls. Later result sets must therefore keep the same column order and types. Failures come out
 * as UnsupportedOperationException so the registry chain can move on.
 */
package dbproxy;

import com.xiaomi.miliao.utils.ReflectUtil;

import java.lang.reflect.Constructor;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class ConstructorRowConverter<T> implements RowConverter<T> {
    private Constructor<T> constructor;
    private Class<T> beanClass;

    public ConstructorRowConverter(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    /**
     * Synchronized so that concurrent first calls settle on one constructor. A failed lookup
     * leaves the field null, and the next call tries again.
     */
    private synchronized Constructor<T> findConstructor(ResultSet rs) {
        if (constructor != null) {
            return constructor;
        }
        ResultSetMetaData metadata = null;
        try {
            metadata = rs.getMetaData();
            int columns = rs.getMetaData().getColumnCount();
            ReflectUtil reflectUtil = new ReflectUtil();
            // Only the column count is given to the lookup; column names and types play no part in
            // the choice.
            constructor = reflectUtil.getConstructorByArgsCount(beanClass, columns);
            if (constructor == null) {
                throw new UnsupportedOperationException(String.format(
                        "Cannot find a constructor of %s that matches %s", beanClass, metadata));
            }
        } catch (SQLException e) {
            throw sneakyThrow(e);
        }
        return constructor;
    }

    private Object[] buildArgs(Constructor<?> ctor, ResultSet rs) {
        Class<?>[] types = ctor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            ColumnReaders.ColumnReader reader = ColumnReaders.readerFor(type);
            if (reader == null) {
                // The index in these messages is the zero-based parameter index, one below the
                // column number.
                throw new UnsupportedOperationException(String.format(
                        "Cannot convert column %d to type %s", i, type));
            }
            int index = i + 1;
            try {
                args[i] = reader.read(rs, index);
            } catch (Exception e) {
                throw new UnsupportedOperationException(String.format(
                        "Convert to %s failed. index: %d", ctor, i), e);
            }
        }
        return args;
    }

    @Override
    public T convert(Class<T> clazz, ResultSet rs) {
        Constructor<T> ctor = findConstructor(rs);
        Object[] args = buildArgs(ctor, rs);
        try {
            return ctor.newInstance(args);
        } catch (Exception e) {
            throw new UnsupportedOperationException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

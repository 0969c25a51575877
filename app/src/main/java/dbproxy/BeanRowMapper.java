/*
 * Maps the current ResultSet row onto a new instance of a fixed class, matching each column to the
 * public field of the same name, ignoring case. The name-to-field map is built once in the
 * constructor; convert picks a ColumnReader by each field's type and assigns what it reads.
 */
package dbproxy;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class BeanRowMapper<T> implements RowConverter<T> {
    private final Class<T> type;
    private final Map<String, Field> fieldsByColumn;


    public BeanRowMapper(Class<T> type) {
        this.type = type;
        // Only public fields are returned, inherited ones included; names that differ only in case
        // collide here and one overwrites the other.
        Field[] fields = type.getFields();
        fieldsByColumn = new HashMap<>();
        for (Field f : fields) {
            fieldsByColumn.put(f.getName().toLowerCase(), f);
        }
    }

    @Override
    public T convert(Class<T> type, ResultSet rs) throws SQLException {
        ResultSetMetaData metaData = rs.getMetaData();

        Map<String, Field> mapping = fieldsByColumn;
        T value;
        try {
            value = this.type.newInstance();
        } catch (Exception e) {
            throw new UnsupportedOperationException("Create instance failed.",e);
        }
        // Each column needs both a field and a reader or the whole row fails; fields with no
        // matching column keep their constructor defaults.
        for (int i = 1; i <= metaData.getColumnCount(); i++) {
            String columnName = metaData.getColumnName(i).toLowerCase();
            Field field = mapping.get(columnName);
            if (field == null) {
                throw new UnsupportedOperationException("Cannot find the mapping field for column " + columnName);
            }
            Class<?> fieldType = field.getType();
            ColumnReaders.ColumnReader reader = ColumnReaders.readerFor(fieldType);
            if (reader == null) {
                throw new UnsupportedOperationException(
                        String.format("Cannot find a converter for column %s to %s", columnName,
                                fieldType));
            }
            Object v = reader.read(rs, i);
            try {
                // A null from a reader into a primitive field makes set throw, which is rethrown
                // with the column name.
                field.set(value, v);
            }catch(Exception e){
                throw new UnsupportedOperationException(String.format("Set the field value with column %s failed",columnName),e);
            }

        }

        return value;
    }
}

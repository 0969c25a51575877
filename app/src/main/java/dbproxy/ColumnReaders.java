/*
 * Reads one JDBC column as a boxed Java value chosen by the target field type, for use by
 * BeanRowMapper through readerFor. Numeric and boolean readers call the typed getter and then
 * wasNull, returning null instead of the getter's zero or false for SQL NULL. Date and time
 * readers go through AbstractColumnReader, which turns an invalid-argument SQLException into null.
 * Long targets use readLong, which also accepts TIMESTAMP, TIME and DATE columns by converting
 * them to epoch milliseconds.
 */
package dbproxy;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

class ColumnReaders {

    interface ColumnReader {
        Object read(ResultSet rs, int columnIndex) throws SQLException;
    }

    private static ColumnReader intReader = new ColumnReader() {
        public Object read(ResultSet rs, int columnIndex) throws SQLException {
            int value = rs.getInt(columnIndex);
            // wasNull reports on the last column read, so it has to follow getInt directly.
            if (rs.wasNull()) {
                return null;
            }
            return value;
        }
    };

    private static ColumnReader longReader = new ColumnReader() {
        @Override
        public Object read(ResultSet rs, int columnIndex) throws SQLException {
            // For a TIMESTAMP column holding 2 seconds past the epoch this yields 2000; a NULL
            // timestamp gives 0 from toMillis, and wasNull then turns it into null.
            long value = readLong(rs, columnIndex);
            if (rs.wasNull()) {
                return null;
            }
            return value;
        }
    };

    private static ColumnReader shortReader = new ColumnReader() {
        @Override
        public Object read(ResultSet rs, int columnIndex) throws SQLException {
            short value = rs.getShort(columnIndex);
            if (rs.wasNull()) {
                return null;
            }
            return value;
        }
    };

    private static ColumnReader byteReader = new ColumnReader() {
        @Override
        public Object read(ResultSet rs, int columnIndex) throws SQLException {
            byte value = rs.getByte(columnIndex);
            if (rs.wasNull()) {
                return null;
            }
            return value;
        }
    };

    private static ColumnReader booleanReader = new ColumnReader() {
        @Override
        public Object read(ResultSet rs, int columnIndex) throws SQLException {
            boolean value = rs.getBoolean(columnIndex);
            if (rs.wasNull()) {
                return null;
            }
            return value;
        }
    };

    private static ColumnReader doubleReader = new ColumnReader() {
        @Override
        public Object read(ResultSet rs, int columnIndex) throws SQLException {
            double value = rs.getDouble(columnIndex);
            if (rs.wasNull()) {
                return null;
            }
            return value;
        }
    };

    private static ColumnReader floatReader = new ColumnReader() {
        @Override
        public Object read(ResultSet rs, int columnIndex) throws SQLException {
            float value = rs.getFloat(columnIndex);
            if (rs.wasNull()) {
                return null;
            }
            return value;
        }
    };

    /**
     * Byte arrays and strings need no wasNull check because these getters already return null for
     * SQL NULL.
     */
    private static ColumnReader bytesReader = new ColumnReader() {
        @Override
        public Object read(ResultSet rs, int columnIndex) throws SQLException {
            return rs.getBytes(columnIndex);
        }
    };

    private static ColumnReader stringReader = new ColumnReader() {
        @Override
        public Object read(ResultSet rs, int columnIndex) throws SQLException {
            return rs.getString(columnIndex);
        }
    };

    /**
     * Base for readers whose getter may reject a stored value: an SQLException matching
     * isInvalidArgument becomes null, and any other SQLException is rethrown.
     */
    private static abstract class AbstractColumnReader implements ColumnReader {
        public Object read(ResultSet rs, int columnIndex) throws SQLException {
            try {
                return readValue(rs, columnIndex);
            } catch (SQLException e) {
                if (!isInvalidArgument(e)) {
                    throw e;
                }
                return null;
            }
        }

        abstract Object readValue(ResultSet rs, int columnIndex) throws SQLException;
    }

    /**
     * Chooses the getter by the column's declared SQL type, so date and time columns become
     * milliseconds since the epoch and every other type goes through getLong. An invalid-argument
     * SQLException yields 0 rather than an error.
     */
    public static long readLong(ResultSet rs, int columnIndex) throws SQLException {
        long value = 0;
        try {
            switch (rs.getMetaData().getColumnType(columnIndex)) {
                case Types.TIMESTAMP:
                    value = toMillis(rs.getTimestamp(columnIndex));
                    break;
                case Types.TIME:
                    value = toMillis(rs.getTime(columnIndex));
                    break;
                case Types.DATE:
                    value = toMillis(rs.getDate(columnIndex));
                    break;
                default:
                    value = rs.getLong(columnIndex);
            }
        } catch (SQLException e) {
            if (isInvalidArgument(e)) {
                return 0;
            }
            throw e;
        }
        return value;
    }


    private static ColumnReader timestampReader = new AbstractColumnReader() {
        @Override
        Object readValue(ResultSet rs, int columnIndex) throws SQLException {
            return rs.getTimestamp(columnIndex);
        }
    };

    private static ColumnReader timeReader = new AbstractColumnReader() {
        @Override
        Object readValue(ResultSet rs, int columnIndex) throws SQLException {
            return rs.getTime(columnIndex);
        }
    };

    private static ColumnReader dateReader = new AbstractColumnReader() {
        @Override
        Object readValue(ResultSet rs, int columnIndex) throws SQLException {
            return rs.getDate(columnIndex);
        }
    };

    /**
     * Static fields initialize in textual order, so this must stay below every reader field or the
     * map would store nulls. Lookups need the exact class: java.util.Date, BigDecimal or a
     * subclass of a listed type get no reader.
     */
    private static Map<Class<?>, ColumnReader> readersByType = buildReaderMap();

    private static Map<Class<?>, ColumnReader> buildReaderMap() {
        Map<Class<?>, ColumnReader> map = new HashMap<>();
        // Primitive and wrapper classes share one reader, so a primitive field receives the boxed
        // value and relies on reflection to unbox it.
        map.put(Integer.class, intReader);
        map.put(int.class, intReader);

        map.put(Long.class, longReader);
        map.put(long.class, longReader);

        map.put(Boolean.class, booleanReader);
        map.put(boolean.class, booleanReader);

        map.put(Byte.class, byteReader);
        map.put(byte.class, byteReader);

        map.put(Short.class, shortReader);
        map.put(short.class, shortReader);

        map.put(Double.class, doubleReader);
        map.put(double.class, doubleReader);

        map.put(Float.class, floatReader);
        map.put(float.class, floatReader);

        map.put(byte[].class, bytesReader);

        map.put(String.class, stringReader);

        map.put(Timestamp.class, timestampReader);
        map.put(Time.class, timeReader);

        // This Date is java.sql.Date, per the imports.
        map.put(Date.class, dateReader);
        return map;
    }

    /**
     * Returns null for unmapped types; BeanRowMapper turns that into an exception naming the
     * column.
     */
    static ColumnReader readerFor(Class<?> type) {
        return readersByType.get(type);
    }

    /**
     * Null maps to 0, so a NULL date and the epoch itself read the same until the caller's wasNull
     * check.
     */
    private static <T extends java.util.Date> long toMillis(T value) {
        return value == null ? 0 : value.getTime();
    }

    // MySQL's SQLState for an illegal argument, e.g. a zero date value
    private static boolean isInvalidArgument(SQLException e) {
        return "S1009".equalsIgnoreCase(e.getSQLState());
    }
}

package dbproxy;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Implementations read only the current row. Callers advance the ResultSet themselves.
 */
public interface RowConverter<T> {
    /**
     * Converts a row of the {@link ResultSet} to an object of {@code clazz}
     * 
     * @param clazz the class of the object to be created
     * @param rs the ResultSet to convert, always on the proper row
     * @return a new {@code T}
     * @throws SQLException if some database error occurs
     */
    T convert(Class<T> clazz, ResultSet rs) throws SQLException;
}

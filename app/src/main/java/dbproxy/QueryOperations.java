package dbproxy;

import java.util.List;
import java.util.Set;

/**
 * Provides operations to query databases
 * 
 */
public interface QueryOperations<E extends Exception> {

    /**
     * Query a bean list from database
     * 
     * @param elementClass the class of elements
     * @param sql the SQL string
     * @param converter RowConverter to convert a row to the object
     * @return a list of elements
     */
    public <T> List<T> queryList(Class<T> elementClass, String sql, RowConverter<T> converter);

    /**
     * Queries a list through the data sources configured for the logical table name. The sql must
     * contain that name as a whole word, and converter, table and sql must not be null.
     */
    public <T> List<T> queryListForTable(Class<T> elementClass, String table, String sql,
            RowConverter<T> converter);

    /**
     * Execute SQL statement, include insert/delete/update statement, but doesn't return generated
     * keys.
     * 
     * @param sql SQL statement
     * @return the update count
     */
    public int executeUpdate(String sql);

    /**
     * Query a bean set from database
     * 
     * @param elementClass the class of elements
     * @param sql the SQL string
     * @param converter RowConverter to convert a row to the object
     * @return a set of elements
     */
    public <T> Set<T> querySet(Class<T> elementClass, String sql, RowConverter<T> converter);

    /**
     * Query the first bean from database
     * 
     * @param clazz the class of element
     * @param sql SQL statement
     * @param converter RowConverter to convert a row to the object
     * @return the first element
     */
    public <T> T queryOne(Class<T> clazz, String sql, RowConverter<T> converter);

    /**
     * Runs an update through the data sources configured for the logical table name. The sql must
     * contain that name as a whole word, and table and sql must not be null.
     */
    public int updateTable(String table, String sql);

    /**
     * Execute SQL statement, include insert/delete/update statement. There is an additional
     * parameter: columnIndex, which is used to specify the generated keys.
     * 
     * @param sql SQL statement
     * @param columnIndex the column index which should be returned
     * @return the generated key in the given column, or 0 if no key was generated
     */
    public long executeUpdate(String sql, int columnIndex);
}

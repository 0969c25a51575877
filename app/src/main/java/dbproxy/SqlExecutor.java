/*
 * Runs SQL for one DbRole configuration and turns results into objects through RowConverters.
 * Plain queries and updates go through executeStatement. It opens a connection, runs a callback on
 * a new Statement, tells the monitor the data source URL and releases the connection, flagging
 * connection errors. Table-scoped calls go through validateTable, which rewrites the logical table
 * name for each physical table of the configuration and runs the callback once per table, so
 * results and update counts are combined across them. SQLExceptions from statements leave the
 * public methods unwrapped and undeclared.
 */
package dbproxy;

import com.mysql.jdbc.exceptions.jdbc4.CommunicationsException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import util.Assert;
import dao.DbAccessor;
import dao.DbRole;
import dao.Table;
import org.apache.commons.lang3.mutable.MutableInt;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLNonTransientConnectionException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SqlExecutor implements QueryOperations<SQLException> {
    private static final Logger log = LoggerFactory.getLogger(SqlExecutor.class);

    /**
     * Selects the connections opened here and the physical tables looked up for a logical name.
     */
    private DbRole config;
    /**
     * Told the data source URL after each statement, on success and on SQLException alike.
     */
    private JdbcUrl monitor;

    public SqlExecutor(DbRole config, JdbcUrl monitor) {
        this.config = config;
        this.monitor = monitor;
    }

    /**
     * The connection is released in finally on every path. On SQLException, the connection-error
     * flag worked out from the exception is passed to that release.
     */
    private <T> T executeStatement(String sql, StatementCallback<T> callback) {
        WrappedConnection conn = openConnection();
        boolean connectionError = false;
        try {
            Statement statement = conn.createStatement();
            T ret = callback.execute(statement, sql);
            String connectionStr = describeDataSource(conn.getTable());
            monitor.setUrl(connectionStr);
            statement.close();
            return ret;
        } catch (SQLException e) {
            String connectionStr = describeDataSource(conn.getTable());
            connectionError = isConnectionError(e, connectionStr);
            monitor.setUrl(connectionStr);
            throw sneakyThrow(e);
        } finally {
            releaseConnection(conn, connectionError);
        }
    }

    /**
     * The ResultSet is closed after the mapper returns or throws, so a mapper must finish reading
     * inside mapRow.
     */
    private <T> T queryWith(String sql, RowMapper<T> mapper) {
        return executeStatement(sql, new StatementCallback<T>() {
            @Override
            public T execute(Statement statement, String sql) throws SQLException {
                ResultSet rs = statement.executeQuery(sql);
                try {
                    return mapper.mapRow(statement, rs);
                } finally {
                    rs.close();
                }
            }
        });
    }

    /**
     * Requires a non-null table and SQL string, and at least one physical table for the logical
     * name.
     */
    private void validateTable(String table, String sqlString, StatementCallback<Void> callback) {
        Assert.notNull(table, "table cannot be null");
        Assert.notNull(sqlString, "sqlString cannot be null");
        List<Table> tables = DbAccessor.getInstance().getConnections(table, config);
        Assert.notEmpty(tables, "cofiguration error, didn't find any data sources for table "
                + table);
        Iterator<Table> iterator = tables.iterator();
        while (iterator.hasNext()) {
            Table dbTable = iterator.next();
            // Only the first whole-word match is rewritten. For table user with physical table
            // user_3, select * from user_info, user becomes select * from user_info, user_3,
            // because the word boundary stops a match inside user_info.
            String newSqlString = sqlString.replaceFirst(String.format("\\b%s\\b", table),
                    dbTable.getTableName());
            // An unchanged string, ignoring case, means the name was not found or the physical
            // name differs only in case; either way the call is refused.
            if (newSqlString.equalsIgnoreCase(sqlString)) {
                throw new IllegalArgumentException(String.format(
                        "wrong sql string is specified. failed to replace table name from %s to %s",
                        table, dbTable.getTableName()));
            }
            // A SQLException ends the loop, so tables after the failing one are not run; the
            // current table is still released.
            try {
                Statement statement = dbTable.getConnection().createStatement();
                callback.execute(statement, newSqlString);
                statement.close();
            } catch (SQLException e) {
                throw sneakyThrow(e);
            } finally {
                dbTable.release();
            }
        }
    }

    private WrappedConnection openConnection() {
        return new WrappedConnection(config);
    }

    /**
     * Release failures are only logged, so they never replace the statement's result or exception.
     */
    private void releaseConnection(Connection conn, boolean error) {
        if (conn == null) {
            return;
        }
        try {
            if (conn instanceof WrappedConnection) {
                ((WrappedConnection) conn).release(error);
            } else {
                conn.close();
            }
        } catch (SQLException e) {
            log.error("release connection failed", e);
        }
    }

    private String describeDataSource(Table table) {
        if (table == null) {
            return null;
        }
        return table.getPool().getUrl();
    }

    /**
     * Logs every exception passed in at warn level with its data source. Only
     * CommunicationsException and SQLNonTransientConnectionException count as connection errors.
     */
    public static boolean isConnectionError(SQLException exception, String dataSource) {
        log.warn("SQL connection: {}, connection exception", dataSource, exception);
        return exception instanceof CommunicationsException
                || exception instanceof SQLNonTransientConnectionException;
    }

    @Override
    public <T> List<T> queryList(Class<T> beanClass, String sql, RowConverter<T> converter) {
        List<T> list = new ArrayList<T>();
        // The converter is passed on as given; querySet instead falls back to the registry when it
        // is null.
        return queryCollection(beanClass, sql, list, converter);
    }

    @Override
    public <T> Set<T> querySet(Class<T> beanClass, String sql, RowConverter<T> converter) {
        if (converter == null) {
            converter = ConverterRegistry.getConverter(beanClass);
        }
        // Duplicates collapse by the elements' equals and hashCode.
        Set<T> set = new HashSet<T>();
        return queryCollection(beanClass, sql, set, converter);
    }

    @Override
    public <T> T queryOne(final Class<T> beanClass, String sql, final RowConverter<T> converter) {
        return queryWith(sql, new RowMapper<T>() {
            @Override
            public T mapRow(Statement statement, ResultSet rs) throws SQLException {
                // Only the first row is converted; the result is null when there are no rows.
                return rs.next() ? converter.convert(beanClass, rs) : null;
            }
        });
    }

    public <T, C extends Collection<T>> C queryCollection(final Class<T> beanClass, String sql,
            final C collection, final RowConverter<T> converter) {
        return queryWith(sql, new RowMapper<C>() {
            @Override
            public C mapRow(Statement statement, ResultSet rs) throws SQLException {
                while (rs.next()) {
                    T obj = converter.convert(beanClass, rs);
                    // Null results from the converter are skipped rather than added.
                    if (obj != null) {
                        collection.add(obj);
                    }
                }
                return collection;
            }
        });
    }

    @Override
    public int updateTable(final String table, final String sql) {
        // Sums update counts over all physical tables; for example, 3 rows in one and 4 in another
        // give 7. A mutable holder is used because the callback cannot assign a local.
        final MutableInt count = new MutableInt(0);
        validateTable(table, sql, new StatementCallback<Void>() {
            @Override
            public Void execute(Statement statement, String sql) throws SQLException {
                count.add(statement.executeUpdate(sql));
                return null;
            }
        });
        return count.intValue();
    }

    @Override
    public int executeUpdate(String sql) {
        return executeStatement(sql, new StatementCallback<Integer>() {
            @Override
            public Integer execute(Statement statement, String sql) throws SQLException {
                return statement.executeUpdate(sql);
            }
        });
    }

    @Override
    public long executeUpdate(final String sql, final int columnIndex) {
        return executeStatement(sql, new StatementCallback<Long>() {
            @Override
            public Long execute(Statement statement, String sql) throws SQLException {
                // Returns the value at columnIndex in the first generated-key row, or 0 when the
                // statement generated none.
                statement.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
                ResultSet rs = statement.getGeneratedKeys();
                return rs.next() ? rs.getLong(columnIndex) : 0L;
            }
        });
    }

    @Override
    public <T> List<T> queryListForTable(final Class<T> beanClass, String table, String sql,
            final RowConverter<T> converter) {
        Assert.notNull(converter, "converter cannot be null");
        Assert.notNull(table, "table cannot be null");
        Assert.notNull(sql, "sqlString cannot be null");
        // Rows from each physical table are appended in the order the tables are returned. The
        // converter is required here, unlike in querySet.
        final List<T> list = new ArrayList<T>();
        validateTable(table, sql, new StatementCallback<Void>() {
            @Override
            public Void execute(Statement statement, String sql) throws SQLException {
                ResultSet resultSet = null;
                try {
                    resultSet = statement.executeQuery(sql);
                    while (resultSet.next()) {
                        T obj = converter.convert(beanClass, resultSet);
                        if (obj != null) {
                            list.add(obj);
                        }
                    }
                } finally {
                    if (resultSet != null) {
                        resultSet.close();
                    }
                }
                return null;
            }
        });
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /**
     * Receives a Statement and the SQL to run on it, already rewritten for its table when called
     * from validateTable.
     */
    interface StatementCallback<T> {
        T execute(Statement statement, String sql) throws SQLException;
    }

    /**
     * Receives the open ResultSet before any row has been read; it is closed after mapRow returns.
     */
    interface RowMapper<T> {
        T mapRow(Statement statement, ResultSet rs) throws SQLException;
    }
}

/*
 * Implements Statement as a router: on the first SQL string it sees, it tokenizes the text, finds
 * the logical table and the value of that table's routing column, and asks DbAccessor for a Table
 * data source. It then opens a real Statement on that data source's connection, stores it in
 * delegate, and rewrites the logical table name in each SQL string to the data source's table name
 * before passing it on. delegate, dataSource and tableName persist until close, so later calls
 * reuse the first routing. Each execute call and executeBatch releases the data source in a
 * finally block; addBatch does not.
 */
package dbproxy;

import dao.DbAccessor;
import dao.Table;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.regex.Pattern;
import lombok.SneakyThrows;
import org.apache.commons.lang3.StringUtils;

public class ProxyStatement implements Statement {
    /**
     * Splits on runs of =, space, quote, parentheses, comma, < and >; "select * from user where id
     * = '42'" gives select, *, from, user, where, id, 42.
     */
    private static final Pattern TOKEN_SPLITTER = Pattern.compile("[= '(),<>]+");

    private static final Logger LOG = LoggerFactory.getLogger(ProxyStatement.class);

    /**
     * Null until rewriteSql routes the first SQL string, and null again after close.
     */
    private Statement delegate;
    private Table dataSource;
    private Integer resultSetType = null;
    private Integer resultSetConcurrency = null;
    /**
     * Logical table name from the first parsed statement; rewriteSql replaces it in every later
     * SQL string as well.
     */
    private String tableName = null;

    private WrappedConnection connection;

    public ProxyStatement(WrappedConnection connection) {
        this.connection = connection;
    }

    /**
     * Both values are used only together; the one-argument constructor leaves them null, so the
     * delegate gets the driver's default type and concurrency.
     */
    public ProxyStatement(WrappedConnection connection, int resultSetType, int resultSetConcurrency) {
        this.connection = connection;
        this.resultSetType = resultSetType;
        this.resultSetConcurrency = resultSetConcurrency;
    }

    @Override
    public void addBatch(String sql) throws SQLException {
        // Unlike the execute methods this does not release the data source; that happens in
        // executeBatch, so a batch must end with executeBatch.
        String rewritten = rewriteSql(sql);
        logSql(rewritten);

        delegate.addBatch(rewritten);
    }

    @Override
    public void cancel() throws SQLException {
        if (null != this.delegate) {
            this.delegate.cancel();
        }
    }

    @Override
    public void close() throws SQLException {
        if (null != this.delegate) {
            // Clearing delegate makes the next SQL string go through routing afresh.
            this.delegate.close();
            this.delegate = null;
        }
    }

    /**
     * A statement with no table routes with "*" for both table and key and an empty key value;
     * otherwise a missing key value is logged and null is returned. The connection's routing key
     * goes along to DbAccessor.
     */
    private Table findDataSource(String tableName, String keyName, String keyValue) {
        if (null == tableName) {
            tableName = "*";
            keyName = "*";
        }

        if ("*".equals(keyName) && null == keyValue) {
            keyValue = "";
        }

        if (keyValue == null) {
            LOG.error("failed to find datasource for table {}, column {}", tableName, keyName);
            return null;
        }

        return DbAccessor.getInstance().routeConnection(keyValue, tableName, connection.getRoutingKey());
    }

    private Table parseSelect(final String tokens[]) {
        String v = null;
        String k = null;
        String t = null;

        // With getDbName("user") returning "id", the tokens above set t to user and k to id, and
        // at where the next token id matches, so v becomes 42.
        for (int i = 0; i < tokens.length; ++i) {
            if (tokens[i].equalsIgnoreCase("from")) {
                t = tokens[i + 1];
                k = DbAccessor.getInstance().getDbName(t);
            }

            if (tokens[i].equalsIgnoreCase("where")) {
                if (StringUtils.equalsIgnoreCase(k, tokens[i + 1])) {
                    v = tokens[i + 2];
                    break;
                }

                // With the loop's own increment this skips the column and its value, so only a key
                // column placed first after WHERE is found; later AND conditions are not checked.
                i += 2;//ignore c=v
            }
        }

        this.tableName = t;
        return findDataSource(t, k, v);
    }

    /**
     * Parses DELETE the same way as parseSelect: table after FROM, key value from the first WHERE
     * condition if it names the key column.
     */
    private Table parseDelete(final String tokens[]) {
        String v = null;
        String k = null;
        String t = null;

        for (int i = 0; i < tokens.length; ++i) {
            if (tokens[i].equalsIgnoreCase("from")) {
                t = tokens[i + 1];
                k = DbAccessor.getInstance().getDbName(t);
            }

            if (tokens[i].equalsIgnoreCase("where")) {
                if (StringUtils.equalsIgnoreCase(k, tokens[i + 1])) {
                    v = tokens[i + 2];
                    break;
                }

                i += 2;//ignore c=v
            }
        }

        this.tableName = t;
        return findDataSource(t, k, v);
    }

    /**
     * Used for INSERT and REPLACE. The key value is simply the first token after VALUES, whatever
     * column the key is; "insert into user(id,name) values(42,'a')" yields table user and value
     * 42.
     */
    private Table parseInsert(final String tokens[]) {
        String v = null;
        String k = null;
        String t = null;

        for (int i = 0; i < tokens.length; ++i) {
            if (tokens[i].equalsIgnoreCase("into")) {
                t = tokens[i + 1];
                k = DbAccessor.getInstance().getDbName(t);
            }

            if (tokens[i].equalsIgnoreCase("VALUES")) {
                if (++i < tokens.length) {
                    v = tokens[i];
                }

                // Stops at the first VALUES, even when no token follows it.
                break;
            }
        }

        this.tableName = t;
        return findDataSource(t, k, v);
    }

    private Table parseUpdate(final String tokens[]) {
        String v = null;
        String k = null;
        String t = null;

        for (int i = 0; i < tokens.length; ++i) {
            // Once k is set, later tokens spelled update, such as a column value, no longer change
            // the table.
            if (null == k) {
                if (tokens[i].equalsIgnoreCase("update")) {
                    t = tokens[i + 1];
                    k = DbAccessor.getInstance().getDbName(t);
                }
            }

            if (tokens[i].equalsIgnoreCase("where")) {
                if (StringUtils.equalsIgnoreCase(k, tokens[i + 1])) {
                    v = tokens[i + 2];
                    break;
                }

                i += 2;//ignore c=v
            }
        }

        this.tableName = t;
        return findDataSource(t, k, v);
    }

    @Override
    public boolean isClosed() throws SQLException {
        // Reports false when no delegate exists, which is the case both before routing and after
        // close.
        return null != this.delegate ? this.delegate.isClosed() : false;
    }

    // On first use, routes the statement to a data source; always replaces the logical table name.
    @SneakyThrows
    public String rewriteSql(String sql) {
        // Routing happens only while delegate is null; after that the same data source and
        // statement serve every SQL string regardless of its table or key.
        if (null == this.delegate) {
            String tokens[] = TOKEN_SPLITTER.split(sql.trim());
            this.dataSource = null;
            if (tokens[0].equalsIgnoreCase("select")) {
                this.dataSource = this.parseSelect(tokens);
            } else if (tokens[0].equalsIgnoreCase("insert")) {
                this.dataSource = this.parseInsert(tokens);
            } else if (tokens[0].equalsIgnoreCase("update")) {
                this.dataSource = this.parseUpdate(tokens);
            } else if (tokens[0].equalsIgnoreCase("delete")) {
                this.dataSource = this.parseDelete(tokens);
            } else if (tokens[0].equalsIgnoreCase("replace")) {
                this.dataSource = this.parseInsert(tokens);
            }

            if (null != this.dataSource) {
                this.connection.setDataSource(this.dataSource);

                if (null == resultSetType || null == resultSetConcurrency) {
                    this.delegate = this.dataSource.getConnection().createStatement();
                } else {
                    this.delegate = this.dataSource.getConnection().createStatement(resultSetType, resultSetConcurrency);
                }

                // Only a positive value from getPartitionCount is set as the query timeout; zero
                // or less leaves the driver's setting.
                final int timeout = DbAccessor.getInstance().getPartitionCount();
                if (timeout > 0) {
                    this.delegate.setQueryTimeout(timeout);
                }
            } else {
                LOG.error("faid to find datasource for sql string " + sql);
                // No statement is created, so delegate stays null and the next call tries routing
                // again.
                return null;
            }
        }

        // The \b anchors limit the match to the whole word, so with tableName user and data source
        // table user_3, "select * from user where id = '42'" becomes "select * from user_3 ...",
        // while a name like users is left alone; only the first occurrence is replaced.
        String rewritten = sql.replaceFirst(String.format("\\b%s\\b", tableName), this.dataSource.getTableName());
        return rewritten;
    }

    /**
     * These overloads and the other methods below that throw UnsupportedOperationException are not
     * routed; callers must use the remaining execute forms.
     */
    public boolean execute(String sql, int[] columnIndexes) { throw new UnsupportedOperationException(); }

    public int executeUpdate(String sql, String[] columnNames) { throw new UnsupportedOperationException(); }

    public boolean execute(String sql, String[] columnNames) { throw new UnsupportedOperationException(); }

    public int executeUpdate(String sql, int[] columnIndexes) { throw new UnsupportedOperationException(); }

    public boolean getMoreResults() { throw new UnsupportedOperationException(); }

    public boolean getMoreResults(int current) { throw new UnsupportedOperationException(); }

    /**
     * The rewritten SQL is logged before execution, and release runs in finally whether the query
     * succeeds or throws.
     */
    public ResultSet executeQuery(String sql) throws SQLException {
        try {
            String rewritten = rewriteSql(sql);
            logSql(rewritten);
            return delegate.executeQuery(rewritten);
        } finally {
            dataSource.release();
        }
    }

    public int executeUpdate(String sql) throws SQLException {
        try {
            String rewritten = rewriteSql(sql);
            logSql(rewritten);
            return delegate.executeUpdate(rewritten);
        } finally {
            dataSource.release();
        }
    }

    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        try {
            String rewritten = rewriteSql(sql);
            logSql(rewritten);
            return delegate.execute(rewritten, autoGeneratedKeys);
        } finally {
            dataSource.release();
        }
    }

    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        try {
            String rewritten = rewriteSql(sql);
            logSql(rewritten);
            return delegate.executeUpdate(rewritten, autoGeneratedKeys);
        } finally {
            dataSource.release();
        }
    }

    private void logSql(String sql) {
        LOG.info("Executing SQL: {}", sql);
    }

    public boolean execute(String sql) throws SQLException {
        try {
            String rewritten = rewriteSql(sql);
            logSql(rewritten);
            return delegate.execute(rewritten);
        } finally {
            dataSource.release();
        }
    }

    public void clearBatch() { throw new UnsupportedOperationException(); }

    public void clearWarnings() { throw new UnsupportedOperationException(); }

    /**
     * Returns the wrapping connection, not the delegate's physical one.
     */
    public Connection getConnection() { return connection; }

    public int getFetchDirection() { throw new UnsupportedOperationException(); }

    public int getFetchSize() { throw new UnsupportedOperationException(); }

    /**
     * Only meaningful after an execute call has created the delegate.
     */
    public ResultSet getGeneratedKeys() throws SQLException { return this.delegate.getGeneratedKeys(); }

    public int getMaxFieldSize() { throw new UnsupportedOperationException(); }

    public int getMaxRows() { throw new UnsupportedOperationException(); }

    public int getQueryTimeout() { throw new UnsupportedOperationException(); }

    public ResultSet getResultSet() throws SQLException { return this.delegate.getResultSet(); }

    public int getResultSetConcurrency() { throw new UnsupportedOperationException(); }

    public int getResultSetHoldability() { throw new UnsupportedOperationException(); }

    public int getResultSetType() { throw new UnsupportedOperationException(); }

    public int getUpdateCount() { throw new UnsupportedOperationException(); }

    public SQLWarning getWarnings() { throw new UnsupportedOperationException(); }

    public boolean isPoolable() { throw new UnsupportedOperationException(); }

    public boolean isWrapperFor(Class<?> iface) { throw new UnsupportedOperationException(); }

    public void setCursorName(String name) { throw new UnsupportedOperationException(); }

    public void setEscapeProcessing(boolean enable) { throw new UnsupportedOperationException(); }

    public void setFetchDirection(int direction) { throw new UnsupportedOperationException(); }

    public void setFetchSize(int rows) { throw new UnsupportedOperationException(); }

    public void setMaxFieldSize(int max) { throw new UnsupportedOperationException(); }

    public void setMaxRows(int max) { throw new UnsupportedOperationException(); }

    public void setPoolable(boolean poolable) { throw new UnsupportedOperationException(); }

    public void closeOnCompletion() { throw new UnsupportedOperationException(); }

    public boolean isCloseOnCompletion() { throw new UnsupportedOperationException(); }

    public void setQueryTimeout(int seconds) { throw new UnsupportedOperationException(); }

    public <T> T unwrap(Class<T> iface) { throw new UnsupportedOperationException(); }

    /**
     * Runs the statements queued by addBatch, which were already rewritten, then releases the data
     * source.
     */
    public int[] executeBatch() throws SQLException {
        try {
            return delegate.executeBatch();
        } finally {
            dataSource.release();
        }
    }
}

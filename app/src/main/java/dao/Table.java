/*
 * Names one shard's table or database and lazily borrows a single connection from its pool,
 * holding it until release returns it. Equality and hash use the name and pool only, never the
 * borrowed connection.
 */
package dao;

import java.sql.Connection;
import java.util.Objects;

import lombok.SneakyThrows;

public class Table {
	private String tableName;
	private Connection connection;
	private ConnectionPool pool;

	public Table(String tableName, ConnectionPool pool) {
		this.tableName = tableName;
		this.pool = pool;
	}

	/**
	 * Repeated calls return the same connection until release; SneakyThrows rethrows pool errors
	 * unchecked.
	 */
	@SneakyThrows
	public Connection getConnection() {
		if (connection == null) {
			connection = (Connection) pool.borrowObject();
		}
		return Objects.requireNonNull(connection);
	}

	@SneakyThrows
	public void release() {
		// A second call finds no connection and does nothing.
		if (connection != null) {
			pool.returnObject(connection);
			connection = null;
		}
	}

	/**
	 * Does nothing before getConnection has borrowed a connection.
	 */
	@SneakyThrows
	public void setAutoCommit(boolean b) {
		if (connection != null) {
			connection.setAutoCommit(b);
		}
	}

	@Override
	public boolean equals(Object otherobj) {
		if (otherobj == null || !(otherobj instanceof Table)) {
			return false;
		}
		final Table otherTable = (Table) otherobj;
		return tableName.equals(otherTable.tableName) && Objects.equals(pool, otherTable.pool);
	}

	public ConnectionPool getPool() {
		return pool;
	}

	public String getTableName() {
		return tableName;
	}

	@Override
	public int hashCode() {
		return tableName.hashCode() * 31 + Objects.hashCode(pool);
	}

	@Override
	public String toString() {
		return new StringBuilder().append("Table: ").append(tableName).append(", ").append(pool).toString();
	}
}

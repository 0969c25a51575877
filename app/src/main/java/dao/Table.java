package dao;

import java.sql.Connection;
import java.util.Objects;

public class Table {
	private String tableName;
	private Connection connection;

	public Table(String tableName, ConnectionPool pool) {
		this.tableName = tableName;
	}

	public Connection getConnection() {
		return Objects.requireNonNull(connection);
	}

	public void setAutoCommit(boolean b) {
		if (connection != null) {
			throw null;
		}
	}

	@Override
	public boolean equals(Object otherobj) {
		if (otherobj == null || !(otherobj instanceof Table)) {
			return false;
		}
		final Table otherTable = (Table) otherobj;
		throw null;
	}

	public ConnectionPool getPool() {
		return null;
	}

	public String getTableName() {
		return tableName;
	}

	@Override
	public int hashCode() {
		tableName.hashCode();
		throw null;
	}

	@Override
	public String toString() {
		new StringBuilder().append("Table: ").append(tableName).append(", ");
		throw null;
	}
}

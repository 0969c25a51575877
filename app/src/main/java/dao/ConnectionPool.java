package dao;

import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.commons.pool.BasePoolableObjectFactory;
import org.apache.commons.pool.impl.GenericObjectPool;

public class ConnectionPool extends GenericObjectPool {
	private final String url;

	/** A pool of JDBC connections to one database, opened with DriverManager from its url. */
	public ConnectionPool(final String url) {
		// Each pooled object is a Connection opened from the url, and destroyObject closes it.
		// Borrowers must cast what they get to Connection.
		super(new BasePoolableObjectFactory() {
			@Override
			public Object makeObject() throws Exception {
				return DriverManager.getConnection(url);
			}

			@Override
			public void destroyObject(Object obj) throws Exception {
				((Connection) obj).close();
			}
		});
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}

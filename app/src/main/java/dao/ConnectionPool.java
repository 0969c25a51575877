package dao;

import org.apache.commons.pool.impl.GenericObjectPool;

public class ConnectionPool extends GenericObjectPool {
}

/*
 * Role handed to shard routing to choose master or slave pools.
 */
package dao;

public enum DbRole {
	MASTER, SLAVE,
}

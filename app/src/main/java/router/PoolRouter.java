package router;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import dao.ConnectionPool;

/** Picks one of a shard's connection pools for a statement, spreading the load at random. */
public class PoolRouter {
    public ConnectionPool select(List<ConnectionPool> pools) {
        return pools.get(ThreadLocalRandom.current().nextInt(pools.size()));
    }
}

/*
 * Routes a logical table name and a shard key to a Table holding one shard's connection pool. init
 * parses the JSON routing into a fresh instance and publishes it under LOCK; getInstance fails
 * until init has run. A key becomes a long through the table's PartitionType, is made
 * non-negative, then picks a section and a shard within it, and the shard's route chooses the pool
 * for the requested DbRole.
 */
package dao;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.miliao.utils.StringUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import util.Assert;
import org.apache.commons.lang3.StringUtils;

public final class DbAccessor {
    private static final Logger LOG = LoggerFactory.getLogger(DbAccessor.class);

    /**
     * Guards reads and writes of instance, so a repeated init swaps the whole routing map in one
     * step.
     */
    private static Object LOCK = new Object();

    private static DbAccessor instance = null;

    public static DbAccessor getInstance() {
        synchronized (LOCK) {
            Assert.notNull(instance, "Please initialize DBAccessor.");
            return instance;
        }
    }

    /**
     * Sets the routing from its JSON form: each logical table name maps to a ShardTable (its key
     * column as "name", "type", and "sections" of "shards" whose "masters"/"slaves" are JDBC urls).
     */
    public static void init(String config) {
        DbAccessor accessor = new DbAccessor();
        // The adapter turns every JSON string found where a ConnectionPool is expected into a new
        // pool for that url, at parse time.
        accessor.partitions = new GsonBuilder().registerTypeAdapter(ConnectionPool.class,
                (JsonDeserializer<ConnectionPool>) (json, type, context) -> new ConnectionPool(json.getAsString()))
                .create().fromJson(config, new TypeToken<Map<String, ShardTable>>() {}.getType());
        synchronized (LOCK) {
            instance = accessor;
        }
    }

    private Map<String, ShardTable> partitions;

    private int partitionCount;

    /**
     * NUMBER falls back to Double, so '12.7' becomes 12; BIN strips a leading uppercase '0X' and
     * reads hex, '0X1F' giving 31, keeping the low 64 bits; NONE sends every key to value 0.
     */
    private long toPartitionValue(final String key, final PartitionType partitionType) {
        switch (partitionType) {
            case NUMBER:
                try {
                    return Long.parseLong(key);
                } catch (NumberFormatException e) {
                    return (long) Double.parseDouble(key);
                }
            case TEXT:
                return StringUtil.getDbStringHash(key);
            case BIN:
                return new BigInteger(StringUtils.removeStart(key, "0X"), 16).longValue();
            case NONE:
                return 0L;
            default:
                throw new IllegalArgumentException("unsupported partition type: " + partitionType);
        }
    }

    private ShardTable.Shard findPartition(final String shardKey, final ShardTable tableRange) {
        // Math.abs makes -5 and 5 route alike; the assertion below checks only the shard, not the
        // section.
        final long partitionValue = Math.abs(toPartitionValue(shardKey, tableRange.getType()));
        ShardTable.Shard shard = tableRange.findSection(partitionValue).findShard(partitionValue);
        Assert.notNull(shard, "Couldn't get the partition range for value " + shardKey);
        return shard;
    }

    /**
     * One Table per shard of every section, in configuration order, each with the pool its route
     * gives for dbRole.
     */
    @SuppressWarnings("unused")
    public List<Table> getConnections(final String tableType, final DbRole dbRole) {
        final List<Table> tables = new ArrayList<Table>();
        ShardTable shardTable = partitions.get(tableType);
        for (ShardTable.Section tableRangeSeg : shardTable.getSections()) {
            for (ShardTable.Shard shard : tableRangeSeg.getShards()) {
                String dbName = shard.getName();
                tables.add(new Table(dbName, shard.route(dbRole)));
            }
        }

        return tables;
    }

    @SuppressWarnings("unused")
    public String getDbName(final String tableType) {
        Assert.notNull(tableType, "tableType");
        final ShardTable partition = partitions.get(tableType);
        Assert.notNull(partition, "Couldn't find the partition for table " + tableType);
        return partition.getName();
    }

    /**
     * Unknown table types throw IllegalArgumentException; the returned Table borrows no connection
     * until getConnection is called.
     */
    public Table routeConnection(final String shardKey, final String tableType, final DbRole dbRole) {
        final ShardTable shardTable = partitions.get(tableType);
        if (shardTable == null) {
            final String errorString = "failed to get tableRangeAndDBConnPool for table type " + tableType;
            throw new IllegalArgumentException(errorString);
        }

        ShardTable.Shard shard = findPartition(shardKey, shardTable);
        String dbName = shard.getName();
        return new Table(dbName, shard.route(dbRole));
    }

    @SuppressWarnings("unused")
    public int getPartitionCount() {
        return partitionCount;
    }
}

/*
 * Maps a long key to a section, then to a shard, then to a connection pool. Sections and shards
 * are both found by the shared range search, which binary-searches a list for the range whose
 * bounds enclose the key. A section first reduces the key modulo its mod value before searching
 * its shards. The chosen shard passes its master or slave pool list to a pool router.
 */
package dao;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class ShardTable {
    private String name;
    private PartitionType type;

    /**
     * Must be sorted by ascending bounds for the binary search in findRange to find the enclosing
     * section.
     */
    private List<Section> sections;

    /**
     * Found corresponding section according to long key.
     * @return hit result, null otherwise
     */
    public Section findSection(long longKey) {
        return Range.findRange(sections, longKey);
    }

    public List<Section> getSections() {
        // This is a read-only view, so changes to the backing list still show through.
        return Collections.unmodifiableList(sections);
    }

    public String getName() {
        return name;
    }

    public PartitionType getType() {
        return type;
    }

    static class Range<T> implements Comparable<Range<T>> {
        /**
         * This is the upper bound: compareToKey matches when end <= key <= start, and toString
         * prints end first.
         */
        private long start;
        private long end;

        @SuppressWarnings("unchecked")
        static <T extends Range<?>> T findRange(List<T> list, long key) {
            LongKeyComparator comparator = new LongKeyComparator();
            // binarySearch passes each list element first and the key second to the comparator,
            // which the cast in LongKeyComparator relies on; a miss gives a negative insertion
            // point.
            int resultIndex = Collections.binarySearch(list, key, comparator);
            if (resultIndex >= 0) {
                return list.get(resultIndex);
            } else {
                return null;
            }
        }

        /**
         * @return -1: less, 0: equal, 1: greater
         */
        int compareToKey(long key) {
            // Example with start 99 and end 0: key 50 gives 0 (hit), key 120 gives -1 so the
            // search moves right, and key -5 gives 1 so it moves left.
            return this.start < key ? -1 : (this.end > key ? 1 : 0);
        }

        /**
         * @return -1: less, 0: equal, 1: greater
         */
        public int compareTo(Range<T> other) {
            return this.start <= other.end ? -1 : (this.end >= other.start ? 1 : 0);
        }

        long getStart() {
            return start;
        }

        long getEnd() {
            return end;
        }

        @Override
        public boolean equals(Object obj) {
            return obj != null && (obj instanceof Range)
                    && (compareTo((Range<T>) obj) == 0);
        }

        @Override
        public int hashCode() {
            return (int) (this.start - this.end * 37);
        }

        private final static class LongKeyComparator implements Comparator<Object> {
            @Override
            public int compare(Object o1, Object o2) {
                // First argument is always Range Element
                return ((Range<?>) o1).compareToKey((Long) o2);
            }
        }
    }

    static class Shard extends Range<Shard> {
        private String name;

        // Connection pools
        private List<ConnectionPool> slaves;
        private List<ConnectionPool> masters;

        private router.PoolRouter router = new router.PoolRouter();

        /**
         * Route a connection pool according to the access mode.
         */
        public ConnectionPool route(DbRole accessMode) {
            // A null mode throws NullPointerException from the switch itself.
            switch (accessMode) {
            case MASTER:
                return applyTo(masters);
            case SLAVE:
                // Reads fall back to the masters when slaves are null or empty.
                return applyTo(slaves == null || slaves.isEmpty() ? masters : slaves);
            default:
                throw new IllegalArgumentException(
                        "Incorrect DB Access Mode: " + accessMode);
            }
        }

        @Override
        public String toString() {
            return String.format("<%2d, %2d>: %s, %s, %s", getEnd(), getStart(),
                    this.name, this.masters, this.slaves);
        }

        private ConnectionPool applyTo(List<ConnectionPool> connectionPools) {
            return this.router.select(connectionPools);
        }

        public String getName() {
            return name;
        }
    }

    static class Section extends Range<Section> {
        private long modValue;

        private List<Shard> shards;

        /**
         * Found corresponding shard according to long key.
         * @return hit result, null otherwise
         */
        public Shard findShard(Long longKey) {
            // Java's % keeps the dividend's sign, so a negative key gives a negative remainder; a
            // zero mod value throws ArithmeticException, and a null key throws on unboxing. For
            // example, 1234 % 100 = 34 is the value searched among the shards.
            long key = longKey % this.modValue;
            return Range.findRange(this.shards, key);
        }

        public List<Shard> getShards() {
            return Collections.unmodifiableList(shards);
        }

        @Override
        public String toString() {
            return String.format("Section [%d, %d], Mod Value: %d", getEnd(), getStart(), modValue);
        }
    }
}

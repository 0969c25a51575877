/*
 * Ways a shard key string becomes a numeric partition value.
 */
package dao;

/**
 * 分片键换算成分区值的方式
 */
enum PartitionType {
	NONE(100), NUMBER(100), TEXT(100), BIN(100),;

	private int size;

	PartitionType(int size) {
		this.size = size;
	}

}

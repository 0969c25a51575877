/*
 * Room DAO for the soulmate_kv table, keyed by the key column. insertOrUpdate reads the current
 * row for a key and then writes the new one with REPLACE in a single transaction, returning the
 * previous row or null when the key was absent.
 */
package com.xiaomi.zalneza.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.localdb.SoulmateKvEntity;

@Dao
public abstract class SoulmateKVDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(SoulmateKvEntity soulmateKV);

    @Transaction
    public SoulmateKvEntity insertOrUpdate(SoulmateKvEntity soulmateKV) {
        SoulmateKvEntity oldSoulmateKV=findOneByKey(soulmateKV.getKey());
        insertAll(soulmateKV);
        return oldSoulmateKV;
    }

    @Query("SELECT * FROM soulmate_kv WHERE `key` = :key ")
    public abstract SoulmateKvEntity findOneByKey(String key);

}

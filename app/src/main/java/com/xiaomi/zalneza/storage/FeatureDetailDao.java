/*
 * Room DAO for feature_detail, whose rows map to LocalFeatureDetail and are keyed by key with an
 * enable flag. Its queries read keys, flags or whole rows. replaceFeatureDetails swaps the whole
 * table in one transaction.
 */
package com.xiaomi.zalneza.storage;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.xiaomi.zalneza.entity.LocalFeatureDetail;

import java.util.List;
import java.util.Optional;

@Dao
public abstract class FeatureDetailDao {
    @Query("SELECT `key` FROM feature_detail")
    public abstract List<String> queryKeys();

    @Query("SELECT `key` FROM feature_detail WHERE enable = :enable")
    public abstract List<String> queryEnableKeys(boolean enable);

    @Query("SELECT `key` FROM feature_detail WHERE enable = 1")
    public abstract List<String> queryEnableKeys();

    /**
     * Returns an empty Optional when no row has this key.
     */
    @Query("SELECT enable FROM feature_detail WHERE `key` = :key")
    public abstract Optional<Boolean> queryEnableByKey(String key);

    @Query("SELECT * FROM feature_detail")
    public abstract List<LocalFeatureDetail> queryAllFeatureDetails();

    /**
     * The returned LiveData emits again whenever feature_detail changes, so observers see later
     * updates.
     */
    @Query("SELECT * FROM feature_detail WHERE enable = :enable")
    public abstract LiveData<List<LocalFeatureDetail>> findByEnableData(boolean enable);

    @Query("DELETE FROM feature_detail")
    public abstract int deleteAll();

    /**
     * A row whose key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<LocalFeatureDetail> features);

    /**
     * Both steps run in one transaction, so a failed insert also rolls back the delete and the old
     * rows stay. An empty list leaves the table empty.
     */
    @Transaction
    public void replaceFeatureDetails(List<LocalFeatureDetail> features) {
        deleteAll();
        insertAll(features);
    }

    /**
     * An unknown key matches no row and changes nothing.
     */
    @Query("UPDATE feature_detail SET enable = :enable WHERE `key` = :key")
    public abstract void updateEnable(String key, boolean enable);
}

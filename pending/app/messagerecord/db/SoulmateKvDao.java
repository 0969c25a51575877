/*
 * Room access layer for the soulmate_kv table. It offers a keyed read, an insert that overwrites
 * any row with the same key, an expiry sweep, and replace, which stores a new row and returns the
 * prior one.
 */
package app.messagerecord.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.localdb.SoulmateKvEntity;
import app.util.Logger;

@Dao
public abstract class SoulmateKvDao {
    /**
     * Reading before inserting inside one transaction makes the returned row exactly the one the
     * insert overwrote; it is null when the key was absent.
     */
    @Transaction
    public SoulmateKvEntity replace(SoulmateKvEntity kvEntity) {
        SoulmateKvEntity old = getByKey(kvEntity.getKey());
        insert(kvEntity);
        return old;
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(SoulmateKvEntity soulmateKVEntity);

    @Query("SELECT * FROM soulmate_kv WHERE `key` = :key ")
    public abstract SoulmateKvEntity getByKey(String key);

    // expireTime is in epoch seconds; 0 means the entry never expires
    @Query("DELETE FROM soulmate_kv WHERE expireTime > 0 AND expireTime <= :current")
    public abstract int deleteExpired(long current);

    public int deleteOld() {
        try {
            // Failures are logged and reported as 0 deletions, so callers cannot tell an error
            // from an empty sweep.
            int deleteCount = deleteExpired(System.currentTimeMillis() / 1000);
            Logger.debug("ZalneZaEngine_SoulmateKVDao", "deleteOld:" + deleteCount);
            return deleteCount;
        } catch (Exception e) {
            Logger.warnWithThrowable("ZalneZaEngine_SoulmateKVDao", "deleteOldError", e);
        }
        return 0;
    }
}

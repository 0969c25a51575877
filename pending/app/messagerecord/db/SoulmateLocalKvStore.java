/*
 * Backs the LocalKvStore interface with the soulmate_kv table and adds expiry on read. Every
 * lookup fetches the row through the DAO and treats it as absent once its expire time has passed.
 * Writes go through replace, so the previous live value can be returned, and unusually large
 * values are reported. DAO errors are logged and turned into false, null or 0 instead of
 * propagating.
 */
package app.messagerecord.db;

import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.zalneza.storage.AppDatabase;

import app.config2.ErrorReporter;
import app.localdb.SoulmateKvEntity;
import app.util.Logger;

public class SoulmateLocalKvStore implements LocalKvStore {
    private SoulmateKvDao dao;

    public SoulmateLocalKvStore() {
        // The DAO comes from the default database instance at construction, so that database must
        // be usable before this store is created.
        dao = AppDatabase.getDefaultInstance().getSoulmateKvDao();
    }

    public boolean isValid(@Nullable SoulmateKvEntity kv) {
        if (kv == null) {
            Logger.warn("SoulmateLocalKVStore", "Invalid kv is null");
            return false;
        }
        // An expire time of 0 or less never expires; otherwise the entry is dead at or after that
        // second. For example, expire 100 at now 100 is invalid, which matches the DAO's delete
        // rule.
        if (kv.getUpdateTime() > 0 && kv.getUpdateTime() <= currentTimeSeconds()) {
            Logger.warn("SoulmateLocalKVStore",
                "Invalid kv.getExpireTime() = " + kv.getUpdateTime() + ", currTime = "
                    + currentTimeSeconds());
            return false;
        }
        return true;
    }

    @Override
    public boolean exist(String key) {
        try {
            SoulmateKvEntity kv = dao.getByKey(key);
            return isValid(kv);
        } catch (Exception e) {
            Logger.errorWithThrowable("SoulmateLocalKVStore", "exist", e);
            return false;
        }
    }

    @Override
    public String get(String key) {
        try {
            SoulmateKvEntity kv = dao.getByKey(key);
            if (isValid(kv)) {
                Logger.debug("SoulmateLocalKVStore", "get key[" + key + "] success");
                // An expired row is not deleted here; it stays until the DAO's expiry sweep
                // removes it.
                return kv.getValue();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("SoulmateLocalKVStore", "get", e);
            return null;
        }
        Logger.debug("SoulmateLocalKVStore", "get key[" + key + "] fail, SoulmateKV is not valid");
        return null;
    }

    @Override
    public long getExpireTime(String key) {
        try {
            SoulmateKvEntity kv = dao.getByKey(key);
            if (isValid(kv)) {
                return kv.getUpdateTime();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("SoulmateLocalKVStore", "getExpireTime", e);
        }
        // 0 covers missing, expired and failed lookups, and it is also what a non-expiring entry
        // returns.
        return 0;
    }

    @Override
    public String set(String key, String value, long ttlSecond) {
        // A non-positive TTL stores 0, meaning never expire; otherwise the absolute second is now
        // plus TTL, e.g. now 1000 and TTL 60 gives 1060.
        if (ttlSecond <= 0) {
            return setWithExpiredTime(key, value, 0);
        } else {
            return setWithExpiredTime(key, value, currentTimeSeconds() + ttlSecond);
        }
    }

    @Override
    public String setWithExpiredTime(String key, String value, long expireTime) {
        SoulmateKvEntity entity = new SoulmateKvEntity();
        try {
            entity.setKey(key);
            entity.setValue(value);
            entity.setUpdateTime(expireTime);
            SoulmateKvEntity oldKv;
            oldKv = dao.replace(entity);
            // Values over 50 * 1024 = 51200 characters are still stored, but they are also logged
            // and reported.
            if(value != null && value.length() > 50 * 1024) {
                String msg = "set key[" + key + "] success, value.length = " + value.length();
                Logger.info("SoulmateLocalKVStore", msg);
                ErrorReporter.INSTANCE.reportError("LargeSoulmateKV", msg, key, value.length() + "", "");
            }
            // An expired previous entry counts as no previous value, so null is returned just as
            // for a new key or a failed write.
            if (isValid(oldKv)) {
                return oldKv.getValue();
            } else {
                return null;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("SoulmateLocalKVStore", "setWithExpiredTime", e);
        }
        return null;
    }

    private long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

}

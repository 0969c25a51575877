/*
 * Serves the LocalKvStore interface from the soulmate_kv DAO, storing each value with an absolute
 * expiry time in seconds kept in the entity's updateTime field. Reads treat an entry as absent
 * when it is missing or its expiry has passed. Each DAO call is wrapped so that exceptions are
 * logged and the method returns null, false or 0 instead of throwing.
 */
package com.xiaomi.zalneza.storage;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import app.localdb.SoulmateKvEntity;
import app.util.Logger;

public class SoulmateLocalKVStore implements LocalKvStore {
    /**
     * Fetched from the AppDatabase singleton when the store is constructed, so that database must
     * be obtainable before this class is instantiated.
     */
    private SoulmateKVDao dao=AppDatabase.getInstance().getSoulmateKvDao();
    @Override
    public String get(String key) {
        String ret=null;
        try {
            SoulmateKvEntity soulmateKV=dao.findOneByKey(key);
            if (validKV(soulmateKV)){
                ret=soulmateKV.getValue();
                Logger.info("SoulmateLocalKVStore", "get key["+key+"] success");
            }else{
                Logger.info("SoulmateLocalKVStore", "get key["+key+"] fail, SoulmateKV is not valid");
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("SoulmateLocalKVStore","get", e);
        }
        return ret;
    }

    @Override
    public String set(String key, String value, long ttl) {
        // ttl counts seconds because it is added to curTime(): a ttl of 0 or less stores expiry 0,
        // which validKV treats as never expiring, and a ttl of 60 at time 1000 stores 1060.
        if (ttl<=0){
            return setWithExpiredTime(key,value,0);
        }else {
            return setWithExpiredTime(key,value,curTime()+ttl);
        }
    }

    public boolean validKV(SoulmateKvEntity soulmateKV){
        if (soulmateKV==null){
            Logger.error("SoulmateLocalKVStore","Invalid kv is null");
            return false;
        }
        // An expiry of 0 never expires; otherwise the entry is dead once the current time reaches
        // it, so expiry 1060 is valid at 1059 and invalid at 1060.
        if (soulmateKV.getUpdateTime()>0&&soulmateKV.getUpdateTime()<=curTime()){
            Logger.error("SoulmateLocalKVStore","Invalid kv.getExpireTime() = "+soulmateKV.getUpdateTime()+", currTime = "+curTime());
            return false;
        }
        return true;
    }

    @Override
    public String setWithExpiredTime(String key, String value, long expiredAt) {
        SoulmateKvEntity soulmateKV=new SoulmateKvEntity();
        String ret=null;
        try {

            soulmateKV.setKey(key);
            soulmateKV.setValue(value);
            soulmateKV.setUpdateTime(expiredAt);
            // The previous value is returned only if the old entry was still live; an absent or
            // expired old entry yields null.
            SoulmateKvEntity old = dao.insertOrUpdate(soulmateKV);
            if (validKV(old)) {
                ret = old.getValue();
            }
        }catch (Exception e){
            Logger.errorWithThrowable("SoulmateLocalKVStore","setWithExpiredTime", e);
        }
        return ret;
    }

    private long curTime(){
        // Seconds since the epoch, the same unit used for ttl and the stored expiry.
        return System.currentTimeMillis()/1000;
    }

    @Override
    public boolean exist(String key) {
        try {
            SoulmateKvEntity soulmateKV = dao.findOneByKey(key);
            return validKV(soulmateKV);
        }catch (Exception e) {
            Logger.errorWithThrowable("SoulmateLocalKVStore", "exist", e);
        }
        return false;
    }

    @Override
    public long getExpireTime(String key) {
        try{
            SoulmateKvEntity soulmateKV=dao.findOneByKey(key);
            // Returns 0 both for a missing or expired key and for a live entry that never expires,
            // so callers cannot tell those cases apart from this value alone.
            return validKV(soulmateKV)?soulmateKV.getUpdateTime():0;
        }catch (Exception e){
            Logger.errorWithThrowable("SoulmateLocalKVStore", "getExpireTime",e);
            return 0;
        }
    }
}

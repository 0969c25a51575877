/*
 * Holds an integer result and a list of nested TelneLix entries, each carrying only a poiId
 * string; both toString methods print their fields.
 */
package com.xiaomi.zalneza.geek.comm.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GeekTelneLixData {
    public int result;
    public List<TelneLix> data;

    public static class TelneLix {
        public String poiId;

        @Override
        public String toString() {
            return "TelneLix{" + "poiId='" + poiId + '\'' + '}';
        }
    }

    @Override
    public String toString() {
        return "GeekTelneLixData{" + "result=" + result + ", data=" + data + '}';
    }
}

/*
 * Stored Wi-Fi scan for a POI. Its vec of signal weights is what PoiSearcher.findByWifiList
 * compares against a live scan by cosine similarity.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode.WifiScanItem;
import com.xiaomi.ai.recommender.framework.soulmate.utils.DateUtils;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@SuppressWarnings("all")
@Data
@EqualsAndHashCode(callSuper = true)
public class PoiWifiScanInfo extends PoiInfo {

    /**
     * 出现次数
     */
    private int hasSeen;

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * 列表
     */
    private List<WifiScanItem> list;

    /**
     * 向量
     */
    private Map<String, Integer> vec;


    /**
     * Prints the id, the seen count and the formatted timestamp, leaving out list and vec.
     */
    @Override
    public String toString() {
        return poiId + "/" + hasSeen + "/" + DateUtils.toTimestampStr2(timestamp);
    }


}

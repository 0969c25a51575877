/*
 * Data record for a point of interest tied to a mobile cell, with Lombok accessors and an equality
 * check that includes the inherited id and name. PoiSearcher matches it on cell id, network code
 * and name, ranks valid entries by open, and labels them by source.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@SuppressWarnings("all")
@Data
@EqualsAndHashCode(callSuper = true)
public class PoiCellInfo extends PoiInfo {

    public void appendExt(String k, String v) {
        if (ext == null) {
            ext = new HashMap<>();
        }
        // The map is created on first use. The first append leaves a leading comma because the
        // default is empty, so appending x then y under one key gives ",x,y".
        ext.put(k, ext.getOrDefault(k, "") + "," + v);
    }

    /**
     * Unlike appendExt, this replaces any earlier value for the key.
     */
    public void putExt(String k, String v) {
        if (ext == null) {
            ext = new HashMap<>();
        }
        ext.put(k, v);
    }

    public PoiCellInfo() {
    }

    /**
     * {@linkplain BaseStationConnectionEvent#getCellId()}
     */
    private String cid;

    private String lac;
    /**
     * mcc = "460"
     * mnc = "01" 中国联通
     * mnc = "00" 中国移动
     */
    private String mnc;

    /**
     * -1：不营业(营业推广中也是-1)
     * 0：歇业
     * 1：营业中
     */
    private int open;

    /**
     * 最后一条配置信息是否是合法配置
     */
    private boolean valid = true;

    /**
     * 说明open无效的原因
     */
    private String reason;

    /**
     * 临时关闭期间涉及的线路
     */
    private String lines;

    /**
     * 防抖后有效的open值
     */
    private int validOpen;

    private long lastOpenTime;

    private int enter;

    private Map<String, Object> ext;

    /**
     * public：公共数据，其他：自定义数据
     */
    private String source;

    public PoiCellInfo(String poiName, String cid, String mnc, String lac) {
        this.poiName = poiName;
        this.cid = cid;
        this.lac = lac;
        this.mnc = mnc;
    }

}

/*
 * Holds per-cell counts of three code kinds (scan, payment, receipt) for two apps, plus derived
 * per-kind and grand totals, a click count and a map of distances keyed by code name. The
 * constructor takes the six per-app counts and computes every total once. The click count is added
 * afterwards through its setter and distances through putDistance. toString renders the whole
 * object as JSON.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode;

import app.json.GsonHolder;

import java.util.HashMap;
import java.util.Map;

public class CellScanCodeStats {
    String cellId;
    int wechatScanCodeNum;
    int wechatPaymentCodeNum;
    int wechatReceiptCodeNum;
    int alipayScanCodeNum;
    int alipayPaymentCodeNum;
    int alipayReceiptCodeNum;
    /**
     * Derived only in the constructor and never reassigned, so they stay consistent with the
     * per-app counts above.
     */
    int totalScanCodeNum;
    int totalPaymentCodeNum;
    int totalReceiptCodeNum;
    int totalCodeNum;

    /**
     * Not part of totalCodeNum; stays 0 unless setTotalClickNum is called.
     */
    int totalClickNum;

    /**
     * Created lazily by putDistance, so it is null until the first distance is stored.
     */
    Map<String, Integer> distanceMap;

    public CellScanCodeStats(String cellId, int wechatScanCodeNum, int wechatPaymentCodeNum, int wechatReceiptCodeNum,
                             int alipayScanCodeNum, int alipayPaymentCodeNum, int alipayReceiptCodeNum) {
        this.cellId = cellId;
        this.wechatScanCodeNum = wechatScanCodeNum;
        this.wechatPaymentCodeNum = wechatPaymentCodeNum;
        this.wechatReceiptCodeNum = wechatReceiptCodeNum;
        this.alipayScanCodeNum = alipayScanCodeNum;
        this.alipayPaymentCodeNum = alipayPaymentCodeNum;
        this.alipayReceiptCodeNum = alipayReceiptCodeNum;

        this.totalScanCodeNum = wechatScanCodeNum + alipayScanCodeNum;
        this.totalPaymentCodeNum = wechatPaymentCodeNum + alipayPaymentCodeNum;
        this.totalReceiptCodeNum = wechatReceiptCodeNum + alipayReceiptCodeNum;
        // Example: per-app counts 2,1,0 and 3,0,4 give scan 5, payment 1, receipt 4 and a
        // totalCodeNum of 10.
        this.totalCodeNum = totalScanCodeNum + totalPaymentCodeNum + totalReceiptCodeNum;
    }

    /**
     * A repeated codeName overwrites its earlier distance.
     */
    public void putDistance(String codeName, int distance) {
        if(distanceMap == null) {
            distanceMap = new HashMap<>();
        }
        distanceMap.put(codeName, distance);
    }

    public int getAlipayPaymentCodeNum() {
        return alipayPaymentCodeNum;
    }

    public int getAlipayReceiptCodeNum() {
        return alipayReceiptCodeNum;
    }

    public int getAlipayScanCodeNum() {
        return alipayScanCodeNum;
    }

    public String getCellId() {
        return cellId;
    }

    /**
     * Returns the internal map itself, or null if putDistance was never called.
     */
    public Map<String, Integer> getDistanceMap() {
        return distanceMap;
    }

    public int getTotalClickNum() {
        return totalClickNum;
    }

    public int getTotalCodeNum() {
        return totalCodeNum;
    }

    public int getTotalPaymentCodeNum() {
        return totalPaymentCodeNum;
    }

    public int getTotalReceiptCodeNum() {
        return totalReceiptCodeNum;
    }

    public int getTotalScanCodeNum() {
        return totalScanCodeNum;
    }

    public int getWechatPaymentCodeNum() {
        return wechatPaymentCodeNum;
    }

    public int getWechatReceiptCodeNum() {
        return wechatReceiptCodeNum;
    }

    public int getWechatScanCodeNum() {
        return wechatScanCodeNum;
    }

    public void setTotalClickNum(int totalClickNum) {
        this.totalClickNum = totalClickNum;
    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}

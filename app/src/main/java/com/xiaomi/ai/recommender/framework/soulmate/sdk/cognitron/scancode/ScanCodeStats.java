/*
 * Aggregates cached app events and suggestion-click events into per-cell counts of WeChat and
 * Alipay code actions, plus a grand total and a frequency-ordered app list. stats() fills
 * cellScanCodeStatsList in descending total-code order, then sets totalScanCodeStats and
 * appListByFreq. getTopStatsList and getByCellId only read that list, so they return data only
 * after stats() has run.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode;

import app.lunar.Pair2;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import app.json.GsonHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.stream.Collectors;

import lombok.Getter;

@Getter
public class ScanCodeStats {

    /**
     * KEY_CLICK is a whole counter key for clicks, while the other two form the title half of
     * packageName#title keys. Being static, none of them are written by toString.
     */
    private static final String KEY_CLICK = "click";
    private static final String KEY_PAYMENT_CODE = "payment_code";
    private static final String KEY_SCAN_CODE = "scan_code";
    List<CellScanCodeStats> cellScanCodeStatsList = new ArrayList<>();
    CellScanCodeStats totalScanCodeStats;

    List<ScanCodeApp.ScanCodeAppDesc> appListByFreq = new ArrayList<>();
    /**
     * These are plain instance fields, so toString writes them and a JSON value passed to fromJson
     * replaces these defaults, which changes the keys stats() looks up.
     */
    String wechatPackageName = "com.tencent.mm";
    String alipayPackageName = "com.eg.android.AlipayGphone";

    /**
     * Relies on the descending order set by stats(). It drops cells whose totalCodeNum is 1 or
     * less and returns the first topN of the rest, as a subList view when trimming. A negative
     * topN makes subList throw, even when the list is empty.
     */
    public List<CellScanCodeStats> getTopStatsList(int topN) {
        List<CellScanCodeStats> filteredStats = this.cellScanCodeStatsList.stream()
                .filter((s) -> s.totalCodeNum > 1).collect(Collectors.toList());
        return filteredStats.size() > topN ? filteredStats.subList(0, topN) : filteredStats;
    }


    /**
     * Each call appends to cellScanCodeStatsList, so calling it twice on one instance duplicates
     * every cell, while totalScanCodeStats and appListByFreq are replaced.
     */
    public void stats(List<EventMessage> cachedAppEvents, List<EventMessage> cachedClickEvents,
            List<String> whiteListPackageNames) {
        // Maps cellId to counts keyed packageName#appTitle. For example, two WeChat scan_code
        // events in cell A give A -> {com.tencent.mm#scan_code: 2}.
        Map<String, Map<String, Integer>> counter = new HashMap<>();
        for (EventMessage appEvent : cachedAppEvents) {
            String cellId = appEvent.getAppEvent().getCellId();
            String appTitle = appEvent.getAppEvent().getAppTitle();
            String packageName = appEvent.getAppEvent().getPackageName();
            if (!counter.containsKey(cellId)) {
                counter.put(cellId, new HashMap<>());
            }
            Map<String, Integer> cellStats = counter.get(cellId);
            cellStats.put(packageName + "#" + appTitle,
                    (cellStats.getOrDefault(packageName + "#" + appTitle, 0) + 1));
        }

        // Clicks use the same per-cell map under the bare key click. computeIfAbsent also adds
        // cells that had no app events, and such a cell ends up with every code count at 0 but a
        // click count.
        for (EventMessage clickEvent : cachedClickEvents) {
            Map<String, Integer> cellStats1 = counter.computeIfAbsent(
                    clickEvent.getSuggestionEvent().getCellId(), (k -> new HashMap<>()));
            cellStats1.put(KEY_CLICK, cellStats1.getOrDefault(KEY_CLICK, 0) + 1);
        }

        for (Entry<String, Map<String, Integer>> entry : counter.entrySet()) {
            String cellId = entry.getKey();
            Map<String, Integer> stats = entry.getValue();
            CellScanCodeStats cellStats = new CellScanCodeStats(cellId,
                    stats.getOrDefault(wechatPackageName + "#" + KEY_SCAN_CODE, 0),
                    stats.getOrDefault(wechatPackageName + "#" + KEY_PAYMENT_CODE, 0),
                    stats.getOrDefault(wechatPackageName + "#" + "receipt_code", 0),
                    stats.getOrDefault(alipayPackageName + "#" + KEY_SCAN_CODE, 0),
                    stats.getOrDefault(alipayPackageName + "#" + KEY_PAYMENT_CODE, 0),
                    stats.getOrDefault(alipayPackageName + "#" + "receipt_code", 0));
            cellStats.setTotalClickNum(stats.getOrDefault(KEY_CLICK, 0));
            this.cellScanCodeStatsList.add(cellStats);
        }
        this.cellScanCodeStatsList
                .sort(Comparator.comparingInt((s) -> -s.getTotalCodeNum()));
        // Totals are summed over the cell list only, since the TOTAL object is kept outside that
        // list, and no click count is set on it.
        int totalWechatScanCodeNum = 0;
        int totalWechatPaymentCodeNum = 0;
        int totalWechatReceiptCodeNum = 0;
        int totalAlipayScanCodeNum = 0;
        int totalAlipayPaymentCodeNum = 0;
        int totalAlipayReceiptCodeNum = 0;
        for (CellScanCodeStats s : this.cellScanCodeStatsList) {
            totalWechatScanCodeNum += s.wechatScanCodeNum;
            totalWechatPaymentCodeNum += s.wechatPaymentCodeNum;
            totalWechatReceiptCodeNum += s.wechatReceiptCodeNum;
            totalAlipayScanCodeNum += s.alipayScanCodeNum;
            totalAlipayPaymentCodeNum += s.alipayPaymentCodeNum;
            totalAlipayReceiptCodeNum += s.alipayReceiptCodeNum;
        }

        this.totalScanCodeStats = new CellScanCodeStats("TOTAL", totalWechatScanCodeNum,
                totalWechatPaymentCodeNum, totalWechatReceiptCodeNum,
                totalAlipayScanCodeNum, totalAlipayPaymentCodeNum, totalAlipayReceiptCodeNum);
        // Only four of the six totals are ranked here; receipt-code counts never reach
        // appListByFreq.
        Map<String, Integer> appListInner = new HashMap<>();
        appListInner.put(this.wechatPackageName + "#" + KEY_SCAN_CODE,
                this.totalScanCodeStats.wechatScanCodeNum);
        appListInner.put(this.wechatPackageName + "#" + KEY_PAYMENT_CODE,
                this.totalScanCodeStats.wechatPaymentCodeNum);
        //TODO alipayReceiptCodeNum
        appListInner.put(this.alipayPackageName + "#" + KEY_SCAN_CODE,
                this.totalScanCodeStats.alipayScanCodeNum);
        appListInner.put(this.alipayPackageName + "#" + KEY_PAYMENT_CODE,
                this.totalScanCodeStats.alipayPaymentCodeNum);

        List<Entry<String, Integer>> appListInnerList = new ArrayList<>(appListInner.entrySet());
        Collections.sort(appListInnerList, new Comparator<Entry<String, Integer>>() {
            @Override
            public int compare(Entry<String, Integer> o1, Entry<String, Integer> o2) {
                // Negating the difference gives descending order by count. Both counts are
                // non-negative ints, so the subtraction cannot overflow.
                return -(o1.getValue() - o2.getValue());
            }
        });

        // Zero counts are dropped first. Every key here is built from the constants, so splitting
        // on # always yields the package name and the title. Only packages in
        // whiteListPackageNames reach ScanCodeApp.getScanCodeAppDesc.
        this.appListByFreq = appListInnerList.stream().filter(i -> i.getValue() > 0)
                .map((i) -> {
                    String[] packageNameSplitString = i.getKey().split("#");
                    return Pair2.of(packageNameSplitString[0], packageNameSplitString[1]);
                })
                .filter((p) -> whiteListPackageNames.contains(p.getKey()))
                .map((p2) -> ScanCodeApp.getScanCodeAppDesc(p2.getKey(), p2.getValue()))
                .collect(Collectors.toList());
    }

    public static ScanCodeStats fromJson(String data) {
        return GsonHolder.defaultGson.fromJson(data, ScanCodeStats.class);
    }

    /**
     * Linear search that returns the first matching cell or null; TOTAL is never found here
     * because it is not in the list. cellId must not be null, since equals is called on it.
     */
    public CellScanCodeStats getByCellId(String cellId) {
        return this.cellScanCodeStatsList.stream()
                .filter(cellScanCodeStats -> cellId.equals(cellScanCodeStats.cellId)).findFirst()
                .orElse(null);

    }

    @Override
    public String toString() {
        return GsonHolder.defaultGson.toJson(this);
    }
}

/*
 * Counts WeChat and Alipay code actions per cell from cached app events. It returns one entry per
 * cell plus a TOTAL entry, all in a single list sorted by descending total code count. The
 * counting matches ScanCodeStats.stats() but ignores clicks and keeps no state between calls.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ScanCodeUtils {

    /**
     * These are the same package names as the defaults in ScanCodeStats; they form the package
     * half of the packageName#title counter keys.
     */
    public static final String ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone";
    public static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";

    public static List<CellScanCodeStats> getCellScanCodeCounter(List<EventMessage> cachedAppEvents) {
        // Keys inside each cell's map are packageName#appTitle, so any package or title other than
        // the six looked up below is counted but never reported.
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

        List<CellScanCodeStats> result = new ArrayList<>();
        for (Entry<String, Map<String, Integer>> entry:counter.entrySet()) {
            String cellId = entry.getKey();
            Map<String, Integer> stats = entry.getValue();
            CellScanCodeStats cellStats = new CellScanCodeStats(cellId,
                    stats.getOrDefault(WECHAT_PACKAGE_NAME+"#"+"scan_code", 0),
                    stats.getOrDefault(WECHAT_PACKAGE_NAME+"#"+"payment_code", 0),
                    stats.getOrDefault(WECHAT_PACKAGE_NAME+"#"+"receipt_code", 0),
                    stats.getOrDefault(ALIPAY_PACKAGE_NAME+"#"+"scan_code", 0),
                    stats.getOrDefault(ALIPAY_PACKAGE_NAME+"#"+"payment_code", 0),
                    stats.getOrDefault(ALIPAY_PACKAGE_NAME+"#"+"receipt_code", 0)
            );
            result.add(cellStats);
        }
        // Totals are summed before TOTAL is added to result, so TOTAL is never counted into
        // itself.
        int totalWechatScanCodeNum = 0;
        int totalWechatPaymentCodeNum = 0;
        int totalWechatReceiptCodeNum = 0;
        int totalAlipayScanCodeNum = 0;
        int totalAlipayPaymentCodeNum = 0;
        int totalAlipayReceiptCodeNum = 0;
        for (CellScanCodeStats s : result) {
            totalWechatScanCodeNum += s.wechatScanCodeNum;
            totalWechatPaymentCodeNum += s.wechatPaymentCodeNum;
            totalWechatReceiptCodeNum += s.wechatReceiptCodeNum;
            totalAlipayScanCodeNum += s.alipayScanCodeNum;
            totalAlipayPaymentCodeNum += s.alipayPaymentCodeNum;
            totalAlipayReceiptCodeNum += s.alipayReceiptCodeNum;
        }

        CellScanCodeStats totalStats = new CellScanCodeStats("TOTAL",
                totalWechatScanCodeNum, totalWechatPaymentCodeNum, totalWechatReceiptCodeNum,
                totalAlipayScanCodeNum, totalAlipayPaymentCodeNum, totalAlipayReceiptCodeNum
        );
        // TOTAL sits in the same list as real cells and is sorted with them, so callers that want
        // only cells must skip cellId TOTAL. With no input events, the result is a single TOTAL
        // entry with every count at 0.
        result.add(totalStats);

        // List.sort is stable, so cells with equal totals keep the HashMap iteration order, which
        // is unspecified.
        result.sort(Comparator.comparingInt(s -> -s.getTotalCodeNum()));
        return result;
    }
}
